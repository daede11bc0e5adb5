/*
 * A Runnable posted by RoiOverlayView.setScanningRegionAnimated. It builds and starts a
 * ValueAnimator from the overlay's current scanning region to the target region, with the overlay
 * itself as update listener receiving every frame.
 */
package com.microblink.ocr;

import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.microblink.geometry.Rectangle;
import com.microblink.util.Log;

class RoiOverlayView$1 implements Runnable {

    final RoiOverlayView overlayView;
    final RoiOverlayView.RoiAnimationCallback callback;
    final Rectangle region;
    final long duration;

    RoiOverlayView$1(RoiOverlayView overlayView, Rectangle region, long duration, RoiOverlayView.RoiAnimationCallback callback) {
        this.overlayView = overlayView;
        this.region = region;
        this.duration = duration;
        this.callback = callback;
    }

    public void run() {
        Log.d(overlayView, "Starting quad animation");
        // The start value is read when run executes on the handler, not when the task was posted,
        // so a region applied in between becomes the starting point.
        ValueAnimator animator = ValueAnimator.ofObject(new RectangleEvaluator(), overlayView.scanningRegion, region);
        animator.setDuration(duration);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        // The overlay's onAnimationUpdate applies each interpolated rectangle, which also moves
        // scanningRegion frame by frame.
        animator.addUpdateListener(overlayView);
        animator.addListener(new RoiOverlayView$1$1(this));
        animator.start();
    }

}
