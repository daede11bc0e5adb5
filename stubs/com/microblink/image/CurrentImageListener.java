// Stands in for the scanning SDK's CurrentImageListener: receives the camera frame being recognised.
package com.microblink.image;

public interface CurrentImageListener {
}
