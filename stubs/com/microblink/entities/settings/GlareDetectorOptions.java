// Stands in for the scanning SDK's GlareDetectorOptions: the glare-detection setting of a recognizer.
package com.microblink.entities.settings;

public interface GlareDetectorOptions {
    void setDetectGlare(boolean detectGlare);

    boolean shouldDetectGlare();
}
