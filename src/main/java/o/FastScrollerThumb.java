/*
 * Draws fading vertical and horizontal scrollbars over a RecyclerView and lets the user drag their
 * thumbs to scroll it. The scroll listener works out each bar's visibility, thumb center and thumb
 * length from the view's scroll range and offset. It then moves the state machine to visible,
 * which starts a fade-in and posts a delayed hide. onDrawOver caches the view size and paints
 * tracks and thumbs until the fade is fully out. The touch callbacks claim a down event on a
 * thumb, enter the dragging state and turn each move into a proportional scrollBy. Two fields run
 * side by side: state (hidden, visible, dragging) drives the hide timers and touch handling, while
 * animationState follows the alpha animator.
 */
package o;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.MotionEvent;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Class responsible to animate and provide a fast scroller.
 */
final class FastScrollerThumb extends RecyclerView.ItemDecoration implements RecyclerView.OnItemTouchListener {
    private static final int[] PRESSED_STATE = new int[]{android.R.attr.state_pressed};
    private static final int[] EMPTY_STATE = new int[]{};

    private static final int DRAG_NONE = 0;
    private static final int DRAG_X = 1;
    private static final int DRAG_Y = 2;

    private static final int HIDE_DELAY_AFTER_VISIBLE_MS = 1500;
    private static final int HIDE_DELAY_AFTER_DRAGGING_MS = 1200;
    private static final int HIDE_DURATION_MS = 500;

    private static final int STATE_HIDDEN = 0;
    private static final int STATE_VISIBLE = 1;
    private static final int STATE_DRAGGING = 2;

    private static final int ANIMATION_STATE_OUT = 0;
    private static final int ANIMATION_STATE_FADING_IN = 1;
    private static final int ANIMATION_STATE_IN = 2;
    private static final int ANIMATION_STATE_FADING_OUT = 3;

    /**
     * One of the ANIMATION_STATE_* values: out means nothing is painted, in means fully opaque,
     * and the two fading values mean showHideAnimator is running toward 1 or toward 0.
     */
    int animationState = ANIMATION_STATE_OUT;

    final StateListDrawable verticalThumb;
    final Drawable verticalTrack;
    private final StateListDrawable horizontalThumb;
    private final Drawable horizontalTrack;

    /**
     * Thumb and track thicknesses are fixed in the constructor, while the thumb lengths below are
     * recomputed on every scroll.
     */
    private final int verticalThumbWidth;
    int verticalThumbHeight;
    private final int verticalTrackWidth;

    private final int horizontalThumbHeight;
    int horizontalThumbWidth;
    private final int horizontalTrackHeight;

    /**
     * Last measured RecyclerView size, refreshed in onDrawOver; the scroll listener and the hit
     * tests read these cached values, not the live size.
     */
    int viewWidth = 0;
    int viewHeight = 0;
    boolean verticalVisible = false;
    boolean horizontalVisible = false;

    /**
     * A scrollbar shows only when the view length reaches minimumOffset; edgeOffset insets both
     * ends of the drag range.
     */
    final int minimumOffset;
    private final int edgeOffset;

    int state = STATE_HIDDEN;
    private int dragType = DRAG_NONE;

    /**
     * Thumb centers in view pixels along each scroll axis, recomputed by the scroll listener.
     */
    int verticalThumbCenterY;
    int horizontalThumbCenterX;

    /**
     * Reused [min, max] clamp ranges for a drag, refilled on each move event.
     */
    private final int[] verticalDragBounds = new int[2];
    private final int[] horizontalDragBounds = new int[2];

    /**
     * Alpha runs from 0 (hidden) to 1 (opaque); every restart begins at the current animated
     * value, so a reversed fade does not jump.
     */
    final ValueAnimator showHideAnimator = ValueAnimator.ofFloat(0, 1);

