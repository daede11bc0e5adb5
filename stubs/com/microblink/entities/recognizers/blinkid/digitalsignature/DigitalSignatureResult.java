// Stands in for the scanning SDK's DigitalSignatureResult: the signature of a signed result.
package com.microblink.entities.recognizers.blinkid.digitalsignature;

public interface DigitalSignatureResult {
    byte[] getDigitalSignature();

    long getDigitalSignatureVersion();
}
