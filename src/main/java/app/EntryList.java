package app;

import java.util.LinkedHashMap;
import java.util.Map;

/** One token entry of a store: its attributes by key. */
public final class EntryList {
    private final Map<String, AttributeValue> attributes = new LinkedHashMap<>();

    public AttributeValue get(String key) {
        return attributes.get(key);
    }

    public char[] getChars(SecureString attribute) {
        AttributeValue value = get(attribute.key);
        return value != null ? new SecureString(value).chars : null;
    }

    /** Stores value under key; without replace an existing value stays. */
    public void put(String key, AttributeValue value, ValueProtection protection, boolean replace) {
        if (replace || !attributes.containsKey(key)) {
            attributes.put(key, value);
        }
    }
}
