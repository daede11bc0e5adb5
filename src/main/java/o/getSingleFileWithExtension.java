/*
 * Exposes the native handle of a nativeDestruct source and filters flag bits against that handle.
 */
package o;

public final class getSingleFileWithExtension implements nativeCopy {
    private final nativeDestruct source;
    public getSingleFileWithExtension(nativeDestruct source) {
        this.source = source;
    }
    @Override // o.nativeCopy
    public final long getHandle() {
        return this.source.getNativeHandle();
    }
    @Override // o.nativeCopy
    public final int filterFlags(int flags) {
        nativeDeserialize deserializer = new nativeDeserialize();
        // Returns only the bits within 61440, and only when some are set and validate returns 0
        // for the handle; flags 4097 yield 4096.
        if ((flags & 61440) <= 0 || deserializer.validate(getHandle()) != 0) {
            return 0;
        }
        return flags & 61440;
    }
}
