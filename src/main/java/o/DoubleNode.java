package o;

import android.graphics.Typeface;

/**
 * Forwards a font load result to callback unless cancelled is set first.
 */
public final class DoubleNode extends FontLoadCallback {
    public boolean cancelled;
    private final Callback callback;
    private final Typeface typeface;

    public DoubleNode(Callback callback, Typeface tf) {
        typeface = tf;
        this.callback = callback;
    }

    @Override
    public final void onFailed(int reason) {
        if (!cancelled) {
            callback.apply(typeface);
        }
    }

    @Override
    public final void onLoaded(Typeface tf, boolean synchronous) {
        if (!cancelled) {
            callback.apply(tf);
        }
    }

    public interface Callback {
        void apply(Typeface typeface);
    }
}
