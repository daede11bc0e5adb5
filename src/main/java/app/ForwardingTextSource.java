package app;

public final class ForwardingTextSource extends TextSource {
    private TextSource delegate;

    public ForwardingTextSource(TextSource source) {
        super((byte) 0);
        this.delegate = source;
    }

    // Runs the delegate's transformer over an empty segment, then releases that segment.
    @Override
    public final TextSegment produce() {
        TextSegment empty = TextSegment.of(new char[0]);
        TextSegment result = this.delegate.transformer().apply(empty, true);
        empty.buffer.release();
        return result;
    }
}
