package o;

import android.view.View;

/**
 * Click listener of a binding: passes the click on to the binding with the number it was made with.
 * The bindings take the callback under several names; each overrides one of them, and the others
 * hand the call down to it.
 */
public final class BindingClickListener implements View.OnClickListener {
    private final Listener listener;
    private final int sourceId;

    public BindingClickListener(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.onBindingClick(sourceId, view);
    }

    public interface Listener {
        default void onBindingClick(int sourceId, View view) {
            handleClick(sourceId, view);
        }

        default void handleClick(int sourceId, View view) {
            _internalCallbackOnClick(sourceId);
        }

        default void _internalCallbackOnClick(int sourceId) {
            onBindingClick(sourceId);
        }

        default void onBindingClick(int sourceId) {
            handleClick(sourceId);
        }

        default void handleClick(int sourceId) {
        }
    }
}
