/*
 * Reads three quirk flags once at construction. If any of them is set, it calls onClear on every
 * resource in a given list.
 */
package o;

import java.util.List;

public final class CallbackDispatcher {
    public final boolean hasSurfaceReuseQuirk;
    public final boolean hasSessionReuseQuirk;
    public final boolean hasLegacyDeviceQuirk;

    public CallbackDispatcher(QuirkSet cameraQuirks, QuirkSet deviceQuirks) {
        this.hasLegacyDeviceQuirk = deviceQuirks.contains(LegacyDeviceQuirk.class);
        this.hasSessionReuseQuirk = cameraQuirks.contains(SessionReuseQuirk.class);
        this.hasSurfaceReuseQuirk = cameraQuirks.contains(SurfaceReuseQuirk.class);
    }

    public final void clearIfNeeded(List<ClearableResource> list) {
        // i is 1 when either the legacy device quirk or the session reuse quirk is present.
        // Together with the surface reuse flag, any one of the three triggers clearing, and a null
        // list is skipped.
        int i = (this.hasLegacyDeviceQuirk || this.hasSessionReuseQuirk) ? 1 : 0;
        if ((i != 0 || this.hasSurfaceReuseQuirk) && list != null) {
            for (ClearableResource resource : list) {
                resource.onClear();
            }
        }
    }
}
