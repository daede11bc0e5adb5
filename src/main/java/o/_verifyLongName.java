/*
 * Glide memory cache on an LRU keyed by Key that measures each entry by its Resource size. It
 * tells an optional listener about each evicted resource and trims itself when the system reports
 * memory pressure.
 */
package o;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.cache.MemoryCache;
import com.bumptech.glide.util.LruCache;

public final class _verifyLongName extends LruCache<Key, Resource<?>> implements MemoryCache {
    private MemoryCache.ResourceRemovedListener listener;

    @Override
    public final Resource remove(Key name) {
        // The cast only narrows the inherited return type.
        return (Resource) super.remove(name);
    }

    @Override
    public final void onItemEvicted(Key key, Resource<?> value) {
        Key name = (Key) key;
        Resource string = (Resource) value;
        // Null values and an unset listener are skipped.
        if (this.listener != null && string != null) {
            this.listener.onResourceRemoved(string);
        }
    }

    @Override
    public final int getSize(Resource<?> value) {
        Resource string = (Resource) value;
        // Null entries take the LruCache default size.
        return string == null ? super.getSize(null) : string.getSize();
    }

    public _verifyLongName(long size) {
        super(size);
    }

    @Override
    public final void setResourceRemovedListener(MemoryCache.ResourceRemovedListener listener) {
        this.listener = listener;
    }

    @Override
    public final void trimMemory(int level) {
        // Level 40 or more empties the cache. Level 20 to 39, or exactly 15, halves it to half the
        // maximum size. Any other level, for example 10, changes nothing.
        if (level >= 40) {
            clearMemory();
        } else if (level >= 20 || level == 15) {
            trimToSize(getMaxSize() / 2L);
        }
    }
}
