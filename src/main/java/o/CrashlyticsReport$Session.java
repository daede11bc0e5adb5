/*
 * Wraps one SecretValue made by fromBytes and reads it back through getBytes and length. Both
 * return null or 0 instead of throwing once the value is absent, its buffer is destroyed, or
 * access fails. After destroy, every read takes those fallback paths, while equals, hashCode and
 * toString defer to the held value.
 */
package o;

public final class CrashlyticsReport$Session {
    public SecretValue signal;

    public final byte[] getBytes() {
        // The destroyed check keeps a wiped buffer from ever being converted; a
        // SecretAccessException below is likewise turned into null.
        if (this.signal == null || this.signal.buffer.destroyed) {
            return null;
        }
        try {
            return this.signal.buffer.toBytes(BaseScanActivity$ResultListener.getDefault(), null);
        } catch (SecretAccessException e) {
            return null;
        }
    }

    public final int length() {
        if (this.signal == null || this.signal.buffer.destroyed) {
            return 0;
        }
        try {
            return this.signal.length();
        } catch (SecretAccessException e) {
            return 0;
        }
    }

    // Wipes the buffered bytes, marks the buffer as destroyed and drops the value.
    public final void destroy() {
        if (this.signal != null) {
            CrashlyticsReport$Session$Event$Builder buffer = this.signal.buffer;
            if (buffer.bytes != null) {
                CrashlyticsReport$Session$Event$Builder.wipe(buffer.bytes);
                buffer.bytes = null;
            }
            buffer.destroyed = true;
            // Dropping the field makes a destroyed session compare equal to an empty one.
            this.signal = null;
        }
    }

    public static CrashlyticsReport$Session fromBytes(byte[] bArr) {
        if (bArr == null) {
            return null;
        }
        try {
            CrashlyticsReport$Session session = new CrashlyticsReport$Session();
            session.signal = new SecretValue(new CrashlyticsReport$Session$Event$Builder(bArr));
            return session;
        } catch (SecretAccessException e) {
            return null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        CrashlyticsReport$Session session = (CrashlyticsReport$Session) obj;
        return this.signal != null ? this.signal.equals(session.signal) : session.signal == null;
    }

    @Override
    public final int hashCode() {
        return this.signal != null ? this.signal.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return this.signal != null ? this.signal.toString() : null;
    }
}
