/*
 * Glide disk cache factory that keeps images in a named subdirectory of the app's cache directory,
 * limited to 262144000 bytes (250 * 1024 * 1024).
 */
package o;

import android.content.Context;

import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;

import java.io.File;

public final class _verifyLongName2 extends DiskLruCacheFactory {
    public _verifyLongName2(Context context) {
        this(context, "image_manager_disk_cache");
    }

    private _verifyLongName2(final Context context, final String diskCacheName) {
        super(new DiskLruCacheFactory.CacheDirectoryGetter() {
            @Override
            public final File getCacheDirectory() {
                File cacheDir = context.getCacheDir();
                // No cache directory yields null. A null name puts the cache directly in the cache
                // directory.
                if (cacheDir == null) {
                    return null;
                }
                if (diskCacheName != null) {
                    return new File(cacheDir, diskCacheName);
                }
                return cacheDir;
            }
        }, 262144000L);
    }
}
