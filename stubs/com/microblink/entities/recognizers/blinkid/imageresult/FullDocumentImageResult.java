// Stands in for the scanning SDK's FullDocumentImageResult: a result holding the FullDocument image.
package com.microblink.entities.recognizers.blinkid.imageresult;

import com.microblink.image.Image;

public interface FullDocumentImageResult {
    Image getFullDocumentImage();
}
