/*
 * Contract: configure with a size and callback, report the current view, accept views, toggle
 * active.
 */
package o;

import android.util.Size;

interface ViewController {

    void configure(Size size, ViewCallbacks.ResultCallback callback);

    FocusedView current();

    boolean accepts(FocusedView view);

    void setActive(boolean active);
}
