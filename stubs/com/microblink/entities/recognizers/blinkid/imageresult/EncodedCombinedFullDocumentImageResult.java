// Stands in for the scanning SDK's EncodedCombinedFullDocumentImageResult: both sides' encoded document images.
package com.microblink.entities.recognizers.blinkid.imageresult;

public interface EncodedCombinedFullDocumentImageResult {
    byte[] getEncodedFrontFullDocumentImage();

    byte[] getEncodedBackFullDocumentImage();
}
