/*
 * Adapts a StringParser to TextParser, converting each CharSequence to a String before parsing and
 * passing the length estimate through unchanged.
 */
package o;

final class StringParserAdapter implements TextParser {
    final StringParser delegate;

    StringParserAdapter(StringParser parser) {
        this.delegate = parser;
    }

    @Override // o.TextParser
    public final int estimateLength() {
        return this.delegate.estimateLength();
    }

    @Override // o.TextParser
    public final int parse(ParseState state, CharSequence charSequence, int i) {
        return this.delegate.parse(state, charSequence.toString(), i);
    }
}
