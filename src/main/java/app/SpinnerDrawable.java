/*
 * Drawable that draws a spinning indicator by pairing a painter, which sizes the drawable and
 * draws the track and segments, with an animator that supplies segment positions and colors. Both
 * are bound back to this drawable when they are set. Visibility changes start or cancel the
 * animator, and each draw reads the animator's current arrays.
 */
package app;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;

public final class SpinnerDrawable<S extends IndicatorSpec> extends IndicatorDrawable {
    IndicatorAnimator<ObjectAnimator> animators;
    IndicatorPainter<S> spinnerDelegate;

    SpinnerDrawable(Context context, IndicatorSpec spec, IndicatorPainter<S> spinnerSpec, IndicatorAnimator<ObjectAnimator> spinnerAnimatorBridge) {
        super(context, spec);
        this.spinnerDelegate = spinnerSpec;
        this.spinnerDelegate.bindDrawable(this);
        this.animators = spinnerAnimatorBridge;
        this.animators.attachDrawable(this);
    }

    @Override
    final boolean updateVisibility(boolean show, boolean animate, boolean changeTarget) {
        boolean didChange = super.updateVisibility(show, animate, changeTarget);
        if (!isRunning()) {
            // The animation is cancelled whenever the drawable is not running after the base
            // handles the visibility change.
            this.animators.cancelAnimation();
        }
        float animDuration = AnimatorScaleProvider.durationScale(context.getContentResolver());
        // The animation starts only when showing, and then either when the target changes or on
        // SDK 21 or lower with a nonzero animator duration scale.
        if (show && ((changeTarget) || (Build.VERSION.SDK_INT <= 21 && animDuration > 0.0f))) {
            this.animators.startAnimation();
        }
        return didChange;
    }

    @Override
    public final int getIntrinsicWidth() {
        return this.spinnerDelegate.getPreferredWidth();
    }

    @Override
    public final int getIntrinsicHeight() {
        return this.spinnerDelegate.getPreferredHeight();
    }

    @Override
    public final void draw(Canvas canvas) {
        Rect clipRegion = new Rect();
        // Drawing is skipped for empty bounds, when the drawable is hidden, or when getClipBounds
        // reports an empty clip.
        if (!getBounds().isEmpty() && isVisible() && canvas.getClipBounds(clipRegion)) {
            canvas.save();
            float fraction = getAnimationFraction();
            this.spinnerDelegate.spec.validate();
            this.spinnerDelegate.adjustCanvas(canvas, fraction);
            this.spinnerDelegate.fillTrack(canvas, paint);
            // Each segment takes a start/end pair from the positions array and one color.
            for (int i = 0; i < this.animators.segmentColors.length; i++) {
                IndicatorPainter<S> delegate = this.spinnerDelegate;
                Paint segmentPaint = paint;
                float[] positions = this.animators.segmentPositions;
                // Positions must hold at least twice as many floats as there are colors: with two
                // colors, segment 0 uses positions 0 and 1, and segment 1 uses positions 2 and 3.
                int index = i * 2;
                delegate.fillIndicator(canvas, segmentPaint, positions[index], positions[index + 1], this.animators.segmentColors[i]);
            }
            // Pairs with the earlier save, so canvas changes made by adjustCanvas end here.
            canvas.restore();
        }
    }

    final void setAnimators(IndicatorAnimator<ObjectAnimator> newAnimatorBridge) {
        this.animators = newAnimatorBridge;
        this.animators.attachDrawable(this);
    }
}
