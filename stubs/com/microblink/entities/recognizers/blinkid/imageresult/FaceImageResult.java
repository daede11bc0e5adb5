// Stands in for the scanning SDK's FaceImageResult: a result holding the Face image.
package com.microblink.entities.recognizers.blinkid.imageresult;

import com.microblink.image.Image;

public interface FaceImageResult {
    Image getFaceImage();
}
