/*
 * Interpolates each of a rectangle's four components linearly for a property animation, returning
 * a new Rectangle on every call.
 */
package com.microblink.ocr;

import android.animation.TypeEvaluator;

import com.microblink.geometry.Rectangle;

public class RectangleEvaluator implements TypeEvaluator<Rectangle> {

    @Override
    public Rectangle evaluate(float fraction, Rectangle startValue, Rectangle endValue) {
        final float x = lerp(fraction, startValue.getX(), endValue.getX());
        final float y = lerp(fraction, startValue.getY(), endValue.getY());
        final float width = lerp(fraction, startValue.getWidth(), endValue.getWidth());
        final float height = lerp(fraction, startValue.getHeight(), endValue.getHeight());
        return new Rectangle(x, y, width, height);
    }

    /**
     * At alpha 0.5, xa 0.1 and xb 0.3 this gives 0.1 + 0.5 * 0.2 = 0.2; alpha outside 0 to 1 goes
     * past the endpoints.
     */
    private float lerp( final float alpha, final float xa, final float xb) {
        return xa + alpha * (xb - xa);
    }
}
