/*
 * Both constructors pass the same
 * _createAndCacheValueDeserializer.MediaBrowserCompat$CustomActionResultReceiver() value to the
 * _find2ViaAlias superclass.
 */
package o;

public final class _verifyAsClass extends _find2ViaAlias {
    private _verifyAsClass() {
        super(_createAndCacheValueDeserializer.MediaBrowserCompat$CustomActionResultReceiver());
    }

    _verifyAsClass(DefaultDeserializationContext context) {
        super(_createAndCacheValueDeserializer.MediaBrowserCompat$CustomActionResultReceiver());
    }
}
