// Stands in for the scanning SDK's EncodeFullDocumentImagesOptions: whether a recognizer encodes its FullDocument image into the result.
package com.microblink.entities.recognizers.blinkid.imageoptions.encode;

public interface EncodeFullDocumentImagesOptions {
    void setEncodeFullDocumentImage(boolean encodeFullDocumentImage);

    boolean shouldEncodeFullDocumentImage();
}
