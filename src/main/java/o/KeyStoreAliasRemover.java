/*
 * Removes entries from a KeyStore by alias. removeAlias first runs the caller's alias through the
 * normalizer's encode, then removeEntry deletes that encoded alias if the store contains it. The
 * boolean result tells whether anything was removed. A KeyStoreException from either the lookup or
 * the delete is turned into an AliasRemovalException. Loading the class also builds a chain of
 * wrapper objects in a static block.
 */
package o;

import android.content.pm.PackageManager;

import java.security.KeyStore;
import java.security.KeyStoreException;

public final class KeyStoreAliasRemover implements AliasRemover {
    private final AliasNormalizer aliasNormalizer;
    private final DataSource dataSource;
    private final DeviceInfo helper;
    private final KeyStore keyStore;
    private final PackageManager packageManager;

    public KeyStoreAliasRemover(AliasNormalizer lookUpInBackend, DataSource buildResponse, DeviceInfo deviceInfo, KeyStore keyStore, PackageManager packageManager) {
        this.aliasNormalizer = lookUpInBackend;
        this.dataSource = buildResponse;
        this.helper = deviceInfo;
        this.keyStore = keyStore;
        this.packageManager = packageManager;
    }

    /**
     * The containment check comes first so that a missing alias returns false without a delete
     * call: an alias the store never held gives false, and one it holds is deleted and gives true.
     */
    private final boolean removeEntry(String alias) throws AliasRemovalException {
        try {
            if (!this.keyStore.containsAlias(alias)) {
                return false;
            }
            this.keyStore.deleteEntry(alias);
            return true;
        } catch (KeyStoreException e) {
            // The KeyStoreException is replaced rather than chained, so callers see only the code,
            // not the original cause.
            throw new AliasRemovalException(-32);
        }
    }

    @Override // o.AliasRemover
    public final boolean removeAlias(String alias) throws AliasRemovalException {
        // The key store is queried only with the encoded form, so an entry is found only if it was
        // stored under that same encoding.
        return removeEntry(this.aliasNormalizer.encode(alias));
    }

    // Builds the nested wrapper chain once when the class is loaded; the result is not kept.
    static {
        // Each constructor takes the object built on the line before, so the last one,
        // buildResponse, wraps the whole chain down to the default root source.
        RootSource rootSource = RootSource.getDefault();
        SourceWrapper compressor = new SourceWrapper(rootSource);
        NestedWrapper truncationFilter = new NestedWrapper(compressor);
        NestedWrapper storageChecker = new NestedWrapper(truncationFilter);
        OuterWrapper threadFilter = new OuterWrapper(storageChecker);
        AlertSignalForwarder collector = new AlertSignalForwarder(threadFilter);
        EventReader runtimeTracker = new EventReader(collector);
        ArrayParser eventFilter = new ArrayParser(runtimeTracker);
        Utf8Decoder eventFilter2 = new Utf8Decoder(eventFilter);
        EventReader threadFilter2 = new EventReader(eventFilter2);
        AttributeParser metricsCollector = new AttributeParser(threadFilter2);
        ArrayParser mediaController = new ArrayParser(metricsCollector);
        Utf8Decoder eventGeneratorImpl = new Utf8Decoder(mediaController);
        ArrayParser iconLoaderImpl = new ArrayParser(eventGeneratorImpl);
        ReportSynthesizer lookUpInBackend = new ReportSynthesizer(iconLoaderImpl);
        DeviceDataHolder sessionDataFrom = new DeviceDataHolder(lookUpInBackend);
        BinaryImageParser buildInitialStreakEventEntity = new BinaryImageParser(sessionDataFrom);
        EventSignalForwarder windowParams = new EventSignalForwarder(buildInitialStreakEventEntity);
        DeviceDataHolder buildResponse = new DeviceDataHolder(windowParams);
    }
}
