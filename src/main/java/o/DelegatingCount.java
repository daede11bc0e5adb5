/*
 * Provides a signal by running an empty char-based signal through the delegate's processor with
 * the flag true, then releasing the empty input's buffer.
 */
package o;

public final class DelegatingCount extends SignalProvider
{
    private SignalProvider delegate;
    
    @Override
    public final Signal provideSignal() {
        final Signal signal = Signal.fromChars(new char[0]);
        final Signal result = this.delegate.processor().process(signal, true);
        signal.buffer.release();
        return result;
    }
    
    public DelegatingCount(final SignalProvider delegate) {
        super((byte)0);
        this.delegate = delegate;
    }
}
