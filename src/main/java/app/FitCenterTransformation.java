/*
 * Glide bitmap transformation that scales an image to fit inside the requested width and height
 * while keeping its aspect ratio. All instances behave the same.
 */
package app;

import android.graphics.Bitmap;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public final class FitCenterTransformation extends BitmapTransformation {
    /**
     * The fixed class identifier string is the only input to the disk cache key.
     */
    private static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.FitCenter".getBytes(CHARSET);

    @Override
    public final boolean equals(Object obj) {
        // The class has no state, so any two instances are equal, which matches the constant hash
        // code below.
        return obj instanceof FitCenterTransformation;
    }

    @Override
    public final int hashCode() {
        return 1572326941;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // Because the key does not depend on the instance, cached results are reused across all
        // instances.
        messageDigest.update(ID_BYTES);
    }

    @Override
    protected final Bitmap transform(BitmapPool pool, Bitmap bitmap, int width, int height) {
        return TransformationUtils.fitCenter(pool, bitmap, width, height);
    }
}
