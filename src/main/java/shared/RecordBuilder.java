/*
 * Builder for Record that starts from its default instance. Each setter calls ensureMutable,
 * writes through Record's access methods and returns the builder for chaining.
 */
package shared;

public final class RecordBuilder extends MessageBuilder {
    private RecordBuilder() {
        super(Record.defaultInstance);
    }

    public final RecordBuilder setString(String value) {
        ensureMutable();
        Record.access$1900((Record) this.instance, value);
        return this;
    }

    public final RecordBuilder write(long value) {
        ensureMutable();
        Record.access$2200((Record) this.instance, value);
        return this;
    }

    RecordBuilder(ContextualDeserializer deserializer) {
        super(Record.defaultInstance);
    }
}
