// Stands in for the scanning SDK's SignatureImageOptions: whether a recognizer returns its Signature image.
package com.microblink.entities.recognizers.blinkid.imageoptions;

public interface SignatureImageOptions {
    void setReturnSignatureImage(boolean returnSignatureImage);

    boolean shouldReturnSignatureImage();
}
