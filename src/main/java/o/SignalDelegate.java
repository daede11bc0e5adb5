/*
 * Wraps another SignalSource. createSignal builds a signal from the single character '1', passes
 * it with true to the delegate's processor, reads the original signal's content and returns the
 * processor's result.
 */
package o;

public final class SignalDelegate extends SignalSource {
    private SignalSource delegate;

    @Override
    public final Signal createSignal() {
        Signal signal = Signal.fromChars(new char[]{'1'});
        Signal result = this.delegate.getProcessor().process(signal, true);
        signal.content.read();
        return result;
    }

    public SignalDelegate(SignalSource source) {
        super((byte) 0);
        this.delegate = source;
    }
}
