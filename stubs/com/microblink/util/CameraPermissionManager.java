// Stands in for the scanning SDK's CameraPermissionManager: asks the user for the camera permission a scan screen needs.
package com.microblink.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class CameraPermissionManager {

    private static final int CAMERA_PERMISSION_REQUEST = 69;

    private final Activity activity;

    public CameraPermissionManager(Activity activity) {
        this.activity = activity;
    }

    public boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /** Asks the user for the camera permission; the answer goes to the activity's onRequestPermissionsResult. */
    public void askForCameraPermission() {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST);
    }
}
