/*
 * Message holding a description, a field type, a parser and a memoized flag, with one bit of
 * bitField per field recording whether it was set. A single default instance is built and
 * registered when the class loads. The getters for the nested types fall back to those types'
 * default instances when the field is null. Only the description can be set here, through the
 * static setDescription.
 */
package app;

public final class FilterEntry extends LiteMessage {
    static final FilterEntry DEFAULT_INSTANCE;
    /**
     * Presence bits: 1 for field type, 2 for parser, 4 for memoized, 8 for description.
     */
    private int bitField;
    private String description = "";
    private FieldTypeInfo fieldType;
    private boolean memoized;
    private ParserInfo parser;

    private FilterEntry() {
    }

    public final String getDescription() {
        return this.description;
    }

    public final boolean hasFieldType() {
        return (this.bitField & 1) != 0;
    }

    public final boolean hasParser() {
        return (this.bitField & 2) != 0;
    }

    public final boolean isMemoized() {
        return this.memoized;
    }

    public final boolean hasMemoized() {
        return (this.bitField & 4) != 0;
    }

    public final ParserInfo getParser() {
        ParserInfo identityDeserializer = this.parser;
        return identityDeserializer == null ? ParserInfo.getDefaultInstance() : identityDeserializer;
    }

    public final boolean hasDescription() {
        return (this.bitField & 8) != 0;
    }

    public final FieldTypeInfo getFieldType() {
        FieldTypeInfo identityDeserializer = this.fieldType;
        return identityDeserializer == null ? FieldTypeInfo.getDefaultInstance() : identityDeserializer;
    }

    // Generated-message operations selected by their index.
    @Override
    protected final Object dynamicMethod(int methodId, Object argument, Object extra) {
        // Ids are one-based: methodId 4 becomes case 3 and yields a fresh empty entry, while
        // methodId 6 returns the shared default instance.
        switch (methodId - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"", "", "", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new FilterEntry();
            case 4:
                return new FilterEntryBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        FilterEntry identityDeserializer = new FilterEntry();
        DEFAULT_INSTANCE = identityDeserializer;
        LiteMessage.registerDefaultInstance(FilterEntry.class, identityDeserializer);
    }

    public static FilterEntry getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static void setDescription(FilterEntry identityDeserializer, String value) {
        // Bit 8 is set together with the value so hasDescription reports true, even when the value
        // is an empty string.
        identityDeserializer.bitField |= 8;
        identityDeserializer.description = value;
    }
}
