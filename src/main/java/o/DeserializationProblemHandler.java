/*
 * Holds a single list of items behind a shared default instance. The write override answers
 * numbered requests from the _findFromOrdered base by returning the default instance, a fresh
 * instance, a DefaultDeserializationContext$Impl, or the result of read on the default instance
 * with an array naming DeserializerCache.
 */
package o;

import java.util.List;

public final class DeserializationProblemHandler extends _findFromOrdered {
    static final DeserializationProblemHandler INSTANCE = new DeserializationProblemHandler();
    /**
     * Created empty in the constructor. getItems hands out this list itself, and size reports its
     * length.
     */
    private isCaseInsensitive registry;

    public final int size() {
        return this.registry.size();
    }

    // Dispatches the message's generated operations by their code.
    @Override
    protected final Object write(int i, Object obj, Object obj2) {
        Object[] objArr;
        switch (i) {
            case 1:
                return (byte) 1;
            case 3:
                objArr = new Object[]{"", DeserializerCache.class};
                return read(INSTANCE, "", objArr);
            case 4:
                return new DeserializationProblemHandler();
            case 5:
                return new DefaultDeserializationContext$Impl(null);
            case 6:
                return INSTANCE;
            // Codes not listed above, such as 2, yield null.
            default:
                return null;
        }
    }

    public static DeserializationProblemHandler getInstance() {
        return INSTANCE;
    }

    public final List getItems() {
        return this.registry;
    }

    static {
        // INSTANCE is already assigned here, because static initializers run in textual order.
        // That means a non-null instance is registered.
        _findFromOrdered.registerDefaultInstance(DeserializationProblemHandler.class, INSTANCE);
    }

    private DeserializationProblemHandler() {
        this.registry = newEmptyList();
    }
}
