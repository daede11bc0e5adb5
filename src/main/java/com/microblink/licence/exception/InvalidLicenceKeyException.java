package com.microblink.licence.exception;

/**
 * Exception thrown if using invalid licence key
 */
public class InvalidLicenceKeyException extends LicenceKeyException {

    //to identify the version of serialized form of the object
    private static final long serialVersionUID = 1L;

    /**
     * Carries only a message with no cause, for a key that is rejected outright.
     */
    public InvalidLicenceKeyException(String message) {
        super(message);
    }
}
