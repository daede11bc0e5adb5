/*
 * Keeps one shared instance, registered with the base class at class load, and answers the base
 * class's numbered requests through write; it also exposes a handler with a fallback and the
 * handlers list.
 */
package o;

import java.util.List;

public final class _createAndCacheValueDeserializer extends _findFromOrdered {
    private static final _createAndCacheValueDeserializer INSTANCE = new _createAndCacheValueDeserializer();
    private int state;
    private DeserializationProblemHandler problemHandler;
    private isCaseInsensitive handlers = onPreparePanel();

    static {
        // Runs once at class load, handing the base class this class together with its shared
        // instance.
        _findFromOrdered.RemoteActionCompatParcelizer(_createAndCacheValueDeserializer.class, INSTANCE);
    }

    private _createAndCacheValueDeserializer() {
    }

    public final DeserializationProblemHandler IconCompatParcelizer() {
        // When no handler was set, the default from DeserializationProblemHandler is returned in
        // its place.
        return problemHandler == null ? DeserializationProblemHandler.RemoteActionCompatParcelizer() : problemHandler;
    }

    /** Dispatches on the one-based method index passed in by the base class. */
    @Override
    protected final Object write(int method, Object p1, Object p2) {
        // Index 1 gives byte 1, 3 reads the shared instance against a template, 4 and 6 give new
        // or shared instances, 2 and others null.
        switch (method - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] kNameValuesPackMasks = {"", "", findConverter.class, ""};
                return read(INSTANCE, "", kNameValuesPackMasks);
            case 3:
                return new _createAndCacheValueDeserializer();
            case 4:
                return new _verifyAsClass(null);
            case 5:
                return INSTANCE;
            case 1:
            default:
                return null;
        }
    }

    static _createAndCacheValueDeserializer MediaBrowserCompat$CustomActionResultReceiver() {
        return INSTANCE;
    }

    public final List RemoteActionCompatParcelizer() {
        return handlers;
    }
}
