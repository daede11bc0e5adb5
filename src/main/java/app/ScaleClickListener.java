/*
 * Click listener that passes its stored host and option to ScaleHostActions.read on every click.
 * It ignores which view was clicked.
 */
package app;

import android.view.View;

public final class ScaleClickListener implements View.OnClickListener {
    private ScaleHost bytes;
    private ScaleOption scale;

    public ScaleClickListener(ScaleHost bytes, ScaleOption scale) {
        this.bytes = bytes;
        this.scale = scale;
    }

    @Override
    public final void onClick(View view) {
        ScaleHostActions.read(bytes, scale);
    }

}
