package com.microblink.licence.exception;

/**
 * Base exception for exceptions which will be thrown if using invalid licence key.
 */
public abstract class LicenceKeyException extends RuntimeException {
    /**
     * Unchecked, so licence failures propagate without throws clauses; subclasses pick the
     * concrete reason.
     */
    public LicenceKeyException(String message) {
        super(message);
    }

    public LicenceKeyException(String message, Throwable cause) {
        super(message, cause);
    }
}
