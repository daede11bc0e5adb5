/*
 * Inflates a card-scanning overlay into this RelativeLayout, keeps references to its child views,
 * and resizes spacer views around the scan frame as size and orientation change. In landscape,
 * onSizeChanged measures the manual-entry view and lifts the top buttons. onLayout then copies
 * that measured height into the bottom spacer. setIsForVerticalCard switches the frame's aspect
 * ratio between two dimen resources and requests a new layout. In portrait that layout also widens
 * the side spacers for a vertical card.
 */
package com.microblink.fragment.overlay.blinkcard;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.microblink.library.R;
import com.microblink.view.layout.AspectRatioFrameLayout;
import com.microblink.view.viewfinder.ScanLineViewfinder;

import util.ColorResolver;

public class BlinkCardOverlayLayout extends RelativeLayout {

    private final FrameLayout topButtonsContainer;
    private final TextView manualEntryView;
    private final ImageView microblinkAdImage;
    private final ScanLineViewfinder scanLineViewfinder;
    private final View scanFramePaddingBottom;
    private final View scanFramePaddingLeft;
    private final View scanFramePaddingRight;
    private final AspectRatioFrameLayout scanFrameContainer;
    /**
     * Starts false, so the side spacers keep their inflated widths and the frame keeps its
     * inflated aspect ratio until setIsForVerticalCard is called.
     */
    private boolean isForVerticalCard = false;

    public BlinkCardOverlayLayout(Context context) {
        this(context, null, 0);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Spacer resizing runs only when this view's bounds changed. Each setLayoutParams call
        // below requests another layout, and on that pass the bounds are unchanged, so it does not
        // resize again.
        if (!changed) {
            return;
        }
        int orientation = getContext().getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // reduce padding
            topButtonsContainer.setPadding(topButtonsContainer.getPaddingLeft(), 0, topButtonsContainer.getPaddingRight(), topButtonsContainer.getPaddingBottom());
            // In a layout pass where the size changes, the framework calls onSizeChanged before
            // onLayout. So this height is the one measured there against the new width, and the
            // bottom spacer matches the manual-entry text.
            final ViewGroup.LayoutParams lp = scanFramePaddingBottom.getLayoutParams();
            lp.height = manualEntryView.getMeasuredHeight();
            scanFramePaddingBottom.setLayoutParams(lp);
        }
        if (isForVerticalCard && orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Each side spacer gets 15% of this view's width, e.g. l=0, r=1080 gives
            // (int)(0.15f*1080)=162 px on the left and 162 px on the right.
            int sidePaddingSize = (int)(0.15f * (r - l));
            ViewGroup.LayoutParams lpL = scanFramePaddingLeft.getLayoutParams();
            ViewGroup.LayoutParams lpR = scanFramePaddingRight.getLayoutParams();

            lpL.width = sidePaddingSize;
            lpR.width = sidePaddingSize;

            scanFramePaddingLeft.setLayoutParams(lpL);
            scanFramePaddingRight.setLayoutParams(lpR);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        int orientation = getContext().getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // measure manual entry for new width
            manualEntryView.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.UNSPECIFIED));
            // reduce padding of top button's left child
            View left = topButtonsContainer.getChildAt(0);
            // Assumes the container has at least one child; getChildAt(0) returns null on an empty
            // container.
            left.setPadding(left.getPaddingLeft(), 0, left.getPaddingRight(), left.getPaddingBottom());
            // move buttons to the top of the viewfinder
            topButtonsContainer.setY(scanLineViewfinder.getTop());
        }
    }

    public BlinkCardOverlayLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BlinkCardOverlayLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Inflating with this as the root attaches the layout's views here, which is why the
        // findViewById calls below can find them.
        inflate(context, R.layout.mb_overlay_blink_card, this);

        scanLineViewfinder = findViewById(R.id.scan_frame_layout);
        topButtonsContainer = findViewById(R.id.top_buttons_container);
        manualEntryView = findViewById(R.id.manual_entry);
        microblinkAdImage = findViewById(R.id.mbAdImg);

        scanFramePaddingBottom = findViewById(R.id.scanFramePaddingBottom);
        scanFramePaddingLeft = findViewById(R.id.scanFramePaddingLeft);
        scanFramePaddingRight = findViewById(R.id.scanFramePaddingRight);

        scanFrameContainer = findViewById(R.id.scan_frame_layout_container);

        // The flip-card holder gets its background from a color resource, resolved through
        // ColorResolver with this view's context.
        int flipCardHolderBackground = ColorResolver.getColor(getContext(), R.color.mb_background_flip_card);
        FrameLayout flipCardView = findViewById(R.id.flipCardView);
        flipCardView.setBackgroundColor(flipCardHolderBackground);
    }

    /**
     * Stores the flag read by onLayout and sets the frame container's aspect ratio from one of two
     * dimen resources. The resources are read as TypedValue floats, so they must be float-typed
     * values.
     */
    public void setIsForVerticalCard(boolean isForVerticalCard) {
        this.isForVerticalCard = isForVerticalCard;
        // put proper aspect ratio on FrameLayout container around ViewFinder
        if (isForVerticalCard) {
            TypedValue outValue = new TypedValue();
            getContext().getResources().getValue(R.dimen.mb_aspect_ratio_card_vertical, outValue, true);
            scanFrameContainer.setAspectRatio(outValue.getFloat());
        } else {
            TypedValue outValue = new TypedValue();
            getContext().getResources().getValue(R.dimen.mb_aspect_ratio_card_id1, outValue, true);
            scanFrameContainer.setAspectRatio(outValue.getFloat());
        }
        scanFrameContainer.invalidate();
        // Requesting layout lets onLayout re-run and apply the portrait side spacing for a
        // vertical card.
        requestLayout();
        invalidate();
    }

    /**
     * Takes a View visibility constant (VISIBLE, INVISIBLE or GONE) and applies it to the ad image
     * only.
     */
    public void setMicroblinkAdVisibility(int visibility) {
        microblinkAdImage.setVisibility(visibility);
    }
}
