/*
 * Keeps a viewport's base transform matrix and holds its scale and translation within limits.
 * setMatrix and each scale-limit setter end by calling clampToBounds. That method pins scale
 * between per-axis limits and pins translation to a range set by contentRect size, scale and
 * overscroll. scaleMatrix only proposes a matrix, while setMatrix and translate store one. Scratch
 * matrix and value arrays are reused, so calls must not overlap across threads.
 */
package o;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

public class ViewportMatrixHandler {
    /**
     * Current transform that every operation starts from; it is clamped whenever setMatrix stores
     * it.
     */
    protected final Matrix baseMatrix = new Matrix();
    /**
     * Its width and height bound translation in clampToBounds, and translate measures distances
     * from its left and top.
     */
    public RectF contentRect = new RectF();
    public float transX = 0.0F;
    public float transY = 0.0F;
    public float minScaleY = 1.0F;
    public float maxScaleY = Float.MAX_VALUE;
    public float minScaleX = 1.0F;
    public float maxScaleX = Float.MAX_VALUE;
    public float scaleX = 1.0F;
    public float scaleY = 1.0F;
    private float clampedTransX = 0.0F;
    private float clampedTransY = 0.0F;
    public float overScrollX = 0.0F;
    public float overScrollY = 0.0F;

    /*
     * ---------------------------------------
     * Matrix functions
     * ---------------------------------------
     */

    private float[] matrixValues = new float[9];
    /**
     * Scratch matrix reused by translate, so no allocation happens per call.
     */
    private Matrix tempMatrix = new Matrix();
    private float[] values = new float[9];

    /**
     * Zooms to the specified scale factor around the specified focal point.
     *
     * @param scaleX      factor to scale horizontally.
     * @param scaleY      factor to scale vertically.
     * @param scaleCenterX x-coordinate around which the scaling will be applied.
     * @param scaleCenterY y-coordinate around which the scaling will be applied.
     * @param toMatrix        the matrix to manipulate.
     */
    public final void scaleMatrix(float scaleX, float scaleY, float scaleCenterX, float scaleCenterY, Matrix toMatrix) {
        toMatrix.reset();
        toMatrix.set(this.baseMatrix);
        // The result is neither clamped nor stored in baseMatrix; only setMatrix does that.
        toMatrix.postScale(scaleX, scaleY, scaleCenterX, scaleCenterY);
    }

    /**
     * Translates to the specified x and y position around the specified focal pint.
     *
     * @param distance      array containing translation distances.
     * @param containerView view that is resized.
     */
    public final void translate(float[] distance, View containerView) {
        Matrix newBaseMatrix = this.tempMatrix;
        newBaseMatrix.reset();
        newBaseMatrix.set(this.baseMatrix);
        // Shift is the offset of distance from the rect's left/top, negated: distance (150, 80)
        // with left/top (50, 30) gives (-100, -50).
        newBaseMatrix.postTranslate(-(distance[0] - this.contentRect.left),
                -(distance[1] - this.contentRect.top));
        setMatrix(newBaseMatrix, containerView, true);
    }

    /**
     * Sets the base matrix.
     *
     * @param matrix the new base matrix.
     * @return the transformed matrix.
     */
    public final Matrix setMatrix(Matrix matrix, View view, boolean invalidate) {
        // The caller's matrix is copied in, clamped, then overwritten with the clamped result and
        // returned. view may be null only when invalidate is false.
        this.baseMatrix.set(matrix);
        clampToBounds(this.baseMatrix, this.contentRect);
        if (invalidate) {
            view.invalidate();
        }
        matrix.set(this.baseMatrix);
        return matrix;
    }

