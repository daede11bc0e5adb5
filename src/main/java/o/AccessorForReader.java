/*
 * Builder seeded with ParserWithMatch's default instance. addReader calls ensureMutable, then
 * stores the ReaderId's value as the reader and returns this for chaining.
 */
package o;

public final class AccessorForReader extends AbstractBuilder
{
    private AccessorForReader() {
        super(ParserWithMatch.getDefaultInstance());
    }

    public final AccessorForReader addReader(final ReaderId readerId) {
        this.ensureMutable();
        ParserWithMatch.setReader((ParserWithMatch)this.instance, (ReaderValue)readerId.getValue());
        return this;
    }

    AccessorForReader(final ContextualDeserializer contextualDeserializer) {
        super(ParserWithMatch.getDefaultInstance());
    }
}
