/*
 * Wraps another EventFile. createSignal builds a one-character signal, passes it with flag true to
 * the delegate's handler, releases the input buffer, and returns the handler's result.
 */
package app;

public final class NormalPriorityEventFile extends EventFile {
    private EventFile delegate;

    @Override
    public final EventSignal createSignal() {
        EventSignal signal = EventSignal.fromChars(new char[]{'a'});
        EventSignal result = this.delegate.handler().process(signal, true);
        // Only the input signal's buffer is released here. The returned result is left for the
        // caller.
        signal.buffer.release();
        return result;
    }

    public NormalPriorityEventFile(EventFile delegate) {
        super((byte) 0);
        this.delegate = delegate;
    }
}