    private void clampToBounds(Matrix matrix, RectF bounds) {
        float minScaleX = this.minScaleX;
        float maxScaleX = this.maxScaleX;
        float overScrollX = this.overScrollX;
        float minScaleY = this.minScaleY;
        float maxScaleY = this.maxScaleY;
        float overScrollY = this.overScrollY;

        // Android Matrix layout: indices 0 and 4 hold x and y scale, 2 and 5 x and y translation;
        // skew entries are left as they are.
        matrix.getValues(this.values);
        float transX = this.values[2];
        float scaleX = this.values[0];
        float transY = this.values[5];
        float scaleY = this.values[4];

        // max then min: if the minimum exceeds the maximum the maximum wins, so limits 3 and 2
        // give 2.
        scaleX = Math.min(Math.max(minScaleX, scaleX), maxScaleX);
        scaleY = Math.min(Math.max(minScaleY, scaleY), maxScaleY);
        this.scaleX = scaleX;
        this.scaleY = scaleY;

        float currentContentWidth, currentContentHeight;
        // With no bounds the size is zero, so translation is held within the overscroll alone.
        if (bounds != null) {
            currentContentWidth = bounds.width();
            currentContentHeight = bounds.height();
        } else {
            currentContentWidth = 0.0F;
            currentContentHeight = 0.0F;
        }

        // X ranges from -width*(scaleX-1)-overScrollX to overScrollX: width 100, scale 2, no
        // overscroll allows -100..0, so -150 becomes -100 and 20 becomes 0; at scale 1 it is
        // forced to 0.
        transX = Math.min(Math.max(transX, -currentContentWidth * (scaleX - 1.0F) - overScrollX), overScrollX);
        // Y uses the mirrored range -overScrollY to height*(scaleY-1)+overScrollY: height 200,
        // scale 1.5, no overscroll allows 0..100.
        transY = Math.max(Math.min(transY, currentContentHeight * (scaleY - 1.0F) + overScrollY), -overScrollY);

        this.clampedTransX = transX;
        this.clampedTransY = transY;

        this.values[2] = transX;
        this.values[0] = scaleX;
        this.values[5] = transY;
        this.values[4] = scaleY;

        // Writing back updates baseMatrix itself when called from setMatrix or a limit setter.
        matrix.setValues(this.values);
    }

    /*
        Set the min scale for X axis
     */
    public final void setMinScaleX(float scaleX) {
        float minScale = scaleX;
        // Minimums below 1 are raised to 1, so scale never drops under 1.
        if (scaleX < 1.0F) {
            minScale = 1.0F;
        }

        this.minScaleX = minScale;

        // Re-clamps at once so the current scale obeys the new limit.
        clampToBounds(this.baseMatrix, this.contentRect);
    }

    /*
        Set the max scale for X axis
     */
    public final void setMaxScaleX(float scaleX) {
        float maxScale = scaleX;
        // A maximum of 0 means no upper limit.
        if (scaleX == 0.0F) {
            maxScale = Float.MAX_VALUE;
        }

        this.maxScaleX = maxScale;

        clampToBounds(this.baseMatrix, this.contentRect);
    }

    public final void setScaleLimitsX(float minScaleX, float maxScaleX) {
        float maxScale = maxScaleX;
        if (maxScaleX == 0.0F) {
            maxScale = Float.MAX_VALUE;
        }

        float minScale = minScaleX;
        if (minScaleX < 1.0F) {
            minScale = 1.0F;
        }
        // Both limits are adjusted as in the single setters and stored before a single re-clamp.
        this.minScaleX = minScale;
        this.maxScaleX = maxScale;

        clampToBounds(this.baseMatrix, this.contentRect);
    }

    /*
        Set the min scale for Y axis
     */
    public final void setMinScaleY(float scaleY) {
        float minScale = scaleY;
        if (scaleY < 1.0F) {
            minScale = 1.0F;
        }

        this.minScaleY = minScale;

        clampToBounds(this.baseMatrix, this.contentRect);
    }

    /*
        Set the max scale for Y axis
     */
    public final void setMaxScaleY(float scaleY) {
        float maxScale = scaleY;
        if (scaleY == 0.0F) {
            maxScale = Float.MAX_VALUE;
        }

        this.maxScaleY = maxScale;

        clampToBounds(this.baseMatrix, this.contentRect);
    }

    public final void setScaleLimitsY(float minScaleY, float maxScaleY) {
        float maxScale = maxScaleY;
        if (maxScaleY == 0.0F) {
            maxScale = Float.MAX_VALUE;
        }


        float minScale = minScaleY;
        if (minScaleY < 1.0F) {
            minScale = 1.0F;
        }

        this.minScaleY = minScale;
        this.maxScaleY = maxScale;

        clampToBounds(this.baseMatrix, this.contentRect);
    }

    public final Matrix getBaseMatrix() {
        // Returns the live matrix; changes made through it are not clamped until a setter or
        // setMatrix clamps again.
        return this.baseMatrix;
    }

    public final boolean isHorizontalInBounds(float overscrollX) {
        // The left edge may sit at most 1 plus overscroll; the right side is checked by
        // checkRight.
        return this.contentRect.left <= 1.0F + overscrollX && this.checkRight(overscrollX);
    }

    public final boolean checkRight(float overScrollX) {
        // Overscroll is truncated to two decimals before 1 is subtracted: 0.567 gives 0.56, so
        // right must be at least -0.44.
        return this.contentRect.right >= (int) (overScrollX * 100.0F) / 100.0F - 1.0F;
    }

    public final boolean checkVertical(float overScrollY) {
        // Top must not exceed overscroll, and bottom must reach overscroll truncated to two
        // decimals, so 12.345 becomes 12.34.
        return this.contentRect.top <= overScrollY && (float) ((int) (100.0F * overScrollY)) / 100.0F <= this.contentRect.bottom;
    }
}
