/*
 * Contract for turning a model into loadable data: handles reports whether a model is supported,
 * and buildLoadData returns a LoadData that pairs a source key and alternate keys with the
 * DataFetcher for the requested width, height and options.
 */
package o;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public interface ModelLoader<Model, Data> {

    public static final class LoadData<Data> {
        public final Key sourceKey;
        public final List<Key> alternateKeys;
        public final DataFetcher<Data> fetcher;

        public LoadData(Key sourceKey, DataFetcher<Data> fetcher) {
            this(sourceKey, Collections.emptyList(), fetcher);
        }

        /**
         * A null key, key list or fetcher throws NullPointerException; the public constructor
         * always passes an empty alternate-key list.
         */
        private LoadData(Key sourceKey, List<Key> alternateKeys, DataFetcher<Data> fetcher) {
            Objects.requireNonNull(sourceKey, "Argument must not be null");
            this.sourceKey = sourceKey;
            Objects.requireNonNull(alternateKeys, "Argument must not be null");
            this.alternateKeys = alternateKeys;
            Objects.requireNonNull(fetcher, "Argument must not be null");
            this.fetcher = fetcher;
        }
    }

    LoadData<Data> buildLoadData(Model model, int width, int height, Options options);

    boolean handles(Model model);
}
