// Stands in for the scanning SDK's EncodeFaceImageOptions: whether a recognizer encodes its Face image into the result.
package com.microblink.entities.recognizers.blinkid.imageoptions.encode;

public interface EncodeFaceImageOptions {
    void setEncodeFaceImage(boolean encodeFaceImage);

    boolean shouldEncodeFaceImage();
}
