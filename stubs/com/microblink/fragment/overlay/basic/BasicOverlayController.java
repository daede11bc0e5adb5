// Stands in for the scanning SDK's BasicOverlayController: the basic scan overlay, holding the high-resolution frames it captured.
package com.microblink.fragment.overlay.basic;

import com.microblink.entities.recognizers.HighResImagesBundle;
import com.microblink.fragment.overlay.ScanningOverlay;

public class BasicOverlayController implements ScanningOverlay {

    private final HighResImagesBundle highResImagesBundle = new HighResImagesBundle();

    public HighResImagesBundle getHighResImagesBundle() {
        return highResImagesBundle;
    }
}
