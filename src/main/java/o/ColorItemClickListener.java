/*
 * Click listener that captures a dispatcher and a color target when built, and forwards each view
 * click to the dispatcher's static color-item handler with both.
 */
package o;

import android.view.View;

public final class ColorItemClickListener implements View.OnClickListener {

    private ClickDispatcher dispatcher;

    private ColorTarget target;

    public ColorItemClickListener(ClickDispatcher dispatcher, ColorTarget colorTarget) {
        this.dispatcher = dispatcher;
        target = colorTarget;
    }

    @Override
    public final void onClick(View view) {
        ClickDispatcher.onColorItemClick(dispatcher, target);
    }
}
