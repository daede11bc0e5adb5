/*
 * Computes its signal from the source given to the constructor: it gets that source's signal,
 * combines it with an empty signal built from a zero-length char array with the flag set to true,
 * and returns the combined result.
 */
package o;

public final class DelegatingCapFilesCount extends SignalSource {
    private SignalSource source;

    @Override // app.SignalSource
    public final Signal computeSignal() {
        Signal emptySignal = Signal.fromChars(new char[0]);
        Signal result = this.source.getSignal().combine(emptySignal, true);
        emptySignal.content.read();
        return result;
    }

    public DelegatingCapFilesCount(SignalSource signalSource) {
        super((byte) 0);
        this.source = signalSource;
    }
}
