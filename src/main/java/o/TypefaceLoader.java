/*
 * Context loader that forwards each load request to the static LoadProvider.load with its held
 * provider, inserting null between the two strings.
 */
package o;

import android.content.Context;

public final class TypefaceLoader implements ContextLoader {
    private LoadProvider provider;

    public TypefaceLoader(LoadProvider loadProvider) {
        this.provider = loadProvider;
    }

    @Override
    public final LoadResult load(Context context, String str, String str2) {
        return LoadProvider.load(this.provider, context, str, null, str2);
    }
}
