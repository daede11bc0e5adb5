/*
 * Contract for a string key-value store with typed values, reset and flush operations, and entry
 * lookup by key.
 */
package shared;

public interface KeyValueStore {
    String valueFor(String key);

    void put(String key, String value);

    long longValue();

    void reset();

    void flush();

    String stringValue();

    void setIntValue(int value);

    void read(long value);

    boolean read();

    int write();

    StoreEntry write(String key);
}
