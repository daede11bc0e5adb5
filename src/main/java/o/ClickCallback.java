package o;

import android.view.View;

/**
 * Click listener of a binding: passes the click on to the binding with the number it was made with.
 * The bindings take the callback under several names; each overrides one of them, and the others
 * hand the call down to it.
 */
public final class ClickCallback implements View.OnClickListener {
    private final Listener listener;
    private final int sourceId;

    public ClickCallback(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener._internalCallbackOnClick(sourceId, view);
    }

    public interface Listener {
        default void _internalCallbackOnClick(int sourceId, View view) {
            onCallbackClick(sourceId, view);
        }

        default void onCallbackClick(int sourceId, View view) {
            onClick(sourceId, view);
        }

        default void onClick(int sourceId, View view) {
            onClickCallback(sourceId, view);
        }

        default void onClickCallback(int sourceId, View view) {
            handleListener(sourceId, view);
        }

        default void handleListener(int sourceId, View view) {
            onCallbackClick(sourceId);
        }

        default void onCallbackClick(int sourceId) {
            onClick(sourceId);
        }

        default void onClick(int sourceId) {
            onClickCallback(sourceId);
        }

        default void onClickCallback(int sourceId) {
            onChange(sourceId);
        }

        default void onChange(int sourceId) {
            onStateChanged(sourceId);
        }

        default void onStateChanged(int sourceId) {
            handleCallback(sourceId);
        }

        default void handleCallback(int sourceId) {
            handleFieldChange(sourceId);
        }

        default void handleFieldChange(int sourceId) {
        }
    }
}
