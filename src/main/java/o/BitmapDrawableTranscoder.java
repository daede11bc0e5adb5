/*
 * Glide transcoder that turns a Bitmap resource into a BitmapDrawable resource bound to the stored
 * Resources.
 */
package o;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import java.util.Objects;

public final class BitmapDrawableTranscoder implements ResourceTranscoder<Bitmap, BitmapDrawable> {
    private final Resources resources;

    public BitmapDrawableTranscoder(Resources resources) {
        // A null Resources fails at construction with a NullPointerException.
        this.resources = Objects.requireNonNull(resources, "Argument must not be null");
    }

    @Override
    public final Resource<BitmapDrawable> transcode(Resource<Bitmap> resource, Options options) {
        // A null input yields null rather than a wrapper.
        if (resource == null) {
            return null;
        }
        // The returned resource creates the drawable only when it is read, so no drawable is built
        // here.
        return LazyBitmapDrawableResource.obtain(this.resources, resource);
    }
}
