/*
 * Lite message holding flags, a schema sub-message and two strings, with one default instance
 * created and registered when the class loads. Overridden write returns, per selector, that
 * default, a builder, a fresh instance, the result of read over the default, or the byte 1.
 */
package o;

public final class TitledMessage extends LiteMessage {
    static final TitledMessage DEFAULT_INSTANCE;

    private int flags;
    private SchemaMessage schema;
    private String title;
    private String summary;

    static {
        final TitledMessage instance = new TitledMessage();
        DEFAULT_INSTANCE = instance;
        registerDefaultInstance(TitledMessage.class, instance);
    }

    /**
     * Strings start empty, not null, while flags and schema keep Java defaults of 0 and null.
     */
    private TitledMessage() {
        this.title = "";
        this.summary = "";
    }

    // Dispatches on the message method selector (offset by one).
    @Override
    protected final Object write(final int n, final Object o, final Object o2) {
        // Selector n lands on case n-1, so n of 6 returns DEFAULT_INSTANCE and n of 2 falls to
        // null.
        final int n2 = n - 1;
        switch (n2) {
            default: {
                return null;
            }
            case 5: {
                return TitledMessage.DEFAULT_INSTANCE;
            }
            case 4: {
                return new TitledMessageBuilder(null);
            }
            case 3: {
                return new TitledMessage();
            }
            case 2: {
                return read(TitledMessage.DEFAULT_INSTANCE, "", new Object[] { "", "", "", "" });
            }
            case 0: {
                return (byte) 1;
            }
        }
    }
}
