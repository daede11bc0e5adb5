// Stands in for the scanning SDK's EncodeSignatureImageOptions: whether a recognizer encodes its Signature image into the result.
package com.microblink.entities.recognizers.blinkid.imageoptions.encode;

public interface EncodeSignatureImageOptions {
    void setEncodeSignatureImage(boolean encodeSignatureImage);

    boolean shouldEncodeSignatureImage();
}
