/*
 * Immutable outcome of a certificate check: a success flag, a numeric level, an optional message
 * and an optional cause, created through the static factories. log writes only failures, at debug
 * level, and attaches the stack trace when a cause is present.
 */
package app;

import android.util.Log;

import javax.annotation.Nullable;

class CertificateCheckResult {
    final void log()
    {
        // Successful results are never logged. 3 is Log.DEBUG, matching the Log.d calls below, so
        // nothing is written unless debug logging is enabled for this tag.
        if ((!this.success && Log.isLoggable("GoogleCertificatesRslt", 3)) ) {
            if (this.cause != null) {
                Log.d("GoogleCertificatesRslt", getMessage(), this.cause);
                return;
            }
            Log.d("GoogleCertificatesRslt", getMessage());
        }
    }

    private CertificateCheckResult(boolean success, int level, int nextLevel, @Nullable String message, @Nullable Throwable cause) {
        this.success = success;
        this.level = level;
        this.message = message;
        this.cause = cause;
    }

    @Nullable
    String getMessage()
    {
        return this.message;
    }

    static CertificateCheckResult create(int p_level, int p_next_level, String p_message, @Nullable Throwable p_cause)
    {
        return new CertificateCheckResult(false, p_level, p_next_level, p_message, p_cause);
    }

    /**
     * failure and failureWithCause both use level 1; they differ only in whether a Throwable is
     * attached.
     */
    static CertificateCheckResult failureWithCause(String p_message, Throwable p_cause)
    {
        return new CertificateCheckResult(false, 1, 5, p_message, p_cause);
    }

    @Deprecated
    static CertificateCheckResult success()
    {
        return SUCCESS;
    }

    /**
     * The caller chooses the level here, whereas success() always returns the shared level-3
     * instance.
     */
    static CertificateCheckResult successAtLevel(int p_level)
    {
        return new CertificateCheckResult(true, p_level, 1, null, null);
    }

    static CertificateCheckResult failure(String p_message)
    {
        return new CertificateCheckResult(false, 1, 5, p_message, null);
    }

    private static final CertificateCheckResult SUCCESS;
    final boolean success;
    final int level;
    @Nullable
    final String message;
    @Nullable
    final Throwable cause;

    static {
        // The single shared instance behind success(), so every call returns the same object.
        SUCCESS = new CertificateCheckResult(true, 3, 1, null, null);
    }
}
