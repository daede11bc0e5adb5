/*
 * Chooses a surface size: the given size, or the PRIV-format quirk size when the quirk exists and
 * its area is larger.
 */
package o;

import android.util.Size;

public final class SizeResolver {
    private final SizeQuirk quirk;

    private SizeResolver(SizeQuirk sizeQuirk) {
        this.quirk = sizeQuirk;
    }

    public SizeResolver() {
        // Without the quirk, resolve returns its input unchanged.
        this(DeviceQuirks.get(SizeQuirk.class));
    }

    public final Size resolve(Size size) {
        if (this.quirk == null) {
            return size;
        }
        Size quirkSize = SizeQuirk.getSize(SurfaceSpec.FormatType.PRIV);
        if (quirkSize == null) {
            return size;
        }
        // the larger of the two areas wins
        int area = size.getWidth() * size.getHeight();
        // For example, 640x480 (307200) against 1920x1080 (2073600) returns the quirk size, and
        // equal areas keep the input.
        if (quirkSize.getWidth() * quirkSize.getHeight() > area) {
            size = quirkSize;
        }
        return size;
    }
}
