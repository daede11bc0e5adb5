// Stands in for the scanning SDK's ScanningOverlay: the UI a scan activity lays over the camera.
package com.microblink.fragment.overlay;

public interface ScanningOverlay {
}
