/*
 * Works out how a camera frame of sourceSize maps into a view from the view rect, the rotation,
 * the sensor rotation, the mirror flag and the scale type. Callers set those fields first. Each
 * compute method throws IllegalStateException until viewRect and sourceSize are non-null and
 * sensorRotation is not -1. computeMatrix maps viewRect onto a target rect, computeRect maps the
 * source bounds through that matrix, and applyTransform turns the resulting rect into a scale and
 * a translation on a View.
 */
package app;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Size;
import android.view.Display;
import android.view.TextureView;
import android.view.View;

public final class ViewTransform
{
    public Size sourceSize;
    /**
     * Passed straight to rectToRect as the rotation, unlike sensorRotation, which goes through
     * rotationToDegrees first; isSideways on it decides whether width and height swap.
     */
    int rotation;
    boolean mirrored;
    public Rect viewRect;
    /**
     * Every check below treats -1 as unset.
     */
    public int sensorRotation;
    CameraPreview.ScaleType scaleType;
    /**
     * FILL_CENTER, set in the static block, is the scale type each instance starts with.
     */
    private static final CameraPreview.ScaleType DEFAULT_SCALE_TYPE;
    
    ViewTransform() {
        this.scaleType = ViewTransform.DEFAULT_SCALE_TYPE;
    }
    
    /**
     * Maps the full source rect onto itself, with the sensor rotation converted to degrees and
     * negated.
     */
    public final Matrix getTransformMatrix() {
        if (!(this.viewRect != null && this.sourceSize != null && this.sensorRotation != -1)) {
            throw new IllegalStateException((String) null);
        }
        final RectF rectF = new RectF(0.0f, 0.0f, (float)this.sourceSize.getWidth(), (float)this.sourceSize.getHeight());
        return TransformHelper.rectToRect(rectF, rectF, -TransformHelper.rotationToDegrees(this.sensorRotation));
    }
    
    final void applyTransform(final Size size, final int n, final View view) {
        // A zero-sized target or any unset input returns without touching the view, where the
        // compute methods would throw.
        if (size.getHeight() == 0 || size.getWidth() == 0) {
            return;
        }
        if (!(this.viewRect != null && this.sourceSize != null && this.sensorRotation != -1)) {
            return;
        }
        // Only a TextureView also gets the sensor-rotation matrix on its content; every view gets
        // the same scale and translation below.
        if (view instanceof TextureView) {
            ((TextureView)view).setTransform(this.getTransformMatrix());
        }
        else {
            final Display display = view.getDisplay();
            if (display != null) {
                display.getRotation();
            }
        }
        final RectF computeRect = this.computeRect(size, n);
        view.setPivotX(0.0f);
        view.setPivotY(0.0f);
        // Example: a 1920-wide source whose mapped rect is 960 wide gets scaleX 0.5.
        view.setScaleX(computeRect.width() / this.sourceSize.getWidth());
        view.setScaleY(computeRect.height() / this.sourceSize.getHeight());
        // Translation is relative to the layout position, so this moves the view's top-left
        // corner, the pivot, onto the rect's corner.
        view.setTranslationX(computeRect.left - view.getLeft());
        view.setTranslationY(computeRect.top - view.getTop());
    }
    
    public final RectF computeRect(final Size size, final int n) {
        if (!(this.viewRect != null && this.sourceSize != null && this.sensorRotation != -1)) {
            throw new IllegalStateException((String) null);
        }
        final Matrix computeMatrix = this.computeMatrix(size, n);
        final RectF rectF = new RectF(0.0f, 0.0f, (float)this.sourceSize.getWidth(), (float)this.sourceSize.getHeight());
        computeMatrix.mapRect(rectF);
        return rectF;
    }
    
