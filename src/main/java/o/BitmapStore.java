package o;

import android.graphics.Bitmap;

import java.util.List;

/**
 * Keyed bitmap storage: load one, save raw bytes, clean up all but the kept names.
 */
public interface BitmapStore {
    Bitmap loadBitmap(String key, boolean flag);

    void cleanUp(List<String> keptNames);

    void saveFile(byte[] data, String fileName, String folderName, boolean inCache);
}
