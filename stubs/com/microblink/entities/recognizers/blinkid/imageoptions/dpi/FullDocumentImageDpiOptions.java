// Stands in for the scanning SDK's FullDocumentImageDpiOptions: the dpi of a recognizer's FullDocument image.
package com.microblink.entities.recognizers.blinkid.imageoptions.dpi;

public interface FullDocumentImageDpiOptions {
    void setFullDocumentImageDpi(int dpi);

    int getFullDocumentImageDpi();
}
