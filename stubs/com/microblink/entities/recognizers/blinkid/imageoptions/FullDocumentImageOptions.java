// Stands in for the scanning SDK's FullDocumentImageOptions: whether a recognizer returns its FullDocument image.
package com.microblink.entities.recognizers.blinkid.imageoptions;

public interface FullDocumentImageOptions {
    void setReturnFullDocumentImage(boolean returnFullDocumentImage);

    boolean shouldReturnFullDocumentImage();
}
