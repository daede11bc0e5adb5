/*
 * Click listener that captures a dispatcher and an item target when built, and forwards each view
 * click to the dispatcher's static height-item handler with both.
 */
package o;

import android.view.View;

public final class HeightItemClickListener implements View.OnClickListener {

    private ClickDispatcher dispatcher;

    private ItemTarget target;

    public HeightItemClickListener(ClickDispatcher dispatcher, ItemTarget target) {
        this.dispatcher = dispatcher;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        ClickDispatcher.onHeightItemClick(dispatcher, target);
    }
}
