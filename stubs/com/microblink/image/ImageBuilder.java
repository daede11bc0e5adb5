// Stands in for the scanning SDK's ImageBuilder: wraps native image handles as Image objects.
package com.microblink.image;

public final class ImageBuilder {

    private ImageBuilder() {
    }

    public static Image buildImageFromNativeContext(long nativeContext, boolean owned, Object owner) {
        return new Image(nativeContext, owned, owner);
    }
}
