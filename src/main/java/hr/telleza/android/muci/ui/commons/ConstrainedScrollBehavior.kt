/*
 * Measures the scrolling content under an AppBarLayout: a MATCH_PARENT view gets the height left
 * beside the app bar, or its own taller content height, capped at the parent's height, while
 * ConstrainedChild views and views with other heights keep the stock ScrollingViewBehavior
 * measuring. Any spare vertical room then becomes the minimum height of the app bar's
 * exit-until-collapsed child.
 */
package hr.telleza.android.muci.ui.commons

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.max
import o.ConstrainedChild
import o.ConstraintUtils

class ConstrainedScrollBehavior(context: Context?, attrs: AttributeSet?) : AppBarLayout.ScrollingViewBehavior(context, attrs) {
    /**
     * -1 means not yet cached; it is filled once, on the first measure that finds an app bar, and
     * never refreshed afterwards.
     */
    private var appBarMinHeight = -1

    override fun onMeasureChild(
        parent: CoordinatorLayout,
        view: View,
        parentWidthMeasureSpec: Int,
        widthUsed: Int,
        parentHeightMeasureSpec: Int,
        heightUsed: Int
    ): Boolean {
        if (view is ConstrainedChild) {
            return super.onMeasureChild(parent, view, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed)
        } else if (view.layoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT) {
            // Takes the first AppBarLayout in the list the parent returns for this view; with
            // none, the chain yields null and measuring falls through to the default call at the
            // end.
            parent.`MediaBrowserCompat$CustomActionResultReceiver`(view)
                .let { list ->
                    var found: AppBarLayout? = null
                    list.find {
                        if (it is AppBarLayout) {
                            found = it
                            return@find true
                        }
                        return@find false
                    }
                    return@let found
                }?.let { appBar ->
                    fun AppBarLayout.getBehavior() = (this.layoutParams as CoordinatorLayout.LayoutParams).behavior as AppBarLayout.Behavior

                    if (appBar.getBehavior().read() == 0) {
                        // force scroll
                        appBar.getBehavior().write(-1)
                    }

                    if (appBarMinHeight == -1) {
                        // cache appbar's min height
                        appBarMinHeight = appBar.measuredHeight - appBar.`MediaBrowserCompat$MediaItem`()
                    }

                    if (ConstraintUtils.isConstrained(appBar) && !ConstraintUtils.isConstrained(view)) {
                        // constrain this box if the appbar is constrained
                        ConstraintUtils.setConstrained(view, true)

                        // Rechecked because setting the flag may not take; if it did, returning
                        // true keeps the previous measurement and the requested layout redoes the
                        // pass.
                        if (ConstraintUtils.isConstrained(view)) {
                            // re-layout with a fixed height for correct measurement
                            view.requestLayout()
                            return true
                        }
                    }
                    // measure the scrolling child with generous space

                    // calculate available height (for children)
                    val availableHeight = View.MeasureSpec.getSize(parentHeightMeasureSpec).let {
                        // A spec size of 0 falls back to the parent's current height.
                        if (it == 0) parent.height else it
                    }
                    // current appbar height
                    val appBarHeight = appBar.measuredHeight
                    // measure this view without a height limit
                    parent.onMeasureChild(view, parentWidthMeasureSpec, widthUsed, View.MeasureSpec.makeMeasureSpec(0, 0), heightUsed)
                    val viewHeight = view.measuredHeight

                    // Example with 1000 available and a 300 app bar: content of 500 gets max(700,
                    // 500) = 700, while content of 1200 gets 1200 capped to 1000.
                    val newHeight = max(availableHeight - appBarHeight, viewHeight).coerceAtMost(availableHeight)
                    val heightSpec = View.MeasureSpec.makeMeasureSpec(newHeight, View.MeasureSpec.EXACTLY)

                    // Re-measures with an EXACTLY spec only when the unconstrained height differs,
                    // so an unchanged height costs a single pass.
                    if (newHeight != viewHeight) {
                        // height changed, measure again
                        parent.onMeasureChild(view, parentWidthMeasureSpec, widthUsed, heightSpec, heightUsed)
                    }

                    val spareHeight = availableHeight - newHeight

                    // True whenever newHeight is non-zero; in the 700 example spare is 300, and
                    // with a cached app bar minimum of 56 the collapsing child gets max(56, 300) =
                    // 300.
                    if (spareHeight != availableHeight) {
                        val minHeight = max(appBarMinHeight, spareHeight)
                        // there is spare room for the appbar: give its collapsing child that min height
                        var collapsingChild: View? = null
                        // Scans children in order and stops at the first one without SCROLL, so
                        // only a child before that point carrying EXIT_UNTIL_COLLAPSED is chosen,
                        // and none may be found.
                        for (i in 0 until appBar.childCount) {
                            val child = appBar.getChildAt(i)
                            val flags = (child.layoutParams as AppBarLayout.LayoutParams).scrollFlags
                            if (flags and AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL == 0) {
                                // the flags are not set, appbar cannot close (beyond its min height)
                                break
                            }
                            if (flags and AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED != 0) {
                                collapsingChild = child
                                break
                            }
                        }

                        collapsingChild?.minimumHeight = minHeight
                        return true
                    }

                    // A newHeight of zero leaves the app bar untouched but still reports the child
                    // as measured.
                    return true
                }
        }

        // Reached for views whose height is not MATCH_PARENT and when no AppBarLayout was found.
        return super.onMeasureChild(parent, view, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed)
    }
}
