/*
 * Pairs a name string and a list of entries behind a shared default instance. Its write answers
 * the _findFromOrdered base's numbered requests in the same pattern as
 * DeserializationProblemHandler, but names findConverter in its array and builds a
 * _hasCustomHandlers for code 5.
 */
package o;

import java.util.List;

public final class DeserializerCache extends _findFromOrdered {
    static final DeserializerCache INSTANCE = new DeserializerCache();
    private int depth;
    private isCaseInsensitive duplicateRenderers;
    private String name;

    public final String getName() {
        return this.name;
    }

    // Dispatches the message's generated operations by their code.
    @Override
    protected final Object write(int i, Object obj, Object obj2) {
        Object[] objArr;
        switch (i) {
            case 1:
                return (byte) 1;
            case 3:
                objArr = new Object[]{"", "", "", findConverter.class};
                return read(INSTANCE, "", objArr);
            case 4:
                return new DeserializerCache();
            case 5:
                return new _hasCustomHandlers(null);
            case 6:
                return INSTANCE;
            default:
                return null;
        }
    }

    /**
     * Returns the list itself, not a copy.
     */
    public final List getEntries() {
        return this.duplicateRenderers;
    }

    static {
        // Runs after INSTANCE is assigned, as static initializers run in textual order.
        _findFromOrdered.registerDefaultInstance(DeserializerCache.class, INSTANCE);
    }

    /**
     * The default instance starts with a non-null name and an empty list rather than nulls.
     */
    private DeserializerCache() {
        this.name = "";
        this.duplicateRenderers = newEmptyList();
    }
}
