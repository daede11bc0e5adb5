/*
 * Caches one boolean stored in the SharedPreferences from the provider under a fixed key. getValue
 * loads from preferences once, falling back to the default, then serves the cached copy. setValue
 * writes through with apply and updates the cache, but does not mark it loaded.
 */
package o;

import android.content.SharedPreferences;

import com.google.android.gms.common.internal.Preconditions;

public final class AnnotatedMember {
    private boolean cachedValue;
    private boolean loaded;
    final SharedPrefsProvider provider;
    private final boolean defaultValue;
    private final String key;

    public AnnotatedMember(SharedPrefsProvider provider, String key, boolean defaultValue) {
        this.provider = provider;
        // Throws on a null or empty key, so each instance always has a usable preference key.
        Preconditions.checkNotEmpty(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final void setValue(boolean value) {
        SharedPreferences.Editor prefs = this.provider.getSharedPreferences()
                .edit();
        prefs.putBoolean(this.key, value);
        prefs.apply();
        this.cachedValue = value;
    }

    public final boolean getValue() {
        if (!this.loaded) {
            this.loaded = true;
            this.cachedValue = this.provider.getSharedPreferences()
                    .getBoolean(this.key, this.defaultValue);
        }
        return this.cachedValue;
    }
}
