// Stands in for the scanning SDK's ImageExtensionFactors: the up, right, down and left extension of a document crop.
package com.microblink.entities.recognizers.blinkid.imageoptions.extension;

public final class ImageExtensionFactors {

    private final float upFactor;
    private final float rightFactor;
    private final float downFactor;
    private final float leftFactor;

    public ImageExtensionFactors(float upFactor, float rightFactor, float downFactor, float leftFactor) {
        this.upFactor = upFactor;
        this.rightFactor = rightFactor;
        this.downFactor = downFactor;
        this.leftFactor = leftFactor;
    }

    public float[] serializeToArray() {
        return new float[]{upFactor, rightFactor, downFactor, leftFactor};
    }

    public static ImageExtensionFactors createFromArray(float[] factors) {
        return new ImageExtensionFactors(factors[0], factors[1], factors[2], factors[3]);
    }
}
