/*
 * Builds a one-character signal, runs it through the delegate's processor with the flag set to
 * true, then calls read() on the signal's reader and returns the processed result.
 */
package o;

public final class parseUser extends setUuidFromUtf8Bytes {
    private setUuidFromUtf8Bytes delegate;

    @Override
    public final parseEventSignal getSignal() {
        parseEventSignal signal = parseEventSignal.fromChars(new char[]{'x'});
        parseEventSignal result = this.delegate.getProcessor().process(signal, true);
        signal.reader.read();
        return result;
    }

    public parseUser(setUuidFromUtf8Bytes delegate) {
        super((byte) 0);
        this.delegate = delegate;
    }
}
