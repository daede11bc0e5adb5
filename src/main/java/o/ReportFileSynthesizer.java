/*
 * Signal node whose evaluate passes a one-character EventSignal and true to the delegate's
 * combiner, reads the signal's data, then returns the combined result.
 */
package o;

public final class ReportFileSynthesizer extends SignalNode {
    private SignalNode delegate;

    @Override // o.SignalNode
    public final EventSignal evaluate() {
        EventSignal signal = EventSignal.fromChars(new char[]{'t'});
        // combine the delegate's result with this node's signal
        EventSignal result = this.delegate.combiner().combine(signal, true);
        signal.data.read();
        return result;
    }

    /**
     * The delegate must not be null, since evaluate dereferences it.
     */
    public ReportFileSynthesizer(SignalNode delegate) {
        super((byte) 0);
        this.delegate = delegate;
    }
}
