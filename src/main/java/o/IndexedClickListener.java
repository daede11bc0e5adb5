/*
 * Forwards a view click to a ClickHandler along with a fixed index given at construction, letting
 * one handler serve several views and branch on the index.
 */
package o;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener {

    private ClickHandler handler;
    private int index;

    public IndexedClickListener(ClickHandler clickHandler, int idx) {
        handler = clickHandler;
        index = idx;
    }

    @Override
    public final void onClick(View view) {
        handler.onAction(index, view);
    }

    public interface ClickHandler {
        void onAction(int index, View view);
    }
}
