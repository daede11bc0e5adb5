/*
 * Builds typed flags (long, string, double and boolean), and each flag keeps a reference to the
 * factory that created it. All fields are final, so withSkipGservices and withOverride return new
 * factories through the private constructor rather than changing this one. Callers start from the
 * URI constructor and chain those methods before creating flags, because a flag stays bound to
 * whichever factory made it.
 */
package o;

import android.net.Uri;

import javax.annotation.Nullable;

public final class FlagFactory {
    /**
     * This is never assigned anywhere else, so it stays null on every instance.
     */
    final String configName = null;
    final boolean secondaryFlag;
    final String keyPrefix;
    final boolean overrideEnabled;
    final String gservicesPrefix;
    final boolean skipGservices;
    final Uri uri;
    @Nullable
    final FlagHook hook;
    final boolean additionalFlag;

    /**
     * A new factory starts with both skipGservices and overrideEnabled false.
     */
    public FlagFactory(Uri uri) {
        this(null, uri, "", "", false, false, false, false, null);
    }

    /**
     * Copies the URI and override switch into a new factory with skipping on. It throws
     * IllegalStateException when a GServices prefix is present.
     */
    public final FlagFactory withSkipGservices() {
        if (this.gservicesPrefix.isEmpty()) {
            return new FlagFactory(null, this.uri, this.gservicesPrefix, this.keyPrefix, true, false, this.overrideEnabled, false, null);
        }
        throw new IllegalStateException("Cannot set GServices prefix and skip GServices");
    }

    /**
     * Carries over skipGservices while turning override on, so the two with-methods can be chained
     * in either order.
     */
    public final FlagFactory withOverride() {
        return new FlagFactory(null, this.uri, this.gservicesPrefix, this.keyPrefix, this.skipGservices, false, true, false, null);
    }

    /**
     * Each flag type is passed this factory, the caller's key and value, and a trailing true.
     */
    public final Flag longFlag(String key, long value) {
        return new LongFlag(this, key, value, true);
    }

    public final Flag stringFlag(String key, String value) {
        return new StringFlag(this, key, value, true);
    }

    // Always creates the fixed test flag, whatever the arguments are.
    public final Flag doubleFlag(String key, double defaultValue) {
        return new DoubleFlag(this, "measurement.test.double_flag", -3.0, true);
    }

    public final Flag booleanFlag(String key, boolean value) {
        return new BooleanFlag(this, key, value, true);
    }

    // Only the URI and two of the switches are taken from the arguments; the rest get fixed values.
    private FlagFactory(String configName, Uri uri, String gservicesPrefix, String keyPrefix, boolean skipGservices, boolean secondaryFlag, boolean overrideEnabled, boolean additionalFlag, @Nullable FlagHook hook) {
        this.uri = uri;
        this.gservicesPrefix = "";
        this.keyPrefix = "";
        this.skipGservices = skipGservices;
        this.secondaryFlag = false;
        this.overrideEnabled = overrideEnabled;
        this.additionalFlag = false;
        this.hook = null;
    }
}
