/*
 * Holds a consent state for each type, where TRUE means granted, FALSE denied and null unset, and
 * converts these to and from a Bundle of "granted"/"denied" strings and a compact code string
 * starting with "G1". No method changes the map after construction: merge, fillFrom and the
 * factories each build a fresh EnumMap, which the constructor copies. Equality and hashing go
 * through statusCode, so in equals an unset value and a missing key count the same.
 */
package o;

import android.os.Bundle;

import java.util.EnumMap;
import java.util.Iterator;

public final class ConsentSettings {
    /**
     * Both types are unset, so isAllowed reports true for each of them.
     */
    public static final ConsentSettings DEFAULT = new ConsentSettings(null, null);
    private final EnumMap<ConsentType, Boolean> statuses;

    /**
     * Reads each ConsentType's string stored under its bundleKey; a null bundle yields DEFAULT,
     * and missing or unrecognized strings become null.
     */
    public static ConsentSettings fromBundle(Bundle bundle) {
        if (bundle == null) {
            return DEFAULT;
        }
        EnumMap<ConsentType, Boolean> s = new EnumMap(ConsentType.class);
        ConsentType[] types = ConsentType.values();
        int count = types.length;
        for (int i = 0; i < count; i++) {
            ConsentType key = types[i];
            s.put(key, parseStatus(bundle.getString(key.bundleKey)));
        }
        return new ConsentSettings(s);
    }

    /**
     * Reads one character per type after the prefix: '1' becomes TRUE, '0' becomes FALSE, and '-'
     * or any other character becomes null. Types whose position lies past the end are left out of
     * the map. For example, "G1-0" gives the first encoding type null and the second FALSE, and
     * "G1" alone gives an empty map.
     */
    public static ConsentSettings parseSettings(String settingsString) {
        EnumMap<ConsentType, Boolean> s = new EnumMap(ConsentType.class);
        if (settingsString != null) {
            for (int i = 0; i < 2; i++) {
                ConsentType key = ConsentType.ENCODING_ORDER[i];
                // Status characters follow the two-character "G1" prefix
                int valueIndex = i + 2;
                if (valueIndex < settingsString.length()) {
                    char statusCode = settingsString.charAt(valueIndex);
                    Boolean boolValue = null;
                    if (statusCode != '-') {
                        if (statusCode != '0') {
                            if (statusCode == '1') {
                                boolValue = Boolean.TRUE;
                            }
                        } else {
                            boolValue = Boolean.FALSE;
                        }
                    }
                    s.put(key, boolValue);
                }
            }
        }
        return new ConsentSettings(s);
    }

    public static boolean lessOrEqual(int i, int i2) {
        return i <= i2;
    }

    public ConsentSettings(Boolean adStorage, Boolean analyticsStorage) {
        this.statuses = new EnumMap(ConsentType.class);
        this.statuses.put(ConsentType.AD_STORAGE, adStorage);
        this.statuses.put(ConsentType.ANALYTICS_STORAGE, analyticsStorage);
    }

    /**
     * Copies the given map, so later changes to the caller's map do not reach this instance.
     */
    public ConsentSettings(EnumMap<ConsentType, Boolean> s) {
        this.statuses = new EnumMap(ConsentType.class);
        this.statuses.putAll(s);
    }

    public final Boolean getAdStorage() {
        return (Boolean) this.statuses.get(ConsentType.AD_STORAGE);
    }

    public final Boolean getAnalyticsStorage() {
        return (Boolean) this.statuses.get(ConsentType.ANALYTICS_STORAGE);
    }

    /**
     * An unset type counts as allowed; only an explicit FALSE denies it.
     */
    public final boolean isAllowed(ConsentType type) {
        Boolean value = (Boolean) this.statuses.get(type);
        return value == null || value.booleanValue();
    }

    /**
     * For each type, an unset side yields the other side's value, and when both are set the result
     * is their AND, so a denial on either side wins. For example, TRUE with FALSE gives FALSE, and
     * null with TRUE gives TRUE.
     */
    public final ConsentSettings merge(ConsentSettings other) {
        EnumMap<ConsentType, Boolean> s = new EnumMap(ConsentType.class);
        ConsentType[] types = ConsentType.values();
        int count = types.length;
        for (int i = 0; i < count; i++) {
            ConsentType key = types[i];
            Boolean mine = (Boolean) this.statuses.get(key);
            Boolean theirs = (Boolean) other.statuses.get(key);
            Boolean status = mine == null ? theirs : theirs == null ? mine : Boolean.valueOf(mine.booleanValue() && theirs.booleanValue());
            s.put(key, status);
        }
        return new ConsentSettings(s);
    }

