/*
 * Glide transcoder that copies a GIF drawable's backing ByteBuffer into a new byte array and wraps
 * it as a BytesResource; options are ignored.
 */
package o;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.util.ByteBufferUtil;

public final class GifDrawableBytesTranscoder implements ResourceTranscoder<GifDrawable, byte[]> {
    @Override
    public final Resource<byte[]> transcode(Resource<GifDrawable> resource, Options options) {
        // There is no null check here, so resource must be non-null.
        return new BytesResource(ByteBufferUtil.toBytes(resource.get().getBuffer()));
    }
}
