/*
 * Draws a scanning-region overlay by turning a rectangle, given in fractions of the view's size,
 * into LinearLayout weights for spacer views inflated from a layout. applyScanningRegion does all
 * the layout work and records the region in scanningRegion. setScanningRegion calls it directly,
 * while setScanningRegionAnimated posts a task that animates from the current region to the new
 * one. This view receives each frame through onAnimationUpdate. animatingRegion is shared with the
 * animation listener, which sets it at start, uses it to restore the region on cancel and clears
 * it at the end.
 */
package com.microblink.ocr;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.microblink.geometry.Rectangle;
import com.microblink.library.R;
import com.microblink.util.Log;

public class RoiOverlayView extends FrameLayout implements ValueAnimator.AnimatorUpdateListener {

    /**
     * Created in the instance initializer with no Looper argument, so it posts to the looper of
     * the thread that constructs the view.
     */
    private final Handler handler;

    private View topSpaceHolder;
    private View leftSpaceHolder;
    private View rightSpaceHolder;
    private View bottomSpaceHolder;
    private View horizontalContainer;
    private View viewfinderTopSpaceHolder;
    private View viewfinderLeftSpaceHolder;
    private View viewfinderRightSpaceHolder;
    private View viewfinderBottomSpaceHolder;
    private View viewfinderHorizontalContainer;
    private View scanMessageHolder;
    private View scanMessageLeftSpaceHolder;
    private View scanMessageRightSpaceHolder;
    private View roiWindow;
    private View viewfinder;

    Rectangle animatingRegion;
    /**
     * The last applied region, in fractions of the view. The default spans x 0.1 to 0.9 and y 0.34
     * to 0.47, but the layout's own weights stay in effect until a region is applied.
     */
    Rectangle scanningRegion;

    /**
     * Gap, in the same fractions, between the region and the viewfinder frame on every side.
     */
    public static final float VIEWFINDER_DISTANCE = 0.02f;

    {
        this.handler = new Handler();
        this.scanningRegion = new Rectangle(0.1f, 0.34f, 0.8f, 0.13f);
    }

    public RoiOverlayView(Context context) {
        super(context);
        initViews();
    }

    @Override
    public void onAnimationUpdate(final ValueAnimator animation) {
        // The cast holds because the animator is built with RectangleEvaluator, which returns a
        // Rectangle.
        final Rectangle frame = (Rectangle) animation.getAnimatedValue();
        applyScanningRegion(frame);
    }

    public void setScanningRegion(final Rectangle roiRegion) {
        applyScanningRegion(roiRegion);
        this.scanningRegion = roiRegion;
    }

    public void setScanningRegionAnimated(final Rectangle roiRegion, final long duration, final RoiAnimationCallback callback) {
        // The animation starts later on the handler's thread, and the callback is invoked from the
        // animation listener when the animation ends or is canceled.
        this.handler.post(new RoiOverlayView$1(this, roiRegion, duration, callback));
    }

    private void initViews() {
        FrameLayout.inflate(getContext(), R.layout.mb_roi_overlay, this);
        this.topSpaceHolder = this.findViewById(R.id.top_space_holder);
        this.leftSpaceHolder = this.findViewById(R.id.left_space_holder);
        this.rightSpaceHolder = this.findViewById(R.id.right_space_holder);
        this.bottomSpaceHolder = this.findViewById(R.id.bottom_space_holder);
        this.horizontalContainer = this.findViewById(R.id.horizontal_container);
        this.viewfinderTopSpaceHolder = this.findViewById(R.id.viewfinder_top_space_holder);
        this.viewfinderLeftSpaceHolder = this.findViewById(R.id.viewfinder_left_space_holder);
        this.viewfinderRightSpaceHolder = this.findViewById(R.id.viewfinder_right_space_holder);
        this.viewfinderBottomSpaceHolder = this.findViewById(R.id.viewfinder_bottom_space_holder);
        this.viewfinderHorizontalContainer = this.findViewById(R.id.viewfinder_horizontal_container);
        this.scanMessageHolder = this.findViewById(R.id.scan_message_holder);
        this.scanMessageLeftSpaceHolder = this.findViewById(R.id.scan_message_left_space_holder);
        this.scanMessageRightSpaceHolder = this.findViewById(R.id.scan_message_right_space_holder);
        this.roiWindow = this.findViewById(R.id.roi_window);
        this.viewfinder = this.findViewById(R.id.viewfinder);
    }