    final Matrix computeMatrix(final Size size, final int n) {
        if (!(this.viewRect != null && this.sourceSize != null && this.sensorRotation != -1)) {
            throw new IllegalStateException((String) null);
        }
        RectF rectF;
        // With a matching aspect ratio, after any sideways swap, the target is the whole size;
        // otherwise computeScaledRect fits or fills by scaleType.
        if (TransformHelper.sameAspectRatio(size, this.getRotatedViewSize())) {
            rectF = new RectF(0.0f, 0.0f, (float)size.getWidth(), (float)size.getHeight());
        }
        else {
            rectF = this.computeScaledRect(size, n);
        }
        final Matrix matrix = TransformHelper.rectToRect(new RectF(this.viewRect), rectF, this.rotation);
        if (this.mirrored) {
            // Flip along the axis that stays horizontal on screen after rotation.
            if (TransformHelper.isSideways(this.rotation)) {
                matrix.preScale(1.0f, -1.0f, (float)this.viewRect.centerX(), (float)this.viewRect.centerY());
            }
            else {
                matrix.preScale(-1.0f, 1.0f, (float)this.viewRect.centerX(), (float)this.viewRect.centerY());
            }
        }
        return matrix;
    }
    
    private RectF computeScaledRect(final Size size, final int n) {
        final RectF rectF = new RectF(0.0f, 0.0f, (float)size.getWidth(), (float)size.getHeight());
        final Size rotatedViewSize = this.getRotatedViewSize();
        final RectF rectF2 = new RectF(0.0f, 0.0f, (float)rotatedViewSize.getWidth(), (float)rotatedViewSize.getHeight());
        final Matrix matrix = new Matrix();
        final CameraPreview.ScaleType scaleType = this.scaleType;
        Matrix.ScaleToFit scaleToFit = null;
        Label_0160: {
            // Each FIT and FILL pair shares one alignment; a constant with no case falls through
            // to FILL, and a null scaleType throws here.
            switch (scaleType) {
                case FIT_CENTER:
                case FILL_CENTER: {
                    scaleToFit = Matrix.ScaleToFit.CENTER;
                    break Label_0160;
                }
                case FIT_END:
                case FILL_END: {
                    scaleToFit = Matrix.ScaleToFit.END;
                    break Label_0160;
                }
                case FIT_START:
                case FILL_START: {
                    scaleToFit = Matrix.ScaleToFit.START;
                    break Label_0160;
                }
            }
            scaleToFit = Matrix.ScaleToFit.FILL;
        }
        boolean b;
        if (scaleType == CameraPreview.ScaleType.FIT_CENTER || scaleType == CameraPreview.ScaleType.FIT_START || scaleType == CameraPreview.ScaleType.FIT_END) {
            b = true;
        }
        else {
            b = false;
        }
        if (b) {
            matrix.setRectToRect(rectF2, rectF, scaleToFit);
        }
        else {
            // Fill types map the other way round and use the inverse, so the source covers the view.
            matrix.setRectToRect(rectF, rectF2, scaleToFit);
            // Example: size 1000x500 and view 400x400. FIT_CENTER gives (250,0,750,500), inside
            // size. FILL_CENTER maps size to 400x200 at y 100, and the inverse turns the view into
            // (0,-250,1000,750), which covers size.
            matrix.invert(matrix);
        }
        matrix.mapRect(rectF2);
        if (n == 1) {
            // Mirror the rect horizontally around the center of the given size.
            final float n2 = size.getWidth() / 2.0f;
            // Example: width 1000 and a rect from 250 to 600 give a rect from 400 to 750.
            rectF2.set(n2 + n2 - rectF2.right, rectF2.top, n2 + n2 - rectF2.left, rectF2.bottom);
        }
        return rectF2;
    }
    
    /**
     * For a sideways rotation, a 1080x1920 viewRect is reported as 1920x1080, so aspect checks
     * compare like with like.
     */
    private Size getRotatedViewSize() {
        if (TransformHelper.isSideways(this.rotation)) {
            return new Size(this.viewRect.height(), this.viewRect.width());
        }
        return new Size(this.viewRect.width(), this.viewRect.height());
    }
    
    static {
        DEFAULT_SCALE_TYPE = CameraPreview.ScaleType.FILL_CENTER;
    }
}
