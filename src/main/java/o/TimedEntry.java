/*
 * Entry holding a key, a value and a timestamp, plus an enabled switch and an expiry time. Only
 * flag can change after construction, and it always starts as false.
 */
package o;

public final class TimedEntry {
    public final String key;
    public final String value;
    public final long timestamp;
    boolean flag;
    public final boolean enabled;
    public final long expiresAt;

    public TimedEntry(String key, String value, long timestamp) {
        // This short form sets enabled to false and expiresAt to 0.
        this(key, value, timestamp, false, 0);
    }

    public TimedEntry(String key, String value, long timestamp, boolean enabled, long expiresAt) {
        this.key = key;
        this.value = value;
        this.timestamp = timestamp;
        this.flag = false;
        this.enabled = enabled;
        this.expiresAt = expiresAt;
    }
}
