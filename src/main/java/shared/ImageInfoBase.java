/*
 * Abstract ImageInfo whose subclasses supply the matrix, tags, orientation and a long value.
 * populate copies only the orientation into a metadata builder.
 */
package shared;

import android.graphics.Matrix;

abstract class ImageInfoBase implements ImageInfo {
    @Override
    public abstract Matrix getTransformMatrix();

    @Override
    public abstract ImageTags getTags();

    @Override
    public abstract int getOrientation();

    @Override
    public abstract long read();

    @Override
    public final void populate(ImageMetadata.Builder visitor) {
        visitor.setOrientation(getOrientation());
    }
}
