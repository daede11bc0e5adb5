/*
 * Glyph check that asks whether a paint at text size 10 can draw a character range. Before API 23
 * it returns false when sdkAdded is above the running SDK. Otherwise it copies the range into a
 * reused per-thread StringBuilder and asks PaintCompat.
 */
package o;

import android.os.Build;
import android.text.TextPaint;

import androidx.core.graphics.PaintCompat;

final class TextFitChecker implements GlyphLookup.GlyphChecker {
    private static final ThreadLocal<StringBuilder> BUILDERS = new ThreadLocal<>();
    private final TextPaint paint = new TextPaint();

    TextFitChecker() {
        this.paint.setTextSize(10.0f);
    }

    @Override
    public final boolean hasGlyph(CharSequence text, int start, int end, int sdkAdded) {
        if (Build.VERSION.SDK_INT < 23 && sdkAdded > Build.VERSION.SDK_INT) {
            return false;
        }
        ThreadLocal<StringBuilder> threadLocal = BUILDERS;
        if (threadLocal.get() == null) {
            threadLocal.set(new StringBuilder());
        }
        StringBuilder sb = threadLocal.get();
        // The builder is reset because it is reused across calls on the same thread; the range is
        // end-exclusive, so start 2 and end 4 copy characters 2 and 3.
        sb.setLength(0);
        while (start < end) {
            sb.append(text.charAt(start));
            start++;
        }
        return PaintCompat.hasGlyph(this.paint, sb.toString());
    }
}
