/*
 * Listens to the scanning-region animation started by RoiOverlayView$1. While the animation runs,
 * it keeps the overlay's animatingRegion set to the region shown at start. It reports the finish
 * to the task's callback.
 */
package com.microblink.ocr;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.microblink.util.Log;

class RoiOverlayView$1$1 extends AnimatorListenerAdapter {

    /**
     * Gives access to the overlay view and the callback of the task that created this listener.
     */
    final RoiOverlayView$1 animationTask;

    RoiOverlayView$1$1(RoiOverlayView$1 animationTask) {
        this.animationTask = animationTask;
    }

    public void onAnimationCancel(final Animator animation) {
        Log.i(animationTask.overlayView, "Animation canceled");
        // restore the actual scanning region if present
        if (animationTask.overlayView.animatingRegion != null) {
            animationTask.overlayView.applyScanningRegion(animationTask.overlayView.animatingRegion);
        }
        animationTask.callback.onAnimationFinish();
    }

    public void onAnimationStart(final Animator animation) {
        // Saved so that a cancel can put the overlay back where the animation began.
        animationTask.overlayView.animatingRegion = animationTask.overlayView.scanningRegion;
    }

    public void onAnimationEnd(final Animator animation) {
        animationTask.overlayView.animatingRegion = null;
        animationTask.callback.onAnimationFinish();
    }

}
