package o;

/**
 * The storages a consent status is kept for. bundleKey names the status in a consent bundle;
 * ENCODING_ORDER is the order of the status characters after "G1" in the compact form.
 */
public enum ConsentType {
    AD_STORAGE("ad_storage"),
    ANALYTICS_STORAGE("analytics_storage");

    public static final ConsentType[] ENCODING_ORDER = {AD_STORAGE, ANALYTICS_STORAGE};

    public final String bundleKey;

    ConsentType(String bundleKey) {
        this.bundleKey = bundleKey;
    }
}
