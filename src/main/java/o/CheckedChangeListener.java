package o;

import android.widget.CompoundButton;

/**
 * Checked-change listener of a binding: passes the new state on to the binding with the number it
 * was made with. The bindings take it under two names; each overrides one, and the other hands
 * the call down to it.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    private final Listener listener;
    private final int sourceId;

    public CheckedChangeListener(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        listener.onCheckedChanged(sourceId, checked);
    }

    public interface Listener {
        default void onCheckedChanged(int sourceId, boolean checked) {
            onCheckedChanged(checked);
        }

        default void onCheckedChanged(boolean checked) {
        }
    }
}
