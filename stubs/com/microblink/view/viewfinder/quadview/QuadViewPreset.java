// Stands in for the scanning SDK's QuadViewPreset: preset shapes of the scan viewfinder.
package com.microblink.view.viewfinder.quadview;

public enum QuadViewPreset {
    DEFAULT_CORNERS_FROM_PHOTOPAY_ACTIVITY,
    DEFAULT_FROM_OCR_LINE_SCAN_ACTIVITY,
    DEFAULT_FROM_OCR_LINE_SCAN_ACTIVITY_WITH_INFO
}
