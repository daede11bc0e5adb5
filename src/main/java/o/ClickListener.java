package o;

import android.view.View;

/**
 * Click listener of a binding: passes the click on to the binding with the number it was made with.
 * The bindings take the callback under several names; each overrides one of them, and the others
 * hand the call down to it.
 */
public final class ClickListener implements View.OnClickListener {
    private final Listener listener;
    private final int sourceId;

    public ClickListener(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener._internalCallbackOnClick(sourceId, view);
    }

    /** A binding that takes its views' clicks (o.PinInputBinding). */
    public interface DataBinder extends Listener {
    }

    public interface Listener {
        default void _internalCallbackOnClick(int sourceId, View view) {
            onClick(sourceId, view);
        }

        default void onClick(int sourceId, View view) {
            onClick(sourceId);
        }

        default void onClick(int sourceId) {
        }
    }

    /** A binding that takes the click as a request to run its callback by the listener's number. */
    public interface Invalidatable extends Listener {
        void requestRebind(int sourceId);

        @Override
        default void onClick(int sourceId) {
            requestRebind(sourceId);
        }
    }
}
