/*
 * Mutable settings holder whose public fields are read and set directly by callers. Only the
 * serializer map, the Glide factory and the nesting depth get initial values; the three flags
 * start false and every other field starts null.
 */
package o;

import java.util.List;
import java.util.Map;

public final class ImageLoaderSettings {
    public final Map<Class<?>, TypeSerializer<?, ?>> typeSerializers = new SimpleMap<>();
    public boolean modeEnabled;
    public Lookup lookup;
    public ValueWriter writer;
    public List<Item<Object>> items;
    public RootNode extraBinderRoot;
    public RootNode alternateRootNode;
    public SecondaryFinder.Callback secondaryFinder;
    public TokenReader reader;
    public ArrayResult arrayResult;
    public FinishToken finishToken;
    public Segment.Writer segmentWriter;
    public RootNode rootNode;
    public Resolver resolver;
    /**
     * Each read call builds a new DefaultOptions, so no options instance is shared between reads.
     */
    public com.bumptech.glide.Glide.RemoteActionCompatParcelizer glideFactory = new com.bumptech.glide.Glide.RemoteActionCompatParcelizer() {
        @Override
        public final DefaultOptions read() {
            return new DefaultOptions();
        }
    };
    public int maxNestingDepth = 4;
    public boolean optionEnabled;
    public boolean featureEnabled;
}
