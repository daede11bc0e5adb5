/*
 * Flag filter that keeps only bits 4–7 of the given flags, and only when a new DetectionMode
 * reports validity 15 for the delegate's handle; otherwise it returns 0.
 */
package o;

public final class NibbleMaskChecker implements FlagMasker {
    private final NativeHandleHolder delegate;

    public NibbleMaskChecker(NativeHandleHolder handleHolder) {
        this.delegate = handleHolder;
    }

    @Override
    public final long getHandle() {
        return this.delegate.getHandle();
    }

    @Override
    public final int maskFlags(int flags) {
        DetectionMode detectionMode = new DetectionMode();
        int highNibble = flags & 240;
        // the high nibble is kept only while the detected mode is 15
        if (highNibble <= 0 || detectionMode.getValidity(getHandle()) != 15) {
            return 0;
        }
        return highNibble;
    }
}
