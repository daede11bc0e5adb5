// Stands in for the scanning SDK's FeatureNotSupportedException: the device cannot run the recognition engine (its one caller only catches it).
package com.microblink.recognition;

public abstract class FeatureNotSupportedException extends RuntimeException {
}
