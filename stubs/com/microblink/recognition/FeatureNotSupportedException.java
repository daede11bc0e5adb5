// Stands in for the scanning SDK's FeatureNotSupportedException: the device cannot run the recognition engine.
package com.microblink.recognition;

public class FeatureNotSupportedException extends RuntimeException {

    public FeatureNotSupportedException(String message) {
        super(message);
    }
}
