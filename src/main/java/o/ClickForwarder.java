/*
 * Click listener that ignores the clicked view and, on each click, passes its stored owner and
 * listener to setOverflowCount.IconCompatParcelizer.
 */
package o;

import android.view.View;

public final class ClickForwarder implements View.OnClickListener {
    public ClickForwarder(setOverflowCount owner, nativeSetPortraitScale listener) {
        this.owner = owner;
        this.listener = listener;
    }

    private setOverflowCount owner;
    private nativeSetPortraitScale listener;

    @Override
    public final void onClick(View v) {
        setOverflowCount.IconCompatParcelizer(owner, listener);
    }
}
