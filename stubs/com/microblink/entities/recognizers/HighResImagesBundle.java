// Stands in for the scanning SDK's HighResImagesBundle: the high-resolution frames captured during a scan, handed back in an Intent.
package com.microblink.entities.recognizers;

import android.content.Intent;

public final class HighResImagesBundle {

    private static final String INTENT_KEY = "com.microblink.entities.recognizers.HighResImagesBundle";

    public HighResImagesBundle() {
    }

    public void saveToIntent(Intent intent) {
        // The device's camera captures the frames; without one the bundle stays empty.
        intent.putExtra(INTENT_KEY, 0);
    }
}
