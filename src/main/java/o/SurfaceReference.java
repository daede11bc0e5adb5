/*
 * Supplies its Surface field, wrapped by References.wrap, as a Reference.
 */
package o;

import android.view.Surface;

public final class SurfaceReference extends ReferenceSource {
    private Surface surface;

    @Override
    public final Reference<Surface> getReference() {
        return References.wrap(surface);
    }
}
