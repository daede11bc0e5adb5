package o;

import android.view.View;

/**
 * Click listener of a binding: passes the click on to the binding with the number it was made with.
 */
public final class OnClickListenerImpl implements View.OnClickListener {
    private final Listener listener;
    private final int sourceId;

    public OnClickListenerImpl(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(sourceId, view);
    }

    public interface Listener {
        void onClick(int sourceId, View view);
    }
}
