// Stands in for the scanning SDK's SignatureImageDpiOptions: the dpi of a recognizer's Signature image.
package com.microblink.entities.recognizers.blinkid.imageoptions.dpi;

public interface SignatureImageDpiOptions {
    void setSignatureImageDpi(int dpi);

    int getSignatureImageDpi();
}
