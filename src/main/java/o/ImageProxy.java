/*
 * Closable view of an image, giving its format, its size, the platform Image,
 * getEnterTransitionCallback info and per-plane buffers with pixel and row strides.
 */
package o;

import android.media.Image;

import java.nio.ByteBuffer;

public interface ImageProxy extends AutoCloseable {
    @Override
    void close();

    int getFormat();

    int getHeight();

    Image getImage();

    getEnterTransitionCallback getInfo();

    Plane[] getPlanes();

    int getWidth();

    interface Plane {
        ByteBuffer getBuffer();

        int getPixelStride();

        int getRowStride();
    }
}
