package com.microblink.licence.exception;

/**
 * Exception thrown if using licence that has been remotely locked
 */
public class LicenceLockedException extends LicenceKeyException {
    /**
     * The message is fixed, so callers can tell a locked licence apart by type only.
     */
    public LicenceLockedException() {
        super("Active licence has been remotely locked");
    }
}
