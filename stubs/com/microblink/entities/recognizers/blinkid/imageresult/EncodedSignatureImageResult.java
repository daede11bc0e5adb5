// Stands in for the scanning SDK's EncodedSignatureImageResult: a result holding the encoded Signature image.
package com.microblink.entities.recognizers.blinkid.imageresult;

public interface EncodedSignatureImageResult {
    byte[] getEncodedSignatureImage();
}
