// Stands in for the scanning SDK's SignatureImageResult: a result holding the Signature image.
package com.microblink.entities.recognizers.blinkid.imageresult;

import com.microblink.image.Image;

public interface SignatureImageResult {
    Image getSignatureImage();
}
