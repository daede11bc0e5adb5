package o;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;

import com.microblink.library.R;

/**
 * Horizontal {@link LinearLayout} that switches to vertical orientation when it cannot fit its children horizontally.
 * Reverses the order of its children whenever the orientation changes.
 */
public class StackableLinearLayout extends LinearLayout {

    private boolean allowStacking;
    private boolean stacked;
    /**
     * Starts at -1 so the first measure always counts as a width increase, and any real width is
     * larger.
     */
    private int lastWidth = -1;

    public StackableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ButtonBarLayout);
        ViewCompat.saveAttributeDataForStyleable(this, context, R.styleable.ButtonBarLayout, attrs, ta, 0, 0);
        allowStacking = ta.getBoolean(R.styleable.ButtonBarLayout_allowStacking, true);
        ta.recycle();

        // A layout declared vertical starts in the stacked state, but only when stacking is
        // allowed.
        if (getOrientation() == VERTICAL) {
            setStacked(allowStacking);
        }
    }

    public void setAllowStacking(boolean allow) {
        if (allowStacking != allow) {
            allowStacking = allow;
            // Turning stacking off forces the layout back to horizontal. Turning it on waits for
            // the next measure to decide.
            if (!allowStacking && stacked) {
                setStacked(false);
            }
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int minimalHeight = 0;

        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        // check if the layout can go back to horizontal orientation
        if (allowStacking) {
            // Horizontal is retried only when the width grows. At the same or a smaller width the
            // current orientation is kept, so the layout does not flip on every pass.
            if (parentWidth > lastWidth) {
                // check only in case parent width is increased - then try setting horizontal orientation
                if (stacked) {
                    setStacked(false);
                }
            }
            lastWidth = parentWidth;
        }

        // first measure with horizontal orientation
        int initialWidthMeasureSpec = widthMeasureSpec;
        boolean hasPerformedAdditionalMeasure = false;
        // With an EXACTLY width, LinearLayout never reports MEASURED_STATE_TOO_SMALL. Measuring
        // with AT_MOST at the same size lets the overflow check below see it.
        if (!stacked && View.MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            initialWidthMeasureSpec = MeasureSpec.makeMeasureSpec(parentWidth, MeasureSpec.AT_MOST);
            hasPerformedAdditionalMeasure = true;
        }
        super.onMeasure(initialWidthMeasureSpec, heightMeasureSpec);

        // check if LinearLayout needs to be vertically oriented
        if (allowStacking && !stacked && (getMeasuredWidthAndState() & MEASURED_STATE_MASK) == MEASURED_STATE_TOO_SMALL) {
            setStacked(true);

            // mark that additional measurement is needed after the orientation has changed
            hasPerformedAdditionalMeasure = true;
        }

        // A second pass with the caller's spec is needed after the AT_MOST substitution or an
        // orientation change, so the final measured size obeys the original spec.
        if (hasPerformedAdditionalMeasure) {
            // finish additional measurement with the original width spec
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

        // determine first visible child
        int firstVisibleElemIndex = -1, childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (getChildAt(i).getVisibility() == View.VISIBLE) {
                firstVisibleElemIndex = i;
                break;
            }
        }

        if (firstVisibleElemIndex >= 0) {
            // if that view is set, extract its height and margins
            View firstVisibleElem = getChildAt(firstVisibleElemIndex);
            LinearLayout.LayoutParams params = (LayoutParams) firstVisibleElem.getLayoutParams();
            // Example: paddingTop 8, child height 48, margins 4 and 4 give 64. Horizontal then
            // adds paddingBottom 8, giving 72.
            minimalHeight = getPaddingTop() + firstVisibleElem.getMeasuredHeight() +
                    params.topMargin + params.bottomMargin;

            // when stacked, only the top padding of the second visible child plus 16dp is added
            if (stacked) {
                int secondVisibleElemIndex = -1;
                for (int i = firstVisibleElemIndex + 1, totalChildren = getChildCount(); i < totalChildren; i++) {
                    if (getChildAt(i).getVisibility() == View.VISIBLE) {
                        secondVisibleElemIndex = i;
                        break;
                    }
                }

                if (secondVisibleElemIndex >= 0) {
                    // if such, get its padding and account for it
                    minimalHeight += getChildAt(secondVisibleElemIndex).getPaddingTop() + (int) (16 * getResources().getDisplayMetrics().density);
                }
            } else {
                // for horizontal, append bottom padding to the top element height
                minimalHeight += getPaddingBottom();
            }
        }

        // update minimum height only if needed
        if (ViewCompat.getMinimumHeight(this) != minimalHeight) {
            setMinimumHeight(minimalHeight);
            // A spec of 0 is UNSPECIFIED with size 0. Measure again so the new minimum height is
            // reflected in the measured size.
            if (heightMeasureSpec == 0) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        }
    }

    // switches this LinearLayout's orientation to vertical or horizontal depending on given value
    private void setStacked(boolean stack) {
        // Does nothing when the state is unchanged, so children are never reversed twice.
        if (stacked != stack) {

            // cannot stack vertically if allowStacking is false
            if (stack && !allowStacking) {
                // Stacking is refused while not allowed. The orientation stays as it is.
                return;
            }

            stacked = stack;

            // set orientation
            setOrientation(stacked ? VERTICAL : HORIZONTAL);

            // set gravity appropriately
            setGravity(stacked ? Gravity.END : Gravity.BOTTOM);

            // handle spacer
            View spacer = findViewById(R.id.spacer);
            if (spacer != null) {
                // GONE takes no room in the vertical stack. INVISIBLE keeps the spacer's room in
                // the horizontal row.
                spacer.setVisibility(stacked ? View.GONE : View.INVISIBLE);
            }

            // reverse the order of the children
            for (int i = getChildCount() - 2; i >= 0; i--) {
                bringChildToFront(getChildAt(i));
            }
        }
    }

}