    public RoiOverlayView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Expects the region's fields as fractions of this view, with X and Y measured from the left
     * and top. It is package-private so the animation listener can restore a region on cancel.
     */
    final void applyScanningRegion(final Rectangle region) {
        float[] toCheck = new float[] {
                region.getX() - VIEWFINDER_DISTANCE,
                region.getY() - VIEWFINDER_DISTANCE,
                region.getX() + region.getWidth() + VIEWFINDER_DISTANCE,
                region.getY() + region.getHeight() + VIEWFINDER_DISTANCE,
        };
        // An edge out of range is only logged, once per offending edge, and the weights are
        // applied anyway.
        for (float f : toCheck) {
            if (f > 1 || f < 0) {
                Log.w(this, "Illegal scanning region: (X, Y, W, H) = ({}, {}, {}, {}). Allowed scanning region intervals are: X and Y in [{}, {}];(X + Width + {}) < 1.0 and (Y + Height + {}) < 1.0.", region.getX(), region.getY(), region.getWidth(), region.getHeight(), VIEWFINDER_DISTANCE, 1 - VIEWFINDER_DISTANCE, VIEWFINDER_DISTANCE, VIEWFINDER_DISTANCE);
            }
        }
        // The weights top y, middle height and bottom 1 - (y + height) sum to 1, so each view gets
        // that share of the height; the default region gives 0.34, 0.13 and 0.53.
        topSpaceHolder.setLayoutParams(
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, region.getY()));
        bottomSpaceHolder.setLayoutParams(
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f - (region.getY() + region.getHeight())));

        horizontalContainer.setLayoutParams(
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, region.getHeight()));

        leftSpaceHolder.setLayoutParams(
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, region.getX()));
        rightSpaceHolder.setLayoutParams(
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f - (region.getX() + region.getWidth())));

        roiWindow.setLayoutParams(
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, region.getWidth()));

        // The viewfinder uses the same scheme widened by VIEWFINDER_DISTANCE on each side; with
        // the default region its top, middle and bottom weights are 0.32, 0.17 and 0.51.
        viewfinderTopSpaceHolder.setLayoutParams(
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, region.getY() - VIEWFINDER_DISTANCE));
        viewfinderBottomSpaceHolder.setLayoutParams(
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f - (region.getY() + region.getHeight() + VIEWFINDER_DISTANCE)));

        viewfinderHorizontalContainer.setLayoutParams(
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, region.getHeight() + VIEWFINDER_DISTANCE * 2f));

        viewfinderLeftSpaceHolder.setLayoutParams(
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, region.getX() - VIEWFINDER_DISTANCE));
        viewfinderRightSpaceHolder.setLayoutParams(
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f - (region.getX() + region.getWidth() + VIEWFINDER_DISTANCE)));

        viewfinder.setLayoutParams(
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, region.getWidth() + VIEWFINDER_DISTANCE * 2f));

        // difference between the left and the right margin of the region
        float rightXNorm = (region.getX() * 2f) + region.getWidth();
        // With x 0.05 and width 0.6, xdiff is -0.3, so the right spacer gets 0.3 and the message
        // 0.7. That puts the message centre at 0.35, the same as the region's centre.
        float xdiff = rightXNorm - 1f;

        if (xdiff < 0) {
            scanMessageRightSpaceHolder.setLayoutParams(
                    new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, -xdiff));
        } else {
            scanMessageLeftSpaceHolder.setLayoutParams(
                    new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, xdiff));
        }

        // With the default region xdiff is 0, so the left spacer gets weight 0 and the message
        // spans the full width.
        scanMessageHolder.setLayoutParams(
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f - Math.abs(xdiff)));
        this.scanningRegion = region;
    }

    public RoiOverlayView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    /**
     * Implemented by callers of setScanningRegionAnimated to learn when the animation has ended or
     * been canceled.
     */
    public interface RoiAnimationCallback {
        public void onAnimationFinish();
    }

}
