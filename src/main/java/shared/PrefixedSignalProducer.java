/*
 * SignalProducer that runs its delegate's processor on a one-character signal, releases that
 * signal's buffer and returns the processor's result.
 */
package shared;

public final class PrefixedSignalProducer extends SignalProducer {
    private SignalProducer delegate;

    public PrefixedSignalProducer(SignalProducer delegate) {
        super((byte) 0);
        this.delegate = delegate;
    }

    @Override
    public final Signal produce() {
        Signal prefix = Signal.fromChars(new char[]{'G'});
        Signal result = this.delegate.processor().process(prefix, true);
        // Give back the prefix's bytes and mark its buffer released.
        SignalBuffer buffer = prefix.buffer;
        byte[] bytes = buffer.bytes;
        if (bytes != null) {
            SignalBuffer.release(bytes);
            buffer.bytes = null;
        }
        // The buffer is marked released even when it held no bytes.
        buffer.released = true;
        return result;
    }
}
