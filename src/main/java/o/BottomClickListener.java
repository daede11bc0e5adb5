/*
 * Click listener that forwards every click to the one-argument Shifter.handleClick with the
 * Shifter it was built with, ignoring which view was clicked.
 */
package o;

import android.view.View;

public final class BottomClickListener implements View.OnClickListener {
    private Shifter shifter;

    public BottomClickListener(Shifter shifter) {
        this.shifter = shifter;
    }

    @Override
    public final void onClick(View view) {
        Shifter.handleClick(this.shifter);
    }
}
