/*
 * Forwards font-loading results to a Callback unless cancelled is set. A retrieved typeface is
 * passed on; on failure, the typeface given at construction goes instead.
 */
package o;

import android.graphics.Typeface;
import com.google.android.material.resources.TextAppearanceFontCallback;

public final class DoubleNode extends TextAppearanceFontCallback {
    /**
     * Once true, neither later result reaches the callback.
     */
    public boolean cancelled;
    private final Callback callback;
    private final Typeface typeface;

    public DoubleNode(Callback callback, Typeface tf) {
        typeface = tf;
        this.callback = callback;
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        if (!cancelled) {
            callback.apply(typeface);
        }
    }

    @Override
    public final void onFontRetrieved(Typeface tf, boolean synchronous) {
        if (!cancelled) {
            callback.apply(tf);
        }
    }

    public interface Callback {
        void apply(Typeface typeface);
    }
}
