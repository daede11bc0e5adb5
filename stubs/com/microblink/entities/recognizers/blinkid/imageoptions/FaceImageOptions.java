// Stands in for the scanning SDK's FaceImageOptions: whether a recognizer returns its Face image.
package com.microblink.entities.recognizers.blinkid.imageoptions;

public interface FaceImageOptions {
    void setReturnFaceImage(boolean returnFaceImage);

    boolean shouldReturnFaceImage();
}
