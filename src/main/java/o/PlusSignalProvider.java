/*
 * Produces a CharValue by parsing a one-character '+' buffer with the delegate's parser.
 */
package o;

public final class PlusSignalProvider extends CharValueSource {
    private CharValueSource delegate;

    public PlusSignalProvider(CharValueSource source) {
        super((byte) 0);
        this.delegate = source;
    }

    @Override // o.CharValueSource
    public final CharValue createValue() {
        CharValue fromArray = CharValue.fromArray(new char[]{'+'});
        CharValue parse = this.delegate.getParser().parse(fromArray, true);
        // The source buffer is reset after parsing, and the parsed value is returned.
        fromArray.buffer.reset();
        return parse;
    }
}
