// Stands in for the scanning SDK's Image: a frame or crop held by the native engine.
package com.microblink.image;

public class Image {

    Image(long nativeContext, boolean owned, Object owner) {
    }
}
