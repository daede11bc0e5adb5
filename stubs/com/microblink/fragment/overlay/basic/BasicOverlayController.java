// Stands in for the scanning SDK's BasicOverlayController: the basic scan overlay, holding the high-resolution frames it captured (nothing in the build constructs one).
package com.microblink.fragment.overlay.basic;

import com.microblink.entities.recognizers.HighResImagesBundle;
import com.microblink.fragment.overlay.ScanningOverlay;

public abstract class BasicOverlayController implements ScanningOverlay {

    public abstract HighResImagesBundle getHighResImagesBundle();
}
