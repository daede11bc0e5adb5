/*
 * Identity transcoder whose single shared instance serves every type parameter.
 */
package app;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

// Stateless transcoder that hands its input back unchanged.
public final class PassThroughTranscoder<Z> implements ResourceTranscoder<Z, Z> {
    private static final PassThroughTranscoder<?> INSTANCE = new PassThroughTranscoder<>();

    public static <Z> ResourceTranscoder<Z, Z> instance() {
        // One instance can be handed out for any Z because transcode never inspects the type.
        return (ResourceTranscoder<Z, Z>) INSTANCE;
    }

    @Override
    public final Resource<Z> transcode(Resource<Z> resource, Options options) {
        return resource;
    }
}
