/*
 * Lets a host take a listener that is called with a Rect when system windows are fitted.
 */
package o;

import android.graphics.Rect;

public interface FitSystemWindowsHost {

    interface Listener {
        void onFitSystemWindows(Rect rect);
    }

    void setOnFitSystemWindowsListener(Listener listener);
}
