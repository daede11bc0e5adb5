/*
 * Routes a view's touch events to the wrapped TouchHandler through its static handleTouch, and
 * returns that result as the consumed flag.
 */
package o;

import android.view.MotionEvent;
import android.view.View;

public final class TouchForwarder implements View.OnTouchListener {
    private TouchHandler touchHelper;

    public TouchForwarder(TouchHandler handler) {
        this.touchHelper = handler;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent) {
        return TouchHandler.handleTouch(this.touchHelper, motionevent);
    }
}
