package com.microblink.licence.exception;

/**
 * Exception thrown if remote licence check fails
 */
public class RemoteLicenceCheckException extends LicenceKeyException {
    public RemoteLicenceCheckException(String message) {
        super(message);
    }

    /**
     * Keeps the underlying failure as the cause so the original stack trace survives.
     */
    public RemoteLicenceCheckException(String message, Throwable cause) {
        super(message, cause);
    }
}
