/*
 * Holds the fields of a PIN policy, all nullable, and prints them for logging.
 */
package o;

public final class PinPolicy {
    Long maxFailedAttempts;
    Long maxLength;
    Long minLength;
    String pinEncoding;
    String pinKeyId;
    String pinUsageMode;

    public PinPolicy() {
    }

    @Override
    public final String toString() {
        // Null fields print as "null"; string fields are wrapped in single quotes, so null shows
        // as 'null', while the Long values are not quoted.
        return "PINPolicy{pinKeyId='" + this.pinKeyId + '\'' + ", pinUsageMode='" + this.pinUsageMode + '\'' + ", maxFailedAttempts=" + this.maxFailedAttempts + ", maxLength=" + this.maxLength + ", minLength=" + this.minLength + ", pinEncoding='" + this.pinEncoding + '\'' + '}';
    }
}
