// Stands in for the scanning SDK's EncodedFaceImageResult: a result holding the encoded Face image.
package com.microblink.entities.recognizers.blinkid.imageresult;

public interface EncodedFaceImageResult {
    byte[] getEncodedFaceImage();
}
