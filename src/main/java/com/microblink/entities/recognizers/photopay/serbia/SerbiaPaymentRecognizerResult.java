package com.microblink.entities.recognizers.photopay.serbia;

/**
 * Holds the fully qualified name of this class.
 */
public class SerbiaPaymentRecognizerResult {
    /**
     * Must match this class's package and name exactly, so it changes whenever the class is moved
     * or renamed.
     */
    public static final String CLASS_NAME = "com.microblink.entities.recognizers.photopay.serbia.SerbiaPaymentRecognizerResult";
}
