package app;

// Stateless transcoder that hands its input back unchanged.
public final class PassThroughTranscoder<Z> implements Transcoder<Z, Z> {
    private static final PassThroughTranscoder<?> INSTANCE = new PassThroughTranscoder<>();

    public static <Z> Transcoder<Z, Z> instance() {
        return (Transcoder<Z, Z>) INSTANCE;
    }

    @Override
    public final ResourceHolder<Z> transcode(ResourceHolder<Z> resource, TranscodeOptions options) {
        return resource;
    }
}
