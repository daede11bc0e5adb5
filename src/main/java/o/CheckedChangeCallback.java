package o;

import android.widget.CompoundButton;

/**
 * Checked-change listener of a binding: passes the new state on to the binding with the number it
 * was made with. The bindings take it under two names; each overrides one, and the other hands
 * the call down to it.
 */
public final class CheckedChangeCallback implements CompoundButton.OnCheckedChangeListener {
    private final Listener listener;
    private final int sourceId;

    public CheckedChangeCallback(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        listener._internalCallbackOnCheckedChanged(sourceId, checked);
    }

    public interface Listener {
        default void _internalCallbackOnCheckedChanged(int sourceId, boolean checked) {
            onCheckedChangedCallback(checked);
        }

        default void onCheckedChangedCallback(boolean checked) {
        }
    }
}
