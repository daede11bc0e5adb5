/*
 * Adapts RadioGroup check-change callbacks to a one-method Listener, passing on only the newly
 * checked id and dropping the group.
 */
package o;

import android.widget.RadioGroup;

public final class CheckedChangeForwarder implements RadioGroup.OnCheckedChangeListener {
    private int checkedId;
    private Listener listener;

    public CheckedChangeForwarder(Listener listener) {
        this.listener = listener;
        this.checkedId = 1;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        // The listener is used without a check, so it must be non-null.
        this.listener.onChecked(i);
    }

    public interface Listener {
        void onChecked(int i);
    }

}
