// Stands in for the scanning SDK's OcrResultDisplayUIOptions: scan settings that choose how recognised characters are shown.
package com.microblink.uisettings.options;

public interface OcrResultDisplayUIOptions {
    void setOcrResultDisplayMode(OcrResultDisplayMode displayMode);
}
