/*
 * Lets an image loader fetch http and https Uris. It turns each Uri into a GlideUrl and hands it
 * to the GlideUrl-to-InputStream loader that the Factory takes from the registry. handles()
 * filters models by scheme, and buildLoadData does the conversion and delegation.
 */
package o;

import android.net.Uri;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class UriLoader implements ModelLoader {
    private static final Set<String> SCHEMES;
    private final ModelLoader<GlideUrl, InputStream> urlLoader;

    public static final class Factory implements DataLoaderFactory<Uri, InputStream> {
        @Override
        public final ModelLoader<Uri, InputStream> build(LoaderRegistry registry) {
            return new UriLoader(registry.getLoader(GlideUrl.class, InputStream.class));
        }
    }

    @Override
    public final boolean handles(Object model) {
        // A model that is not a Uri throws ClassCastException.
        Uri uri = (Uri) model;
        // The scheme match is case-sensitive, so "HTTP" is not handled, and a Uri without a scheme
        // returns false.
        return SCHEMES.contains(uri.getScheme());
    }

    @Override
    public final ModelLoader.LoadData buildLoadData(Object model, int width, int height, Options options) {
        Uri uri = (Uri) model;
        // Width, height and options pass through unchanged.
        return this.urlLoader.buildLoadData(new GlideUrl(uri.toString()), width, height, options);
    }

    static {
        String[] schemes = new String[2];
        schemes[0] = "http";
        schemes[1] = "https";
        // An unmodifiable set, so the accepted schemes are fixed once the class loads.
        SCHEMES = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(schemes)));
    }

    public UriLoader(ModelLoader<GlideUrl, InputStream> urlLoader) {
        this.urlLoader = urlLoader;
    }
}
