/*
 * Exposes one shared set of id-type values through static accessors. A single instance, built when
 * the class is initialized, holds a supplier made from a new PropertyBasedCreator via
 * UnresolvedForwardReference. Every static accessor asks that instance for its IdTypeValues
 * through resolveIdType, which calls the delegate on each use, and then returns one value from it.
 * The class is itself a ValueSupplier, so write hands the same IdTypeValues to callers that only
 * know the interface.
 */
package o;

public final class ObjectIdReader implements ValueSupplier {
    /**
     * Built during class initialization, so the constructor's supplier setup runs before any
     * static accessor can return; an exception there makes the class fail to initialize.
     */
    private static final ObjectIdReader INSTANCE = new ObjectIdReader();

    // Supplies the shared values every static accessor reads from
    private final ValueSupplier delegate;

    /**
     * Setup takes two steps: fromInstance first adapts the creator into a supplier, and
     * wrapSupplier then wraps that supplier. The static accessors only ever use the object held by
     * INSTANCE, so further instances made with this public constructor do not change what they
     * return.
     */
    public ObjectIdReader() {
        ValueSupplier source = UnresolvedForwardReference.fromInstance(new PropertyBasedCreator());
        this.delegate = UnresolvedForwardReference.wrapSupplier(source);
    }

    /**
     * Returns the result of read on the resolved values. Like every accessor here, it resolves the
     * IdTypeValues again on each call rather than keeping them in a field of this class.
     */
    public static long readId() {
        IdTypeValues idType = INSTANCE.resolveIdType();
        return idType.read();
    }

    public static long readOffset() {
        IdTypeValues idType = INSTANCE.resolveIdType();
        return idType.offset();
    }

    public static String readName() {
        IdTypeValues idType = INSTANCE.resolveIdType();
        return idType.name();
    }

    public static long readScope() {
        IdTypeValues idType = INSTANCE.resolveIdType();
        return idType.scope();
    }

    public static long readDepth() {
        IdTypeValues idType = INSTANCE.resolveIdType();
        return idType.depth();
    }

    public static long readFlags() {
        IdTypeValues idType = INSTANCE.resolveIdType();
        return idType.flags();
    }

    public static long readExtraFlags() {
        IdTypeValues idType = INSTANCE.resolveIdType();
        return idType.extraFlags();
    }

    public static long readSize() {
        IdTypeValues idType = INSTANCE.resolveIdType();
        return idType.size();
    }

    public static long readCount() {
        IdTypeValues idType = INSTANCE.resolveIdType();
        return idType.count();
    }

    public static long readIndex() {
        IdTypeValues idType = INSTANCE.resolveIdType();
        return idType.index();
    }

    public static String readLabel() {
        IdTypeValues idType = INSTANCE.resolveIdType();
        return idType.label();
    }

    public static long readPosition() {
        IdTypeValues idType = INSTANCE.resolveIdType();
        return idType.position();
    }

    public static long readLimit() {
        IdTypeValues idType = INSTANCE.resolveIdType();
        return idType.limit();
    }

    public static long readStart() {
        IdTypeValues idType = INSTANCE.resolveIdType();
        return idType.start();
    }

    public static long readEnd() {
        IdTypeValues idType = INSTANCE.resolveIdType();
        return idType.end();
    }

    public static long readWidth() {
        IdTypeValues idType = INSTANCE.resolveIdType();
        return idType.width();
    }

    public static long readHeight() {
        IdTypeValues idType = INSTANCE.resolveIdType();
        return idType.height();
    }

    public static long readMargin() {
        IdTypeValues idType = INSTANCE.resolveIdType();
        return idType.margin();
    }

    public static long readPadding() {
        IdTypeValues idType = INSTANCE.resolveIdType();
        return idType.padding();
    }

    public static long readOffsetX() {
        IdTypeValues idType = INSTANCE.resolveIdType();
        return idType.offsetX();
    }

    public static long readOffsetY() {
        IdTypeValues idType = INSTANCE.resolveIdType();
        return idType.offsetY();
    }

    public static long readRank() {
        IdTypeValues idType = INSTANCE.resolveIdType();
        return idType.rank();
    }

    public static long readWeight() {
        IdTypeValues idType = INSTANCE.resolveIdType();
        return idType.weight();
    }

    public static String readTitle() {
        IdTypeValues idType = INSTANCE.resolveIdType();
        return idType.title();
    }

    public static long readBias() {
        IdTypeValues idType = INSTANCE.resolveIdType();
        return idType.bias();
    }

    public static long readTimeout() {
        IdTypeValues idType = INSTANCE.resolveIdType();
        return idType.write();
    }

    public static long readRetry() {
        IdTypeValues idType = INSTANCE.resolveIdType();
        return idType.retry();
    }

    public static long readMode() {
        IdTypeValues idType = INSTANCE.resolveIdType();
        return idType.mode();
    }

    public static long readKind() {
        IdTypeValues idType = INSTANCE.resolveIdType();
        return idType.kind();
    }

    public static long readCode() {
        IdTypeValues idType = INSTANCE.resolveIdType();
        return idType.code();
    }

    public static long readLevel() {
        IdTypeValues idType = INSTANCE.resolveIdType();
        return idType.level();
    }

    public static long readTag() {
        IdTypeValues idType = INSTANCE.resolveIdType();
        return idType.tag();
    }

    public static long readFlag() {
        IdTypeValues idType = INSTANCE.resolveIdType();
        return idType.flag();
    }

    public static long readValue() {
        IdTypeValues idType = INSTANCE.resolveIdType();
        return idType.value();
    }

    public static long readAll() {
        IdTypeValues idType = INSTANCE.resolveIdType();
        return idType.all();
    }

    /**
     * Unlike readId, which returns read, this plain read returns next from the resolved values.
     */
    public static long read() {
        IdTypeValues idType = INSTANCE.resolveIdType();
        return idType.next();
    }

    /**
     * The cast expects the delegate to yield an IdTypeValues. Anything else makes this method and
     * every static accessor throw ClassCastException. A null result passes the cast but fails with
     * NullPointerException when the accessor calls a method on it.
     */
    public final IdTypeValues resolveIdType() {
        return (IdTypeValues) this.delegate.write();
    }

    @Override
    public final Object write() {
        // Satisfies ValueSupplier by returning the same values resolveIdType gives, typed as
        // Object.
        return resolveIdType();
    }
}
