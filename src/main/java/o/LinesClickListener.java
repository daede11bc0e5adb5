/*
 * Relays view clicks to LinesHandler.handleClick with the handler stored at construction; the
 * clicked view is not passed on.
 */
package o;

import android.view.View;

public final class LinesClickListener implements View.OnClickListener {
    private LinesHandler lines;

    public LinesClickListener(LinesHandler handler) {
        this.lines = handler;
    }

    @Override
    public final void onClick(View view) {
        LinesHandler.handleClick(this.lines);
    }
}
