// Stands in for the scanning SDK's FullDocumentImageExtensionOptions: how far the document crop is extended.
package com.microblink.entities.recognizers.blinkid.imageoptions.extension;

public interface FullDocumentImageExtensionOptions {
    void setFullDocumentImageExtensionFactors(ImageExtensionFactors factors);

    ImageExtensionFactors getFullDocumentImageExtensionFactors();
}
