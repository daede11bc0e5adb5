/*
 * Describes an output surface by its Surface, its Size and its image format.
 */
package app;

import android.util.Size;
import android.view.Surface;

public abstract class OutputSurfaceInfo {

    public abstract int getImageFormat();

    public abstract Surface getSurface();

    public abstract Size getSize();
}