    /**
     * Keeps every value set here and takes the other instance's value only where this one is null.
     */
    public final ConsentSettings fillFrom(ConsentSettings other) {
        EnumMap<ConsentType, Boolean> s = new EnumMap(ConsentType.class);
        ConsentType[] types = ConsentType.values();
        int count = types.length;
        for (int i = 0; i < count; i++) {
            ConsentType key = types[i];
            Boolean mine = (Boolean) this.statuses.get(key);
            s.put(key, mine == null ? (Boolean) other.statuses.get(key) : mine);
        }
        return new ConsentSettings(s);
    }

    /**
     * Checks the types present as keys in this map, including any mapped to null.
     */
    public final boolean isRevokedBy(ConsentSettings other) {
        ConsentType[] keys = (ConsentType[]) this.statuses.keySet().toArray(new ConsentType[0]);
        return isRevoked(other, keys);
    }

    /**
     * Returns true as soon as a listed type is FALSE here but TRUE or unset in newSettings,
     * comparing by reference to Boolean.FALSE; an empty key list gives false.
     */
    public final boolean isRevoked(ConsentSettings newSettings, ConsentType... keys) {
        for (ConsentType current : keys) {
            Boolean mine = (Boolean) this.statuses.get(current);
            Boolean theirs = (Boolean) newSettings.statuses.get(current);
            if (mine == Boolean.FALSE && theirs != Boolean.FALSE) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof ConsentSettings)) {
            return false;
        }
        ConsentSettings that = (ConsentSettings) o;
        ConsentType[] types = ConsentType.values();
        int count = types.length;
        for (int i = 0; i < count; i++) {
            ConsentType key = types[i];
            // Compares codes rather than Boolean objects, so a null value and a missing key are
            // equal.
            if (statusCode((Boolean) this.statuses.get(key)) != statusCode((Boolean) that.statuses.get(key))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the status codes of the present values in enum order, starting from 17 and
        // multiplying by 31 at each step.
        int hash = 17;
        Iterator iterator = this.statuses.values().iterator();
        while (iterator.hasNext()) {
            hash = (hash * 31) + statusCode((Boolean) iterator.next());
        }
        return hash;
    }

    @Override
    public final String toString() {
        // Lists every ConsentType by name as granted, denied or uninitialized, separated by
        // commas.
        StringBuilder sb = new StringBuilder("settings: ");
        ConsentType[] types = ConsentType.values();
        int count = types.length;
        for (int i = 0; i < count; i++) {
            ConsentType storageType = types[i];
            if (i != 0) {
                sb.append(", ");
            }
            sb.append(storageType.name()).append("=");
            Boolean value = (Boolean) this.statuses.get(storageType);
            if (value == null) {
                sb.append("uninitialized");
            } else {
                sb.append(true != value.booleanValue() ? "denied" : "granted");
            }
        }
        return sb.toString();
    }

    /**
     * Inverse of parseSettings: "G1" followed by one character per encoding type, so TRUE followed
     * by null encodes as "G11-".
     */
    public final String toCompactString() {
        StringBuilder sb = new StringBuilder("G1");
        ConsentType[] order = ConsentType.ENCODING_ORDER;
        int count = order.length;
        for (int i = 0; i < 2; i++) {
            ConsentType key = order[i];
            Boolean value = (Boolean) this.statuses.get(key);
            sb.append(value == null ? '-' : value.booleanValue() ? '1' : '0');
        }
        return sb.toString();
    }

    /**
     * Only these exact lowercase words map to a value; anything else becomes null.
     */
    private static Boolean parseStatus(String status) {
        if (status == null) {
            return null;
        }
        if (status.equals("granted")) {
            return Boolean.TRUE;
        }
        if (status.equals("denied")) {
            return Boolean.FALSE;
        }
        return null;
    }

    /**
     * Maps unset to 0, granted to 1 and denied to 2; equals and hashCode rely on these codes.
     */
    static final int statusCode(Boolean value) {
        if (value == null) {
            return 0;
        }
        return value.booleanValue() ? 1 : 2;
    }
}
