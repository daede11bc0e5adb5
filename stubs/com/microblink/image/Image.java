// Stands in for the scanning SDK's Image: a frame or crop held by the native engine.
package com.microblink.image;

public class Image {

    private final long nativeContext;
    private final boolean owned;
    private final Object owner;

    Image(long nativeContext, boolean owned, Object owner) {
        this.nativeContext = nativeContext;
        this.owned = owned;
        this.owner = owner;
    }

    public final long getNativeContext() {
        return nativeContext;
    }
}
