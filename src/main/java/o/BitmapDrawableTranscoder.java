package o;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.util.Objects;

/**
 * Wraps a Bitmap resource together with the Resources given at construction.
 */
public final class BitmapDrawableTranscoder implements createDefaultInstance<Bitmap, BitmapDrawable> {
    private final Resources resources;

    public BitmapDrawableTranscoder(Resources resources) {
        // Fails at construction rather than on first transcode.
        this.resources = Objects.requireNonNull(resources, "Argument must not be null");
    }

    @Override // o.createDefaultInstance
    public final _startString<BitmapDrawable> IconCompatParcelizer(_startString<Bitmap> resource, _decodeUTF8_2 options) {
        // A null input yields null, not a wrapper.
        if (resource == null) {
            return null;
        }
        return new appendThreeBytes(this.resources, resource);
    }
}
