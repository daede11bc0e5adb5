// Stands in for the scanning SDK's Orientation: orientation of the device or of a scanned image.
package com.microblink.hardware.orientation;

public enum Orientation {
    ORIENTATION_PORTRAIT,
    ORIENTATION_LANDSCAPE_RIGHT
}
