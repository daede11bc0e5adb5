// Stands in for the scanning SDK's EncodedFullDocumentImageResult: a result holding the encoded FullDocument image.
package com.microblink.entities.recognizers.blinkid.imageresult;

public interface EncodedFullDocumentImageResult {
    byte[] getEncodedFullDocumentImage();
}
