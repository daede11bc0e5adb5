/*
 * Forwards any click, whatever the view, to PlayServicesPrompt.onButtonClick with the prompt given
 * at construction.
 */
package o;

import android.view.View;

public final class PlayServicesClickListener implements View.OnClickListener {
    private PlayServicesPrompt target;

    public PlayServicesClickListener(PlayServicesPrompt target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        PlayServicesPrompt.onButtonClick(this.target);
    }
}
