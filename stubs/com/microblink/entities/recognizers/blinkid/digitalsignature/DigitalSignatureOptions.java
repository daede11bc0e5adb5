// Stands in for the scanning SDK's DigitalSignatureOptions: whether a recognizer signs its result.
package com.microblink.entities.recognizers.blinkid.digitalsignature;

public interface DigitalSignatureOptions {
    void setSignResult(boolean signResult);

    boolean shouldSignResult();
}
