// Stands in for the scanning SDK's FaceImageDpiOptions: the dpi of a recognizer's Face image.
package com.microblink.entities.recognizers.blinkid.imageoptions.dpi;

public interface FaceImageDpiOptions {
    void setFaceImageDpi(int dpi);

    int getFaceImageDpi();
}