    /**
     * Position along the drag axis at which the last move was handled, so each move scrolls only
     * by the distance since then.
     */
    private float downX;
    private float downY;
    // Fades the scrollbars out after a delay
    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            final FastScrollerThumb value = FastScrollerThumb.this;
            // Posted by setState with a delay. A fade-in in progress is cancelled and turned into
            // a fade-out from its current alpha; a bar that is out or already fading out is left
            // alone.
            switch (value.animationState) {
                case ANIMATION_STATE_FADING_IN:
                    // Cancelling fires VisibilityListener.onAnimationCancel, so the end callback
                    // that follows is skipped and does not mark the bar as in.
                    value.showHideAnimator.cancel();
                    //$FALL-THROUGH$
                case ANIMATION_STATE_IN: {
                    value.animationState = ANIMATION_STATE_FADING_OUT;
                    final ValueAnimator valueAnimator = value.showHideAnimator;
                    // Starting from the current value keeps alpha continuous; e.g. cancelled at
                    // 0.6, the fade-out runs from 0.6 to 0 over 500 ms.
                    valueAnimator.setFloatValues((Float) valueAnimator.getAnimatedValue(), 0);
                    value.showHideAnimator.setDuration(HIDE_DURATION_MS);
                    value.showHideAnimator.start();
                    break;
                }
                default: {
                    break;
                }
            }
        }
    };
    private final RecyclerView.OnScrollListener scrollListener =
            new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    final FastScrollerThumb value = FastScrollerThumb.this;
                    final int scrollX = recyclerView.computeHorizontalScrollOffset();
                    final int scrollY = recyclerView.computeVerticalScrollOffset();
                    // A bar shows when the content range exceeds the view length and the view
                    // length is at least minimumOffset.
                    final int verticalScrollExtent = value.recyclerView.computeVerticalScrollRange();
                    final int verticalScrollOffset = value.viewHeight;
                    value.verticalVisible =
                            verticalScrollExtent - verticalScrollOffset > 0
                                    && verticalScrollOffset >= value.minimumOffset;
                    final int horizontalScrollExtent =
                            value.recyclerView.computeHorizontalScrollRange();
                    final int horizontalScrollOffset = value.viewWidth;
                    value.horizontalVisible =
                            horizontalScrollExtent - horizontalScrollOffset > 0
                                    && horizontalScrollOffset >= value.minimumOffset;
                    if (value.verticalVisible || value.horizontalVisible) {
                        if (value.verticalVisible) {
                            // Maps the middle of the visible window into the view; e.g. height
                            // 1000, range 4000, scrollY 1000 gives 1000 * (1000 + 500) / 4000 =
                            // 375.
                            value.verticalThumbCenterY =
                                    (int)
                                            (verticalScrollOffset
                                                    * (scrollY + verticalScrollOffset / 2F)
                                                    / verticalScrollExtent);
                            // Length is the visible share of the view, capped at the full length;
                            // with the same numbers 1000 * 1000 / 4000 = 250 pixels.
                            value.verticalThumbHeight =
                                    Math.min(
                                            verticalScrollOffset,
                                            verticalScrollOffset
                                                    * verticalScrollOffset
                                                    / verticalScrollExtent);
                        }
                        if (value.horizontalVisible) {
                            value.horizontalThumbCenterX =
                                    (int)
                                            (horizontalScrollOffset
                                                    * (scrollX + horizontalScrollOffset / 2F)
                                                    / horizontalScrollExtent);
                            value.horizontalThumbWidth =
                                    Math.min(
                                            horizontalScrollOffset,
                                            horizontalScrollOffset
                                                    * horizontalScrollOffset
                                                    / horizontalScrollExtent);
                        }
                        // A dragging state is left as it is, so scrolling caused by a drag neither
                        // resets it nor schedules a hide.
                        if (value.state == STATE_HIDDEN || state == STATE_VISIBLE) {
                            value.setState(STATE_VISIBLE);
                        }
                    } else if (value.state != STATE_HIDDEN) {
                        // With nothing to show, a visible or dragging state drops to hidden.
                        value.setState(STATE_HIDDEN);
                    }
                }
            };

    RecyclerView recyclerView;

    /**
     * The RecyclerView must not be null, since setupCallbacks registers on it straight away.
     */
    FastScrollerThumb(
            RecyclerView recyclerView,
            StateListDrawable verticalThumbDrawable,
            Drawable verticalTrackDrawable,
            StateListDrawable horizontalThumbDrawable,
            Drawable horizontalTrackDrawable,
            int defaultWidth,
            int scrollbarMinimumRange,
            int margin) {
        this.verticalThumb = verticalThumbDrawable;
        this.verticalTrack = verticalTrackDrawable;
        this.horizontalThumb = horizontalThumbDrawable;
        this.horizontalTrack = horizontalTrackDrawable;
        // Each thickness is the larger of defaultWidth and the drawable's intrinsic width; e.g.
        // default 8 and intrinsic 4 gives 8.
        this.verticalThumbWidth = Math.max(defaultWidth, verticalThumbDrawable.getIntrinsicWidth());
        this.verticalTrackWidth = Math.max(defaultWidth, verticalTrackDrawable.getIntrinsicWidth());
        this.horizontalThumbHeight = Math.max(defaultWidth, horizontalThumbDrawable.getIntrinsicWidth());
        this.horizontalTrackHeight = Math.max(defaultWidth, horizontalTrackDrawable.getIntrinsicWidth());
        this.minimumOffset = scrollbarMinimumRange;
        this.edgeOffset = margin;

        this.verticalThumb.setAlpha(255);
        this.verticalTrack.setAlpha(255);

        // Both listeners are added once here and serve every restart of the same animator.
        this.showHideAnimator.addListener(new VisibilityListener());
        this.showHideAnimator.addUpdateListener(new AlphaUpdateListener());

        setRecyclerView(recyclerView);
    }

    /**
     * Turns the animator's 0..1 value into a 0..255 alpha for the vertical thumb and track, then
     * redraws; e.g. 0.5 gives 127.
     */
    final class AlphaUpdateListener
            implements ValueAnimator.AnimatorUpdateListener {
        @Override
        public void onAnimationUpdate(ValueAnimator valueAnimator) {
            final int animValue = (int) (255 * (Float) valueAnimator.getAnimatedValue());
            verticalThumb.setAlpha(animValue);
            verticalTrack.setAlpha(animValue);
            recyclerView.invalidate();
        }
    }

    final class VisibilityListener extends AnimatorListenerAdapter {

        /**
         * Set by a cancel so that the end callback following it is skipped; cleared there so the
         * next run's end is handled.
         */
        private boolean canceled = false;

        VisibilityListener() {}

        @Override
        public void onAnimationCancel(Animator animation) {
            canceled = true;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if (canceled) {
                canceled = false;
                return;
            }

            // An animation that ended at 0 has faded out, so the bar becomes hidden; any other end
            // value means a fade-in finished.
            final float animatedValue = (Float) showHideAnimator.getAnimatedValue();
            if (animatedValue == 0) {
                animationState = ANIMATION_STATE_OUT;
                setState(STATE_HIDDEN);
            } else {
                // Otherwise it should still be showing and nothing is left happening
                animationState = ANIMATION_STATE_IN;
                recyclerView.invalidate();
            }
        }
    }

    /**
     * Moves the three callbacks from the previous RecyclerView to the new one; passing the current
     * view returns early, so nothing is registered twice.
     */
    private void setRecyclerView(RecyclerView recyclerView) {
        final RecyclerView currentRecyclerView = this.recyclerView;
        if (currentRecyclerView == recyclerView) {
            return;
        }
        if (currentRecyclerView != null) {
            destroyCallbacks();
        }
        this.recyclerView = recyclerView;
        setupCallbacks();
    }

    /**
     * Entering dragging shows the pressed thumb and drops any pending hide. Every state except
     * hidden starts a fade-in if one is needed. Leaving dragging restores the normal thumb and
     * schedules a hide after 1200 ms, while becoming visible schedules one after 1500 ms. The new
     * state is stored last because these checks compare against the old one.
     */
    void setState(int state) {
        if (state == STATE_DRAGGING && this.state != STATE_DRAGGING) {
            verticalThumb.setState(PRESSED_STATE);
            cancelHide();
        }

        if (state == STATE_HIDDEN) {
            // Hidden starts no animation and only requests a redraw.
            recyclerView.invalidate();
        } else {
            startShowAnimation();
        }

        if (this.state == STATE_DRAGGING && state != STATE_DRAGGING) {
            verticalThumb.setState(EMPTY_STATE);
            // Removing first keeps at most one hide pending, so a new delay replaces the old one
            // instead of adding a second.
            cancelHide();
            recyclerView.postDelayed(hideRunnable, HIDE_DELAY_AFTER_DRAGGING_MS);
        } else if (state == STATE_VISIBLE) {
            cancelHide();
            recyclerView.postDelayed(hideRunnable, HIDE_DELAY_AFTER_VISIBLE_MS);
        }
        this.state = state;
    }

    /**
     * Fades in from the current alpha only when the bar is out or fading out; in or fading in is
     * left as it is.
     */
    private void startShowAnimation() {
        final int animationState = this.animationState;
        switch (animationState) {
            case ANIMATION_STATE_FADING_OUT: {
                // The cancel sets VisibilityListener's flag, so the cancelled fade-out's end does
                // not hide the bar.
                showHideAnimator.cancel();
            }
            //$FALL-THROUGH$
            case ANIMATION_STATE_OUT: {
                this.animationState = ANIMATION_STATE_FADING_IN;
                final ValueAnimator valueAnimator = showHideAnimator;
                valueAnimator.setFloatValues((Float) valueAnimator.getAnimatedValue(), 1);
                showHideAnimator.setDuration(HIDE_DURATION_MS);
                showHideAnimator.setStartDelay(0);
                showHideAnimator.start();
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * destroyCallbacks removes exactly these three registrations and also any pending hide.
     */
    private void setupCallbacks() {
        recyclerView.addItemDecoration(this);
        recyclerView.addOnItemTouchListener(this);
        recyclerView.addOnScrollListener(scrollListener);
    }

    private void destroyCallbacks() {
        recyclerView.removeItemDecoration(this);
        recyclerView.removeOnItemTouchListener(this);
        recyclerView.removeOnScrollListener(scrollListener);
        cancelHide();
    }

    @Override
    public void onDrawOver(Canvas canvas,
               RecyclerView parent,
               RecyclerView.State state) {
        // A size change, such as the first draw with a nonzero size, stores the new size and hides
        // without painting this frame; thumbs are placed again on the next scroll.
        if (viewWidth != recyclerView.getWidth() || viewHeight != recyclerView.getHeight()) {
            viewWidth = recyclerView.getWidth();
            viewHeight = recyclerView.getHeight();
            // Size changed: hide the scrollbars until the next scroll
            setState(STATE_HIDDEN);
            return;
        }
        // Nothing is painted once the fade has fully finished.
        if (animationState == ANIMATION_STATE_OUT) {
            return;
        }
        if (verticalVisible) {
            drawVerticalScrollbar(canvas);
        }
        if (horizontalVisible) {
            drawHorizontalScrollbar(canvas);
        }
    }

    /**
     * Every canvas translation and scale is undone afterwards, so later decorations see the canvas
     * unchanged.
     */
    private void drawVerticalScrollbar(Canvas canvas) {
        // The local viewWidth is the left edge of the thumb column in left-to-right layout.
        final int viewWidth = this.viewWidth - verticalThumbWidth;
        // Thumb top from its center; e.g. center 375 and height 250 gives 250.
        final int top = verticalThumbCenterY - verticalThumbHeight / 2;

        verticalThumb.setBounds(0, 0, verticalThumbWidth, verticalThumbHeight);
        verticalTrack.setBounds(0, 0, verticalTrackWidth, viewHeight);

        // In right-to-left layout the track stays at x = 0 and the thumb is mirrored: translating
        // by its width and scaling x by -1 draws it over 0..width. The scale is undone before the
        // translation, the reverse of the order in which they were applied.
        if (isLayoutRTL()) {
            verticalTrack.draw(canvas);
            canvas.translate(verticalThumbWidth, top);
            canvas.scale(-1, 1);
            verticalThumb.draw(canvas);
            canvas.scale(-1, 1);
            canvas.translate(-verticalThumbWidth, -top);
        } else {
            canvas.translate(viewWidth, 0);
            verticalTrack.draw(canvas);
            canvas.translate(0, top);
            verticalThumb.draw(canvas);
            canvas.translate(-viewWidth, -top);
        }
    }

    private void drawHorizontalScrollbar(Canvas canvas) {
        // The horizontal bar sits along the bottom edge, and its track spans the full cached view
        // width.
        final int viewHeight = this.viewHeight - horizontalThumbHeight;
        final int left = horizontalThumbCenterX - horizontalThumbWidth / 2;

        horizontalThumb.setBounds(0, 0, horizontalThumbWidth, horizontalThumbHeight);
        horizontalTrack.setBounds(0, 0, viewWidth, horizontalTrackHeight);

        canvas.translate(0, viewHeight);
        horizontalTrack.draw(canvas);
        canvas.translate(left, 0);
        horizontalThumb.draw(canvas);
        canvas.translate(-left, -viewHeight);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean touchEvent) {
        // No-op
    }

    /**
     * Intercepts only a down event on a thumb while visible, which starts a drag; when both thumbs
     * are hit the horizontal one wins. While dragging it returns true, so the rest of the gesture
     * reaches onTouchEvent instead of scrolling the list; when hidden it never intercepts.
     */
    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent ev) {
        if (state == STATE_VISIBLE) {
            final boolean insideVerticalThumb = isPointOnVerticalThumb(ev.getX(), ev.getY());
            final boolean insideHorizontalThumb = isPointOnHorizontalThumb(ev.getX(), ev.getY());
            if (ev.getAction() == MotionEvent.ACTION_DOWN
                    && (insideVerticalThumb || insideHorizontalThumb)) {
                if (insideHorizontalThumb) {
                    dragType = DRAG_X;
                    // The down position is truncated to whole pixels before it is stored.
                    downX = (int) ev.getX();
                } else if (insideVerticalThumb) {
                    dragType = DRAG_Y;
                    downY = (int) ev.getY();
                }
                setState(STATE_DRAGGING);
                return true;
            }
        } else {
            return state == STATE_DRAGGING;
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent me) {
        // Touch is ignored entirely while hidden.
        if (state == STATE_HIDDEN) {
            return;
        }
        // A down on a thumb also starts a drag here, with the same horizontal-first choice as in
        // onInterceptTouchEvent.
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
            final boolean insideVerticalThumb = isPointOnVerticalThumb(me.getX(), me.getY());
            final boolean insideHorizontalThumb = isPointOnHorizontalThumb(me.getX(), me.getY());
            if (insideVerticalThumb || insideHorizontalThumb) {
                if (insideHorizontalThumb) {
                    dragType = DRAG_X;
                    downX = (int) me.getX();
                } else if (insideVerticalThumb) {
                    dragType = DRAG_Y;
                    downY = (int) me.getY();
                }
                setState(STATE_DRAGGING);
            }
        } else if (me.getAction() == MotionEvent.ACTION_UP && state == STATE_DRAGGING) {
            // Lifting the finger ends the drag; setState still sees the old dragging state and
            // schedules the 1200 ms hide.
            downY = 0;
            downX = 0;
            setState(STATE_VISIBLE);
            dragType = DRAG_NONE;
        } else if (me.getAction() == MotionEvent.ACTION_MOVE && state == STATE_DRAGGING) {
            // Keeps the bar shown if a fade-out began during the drag.
            startShowAnimation();
            if (dragType == DRAG_X) {
                final float x = me.getX();
                horizontalDragBounds[0] = edgeOffset;
                // The drag range is the view width inset by edgeOffset at both ends, and the
                // finger position is clamped into it.
                horizontalDragBounds[1] = viewWidth - edgeOffset;
                final float dragPosition = Math.max(
                        horizontalDragBounds[0],
                        Math.min(horizontalDragBounds[1], x));

                // When the thumb center is already within 2 pixels of the clamped finger position,
                // the move is dropped and downX stays as it was.
                final boolean movingEnough =
                        Math.abs(horizontalThumbCenterX - dragPosition) < 2;
                if (movingEnough) {
                    return;
                }

                final int scrollAmount = calculateScrollDelta(
                        downX,
                        dragPosition,
                        horizontalDragBounds,
                        recyclerView.computeHorizontalScrollRange(),
                        recyclerView.computeHorizontalScrollOffset(),
                        viewWidth);
                if (scrollAmount != 0) {
                    recyclerView.scrollBy(scrollAmount, 0);
                }
                // Storing the clamped position makes the next move scroll only by the new
                // distance.
                downX = dragPosition;
            }
            if (dragType == DRAG_Y) {
                final float y = me.getY();
                verticalDragBounds[0] = edgeOffset;
                // Same steps as the horizontal case along y, using the vertical range and offset.
                verticalDragBounds[1] = viewHeight - edgeOffset;
                final float dragPosition = Math.max(
                        verticalDragBounds[0],
                        Math.min(verticalDragBounds[1], y));

                final boolean movingEnough =
                        Math.abs(verticalThumbCenterY - dragPosition) < 2;
                if (movingEnough) {
                    return;
                }

                final int scrollAmount = calculateScrollDelta(
                        downY,
                        dragPosition,
                        verticalDragBounds,
                        recyclerView.computeVerticalScrollRange(),
                        recyclerView.computeVerticalScrollOffset(),
                        viewHeight);
                if (scrollAmount != 0) {
                    recyclerView.scrollBy(0, scrollAmount);
                }
                downY = dragPosition;
            }
        }
    }

    /**
     * Scales a finger movement by the ratio of scrollable distance to drag range. E.g. bounds [10,
     * 990], range 4000 and view 1000: a move from 200 to 298 is 98 / 980 = 0.1 of the track, so it
     * scrolls 0.1 * 3000 = 300 pixels.
     */
    private static int calculateScrollDelta(
            float previousPosition,
            float currentPosition,
            int[] clamps,
            int scrollExtent,
            int scrollOffset,
            int viewLength) {
        final int dragTrackSpace = clamps[1] - clamps[0];
        // An empty drag range returns 0 instead of dividing by zero.
        if (dragTrackSpace == 0) {
            return 0;
        }

        final int scrollTrackSpace = scrollExtent - viewLength;
        final float pos = dragTrackSpace;
        final float pos1 = currentPosition - previousPosition;
        final float pos2 = (pos1 / pos);
        final float pos3 = scrollTrackSpace;
        final float pos4 = pos2 * pos3;
        // The cast truncates toward zero, so very small moves scroll nothing.
        final int scrollDelta = (int) pos4;
        final int returnValue = scrollOffset + scrollDelta;
        // A move that would put the offset at or past the scrollable limit, or below 0, scrolls
        // nothing rather than being clamped; e.g. offset 2800 plus 300 gives 3100 ≥ 3000, so 0.
        if (returnValue >= scrollTrackSpace || returnValue < 0) {
            return 0;
        }
        return scrollDelta;
    }

    private boolean isLayoutRTL() {
        // 1 is ViewCompat.LAYOUT_DIRECTION_RTL.
        return ViewCompat.getLayoutDirection(recyclerView) == 1;
    }

    private boolean isPointOnVerticalThumb(float x, float y) {
        // Uses the cached view size and the thumb geometry from the last scroll. In right-to-left
        // layout x must lie within half the thumb width of the left edge; otherwise it must lie in
        // the thumb column on the right. y must lie within the thumb's length around its center.
        return (isLayoutRTL() ? x <= verticalThumbWidth / 2
                : x >= viewWidth - verticalThumbWidth)
                        && y >= verticalThumbCenterY - verticalThumbHeight / 2
                        && y <= verticalThumbCenterY + verticalThumbHeight / 2;
    }

    private boolean isPointOnHorizontalThumb(float x, float y) {
        // Accepts points in the bottom band as tall as the thumb and within the thumb's extent
        // around its center.
        return y >= viewHeight - horizontalThumbHeight
                && x >= horizontalThumbCenterX - horizontalThumbWidth / 2
                && x <= horizontalThumbCenterX + horizontalThumbWidth / 2;
    }

    private void cancelHide() {
        // Drops any hideRunnable still queued on the view.
        recyclerView.removeCallbacks(hideRunnable);
    }
}
