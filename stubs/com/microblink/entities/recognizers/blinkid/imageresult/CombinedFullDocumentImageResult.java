// Stands in for the scanning SDK's CombinedFullDocumentImageResult: both sides' document images.
package com.microblink.entities.recognizers.blinkid.imageresult;

import com.microblink.image.Image;

public interface CombinedFullDocumentImageResult {
    Image getFullDocumentFrontImage();

    Image getFullDocumentBackImage();
}
