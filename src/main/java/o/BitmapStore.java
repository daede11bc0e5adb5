package o;

import android.graphics.Bitmap;

import java.util.List;

/**
 * Keyed bitmap storage: load one, preload a batch, save raw bytes.
 */
public interface BitmapStore {
    Bitmap loadBitmap(String key, boolean flag);

    void preload(List<String> keys);

    void save(byte[] data, String key, String name, boolean flag);
}
