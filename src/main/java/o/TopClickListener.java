/*
 * Click listener that passes its stored Shifter and ZTranslation to the two-argument
 * Shifter.handleClick. The click target is ignored, so one instance serves any view.
 */
package o;

import android.view.View;

public final class TopClickListener implements View.OnClickListener {
    private Shifter shifter;
    private ZTranslation translation;

    public TopClickListener(Shifter shifter, ZTranslation translation) {
        this.shifter = shifter;
        this.translation = translation;
    }

    @Override
    public final void onClick(View view) {
        Shifter.handleClick(this.shifter, this.translation);
    }
}
