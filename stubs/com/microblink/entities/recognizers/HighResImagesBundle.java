// Stands in for the scanning SDK's HighResImagesBundle: the high-resolution frames captured during a scan, handed back in an Intent (only an overlay controller, which nothing in the build constructs, holds one).
package com.microblink.entities.recognizers;

import android.content.Intent;

public abstract class HighResImagesBundle {

    public abstract void saveToIntent(Intent intent);
}
