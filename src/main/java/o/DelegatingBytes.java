/*
 * Builds its signal by running an empty char-based signal through the delegate's converter with
 * the flag true, then releasing the empty input's buffer.
 */
package o;

public final class DelegatingBytes extends SignalSource
{
    private SignalSource delegate;
    
    @Override
    public final Signal signal() {
        final Signal signal = Signal.fromChars(new char[0]);
        final Signal result = this.delegate.converter().convert(signal, true);
        signal.buffer.release();
        return result;
    }
    
    public DelegatingBytes(final SignalSource delegate) {
        super((byte)0);
        this.delegate = delegate;
    }
}
