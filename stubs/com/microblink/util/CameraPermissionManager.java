// Stands in for the scanning SDK's CameraPermissionManager: asks the user for the camera permission a scan screen needs.
package com.microblink.util;

import android.app.Activity;

public class CameraPermissionManager {

    private final Activity activity;

    public CameraPermissionManager(Activity activity) {
        this.activity = activity;
    }
}
