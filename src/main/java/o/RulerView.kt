/*
 * Draws a row of page-indicator dots for a Pager, painting the selected page's dot with
 * activePaint and the others with inactivePaint. Only a window of maxVisibleDots dots
 * (firstVisible..lastVisible) is drawn at full size, and up to edgeDots dots beyond each end
 * shrink by halves. The pager callbacks update selectedPage and slide that window. dotsOffset, the
 * x of dot 0's centre, moves by one pitch (2 * radius + spacing) per step, animated by a
 * ValueAnimator when scrolling crosses the window edge. onMeasure must place dotsOffset before it
 * can be shifted, replacing its Integer.MIN_VALUE sentinel.
 */
package o

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

class RulerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr),
    Pager.AdapterObserver, Pager.DataSetInvalidatedListener, Pager.PageChangeListener {

    /**
     * shiftMode takes the ANIMATOR_* values and direction takes the SHIFT_* values; scaledRadius
     * animates radii only when the two agree. The duration is in milliseconds.
     */
    companion object {
        private const val ANIMATOR_TO_SHIFT_LEFT = 2000
        private const val ANIMATOR_TO_SHIFT_RIGHT = 2001
        private const val ANIMATOR_IDLE = 2002
        private const val SHIFT_LEFT = 1001
        private const val SHIFT_RIGHT = 1000
        private const val DEFAULT_ANIMATION_DURATION = 200
    }

    /**
     * Runs from 1 at the start of a shift animation to 0 at its end, so (1 - animationFraction) is
     * the progress that scaledRadius uses.
     */
    private var animationFraction = 0f
    private var selectedPage = 0
    private var pager: Pager? = null
    private var animator: ValueAnimator? = null
    private var direction: Int = 0
    private var pagerScrollState = 0

    private val inactivePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val activePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * X of the centre of dot 0; dot i sits i pitches to its right. Integer.MIN_VALUE means not yet
     * placed, and onMeasure then sets it from initialDotsOffset.
     */
    private var dotsOffset = Integer.MIN_VALUE
    private var shiftMode = ANIMATOR_IDLE
    private var radius: Float = 0.toFloat()
    private var spacing: Float = 0.toFloat()
    private var maxVisibleDots: Int = 0
    private var edgeDots: Int = 0
    /**
     * Inclusive indices of the full-size dots; after updateVisibleRange they span maxVisibleDots
     * entries.
     */
    private var firstVisible: Int = 0
    private var lastVisible: Int = 0

    /**
     * In the layout editor no attributes are read, so radius, spacing and the counts stay 0.
     */
    init {

        if (!isInEditMode) {

            val array = context.obtainStyledAttributes(attrs, StyleAttrs.Styleable.RulerView, defStyleAttr, 0)

            inactivePaint.style = Paint.Style.FILL
            inactivePaint.color = array.getColor(StyleAttrs.Styleable.colorInactive, 0)

            activePaint.style = Paint.Style.FILL
            activePaint.color = array.getColor(StyleAttrs.Styleable.colorActive, 0)

            radius = array.getDimension(StyleAttrs.Styleable.radius, 0f)
            spacing = array.getDimension(StyleAttrs.Styleable.spacing, 0f)
            maxVisibleDots = array.getInteger(StyleAttrs.Styleable.visibleCount, 0)
            edgeDots = array.getInteger(StyleAttrs.Styleable.edgeDots, 0)

            array.recycle()



            firstVisible = 0
            // With visibleCount 0 this gives the empty window 0..-1.
            lastVisible = maxVisibleDots - 1
        }
    }

    /**
     * Moves the listeners from the previous pager to the new one; a null argument throws only
     * after the old pager's listeners are removed.
     */
    fun setViewPagerWrapper(pagerWrapper: Pager?) {

        if (pager != null) {
            pager?.removeAdapterObserver(this)
            pager?.removeDataSetInvalidatedListener(this)
            try {
                pager?.removePageChangeListener(this)
            } catch (ex: Exception) {
            }

        }

        if (pagerWrapper == null) {
            throw IllegalStateException("ViewPager does not have adapter instance.")
        }
        pager = pagerWrapper
        if (pager != null) {
            pager?.addPageChangeListener(this)
            pager?.addDataSetInvalidatedListener(this)
            pager?.addAdapterObserver(this)
        }

        requestLayout()
        invalidate()
    }

    /**
     * Keeps at least one spacing of room at each side; onMeasure and initialDotsOffset read these
     * overrides.
     */
    override fun getPaddingLeft(): Int {
        return Math.max(super.getPaddingLeft().toFloat(), spacing).toInt()
    }

    override fun getPaddingRight(): Int {
        return Math.max(super.getPaddingRight().toFloat(), spacing).toInt()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (pager == null) {
            return
        }

        // With fewer than two pages nothing is drawn, not even the selected dot.
        val count = pager?.getPages() ?: 0
        if (count == 0) {
            return
        } else if (count == 1) {
            return
        }

        // The extra pixel leaves room for the selected dot, whose radius is one larger.
        val dotY = paddingTop + radius + 1
        if (inactivePaint.alpha != 0) {
            for (i in 0 until count) {
                // Only the window plus edgeDots on each side is drawn, and any dot whose centre
                // falls outside the view is skipped.
                if (i < (firstVisible - edgeDots)) {
                    continue
                } else if (i > (lastVisible + edgeDots)) {
                    break
                }

                val dotX = dotsOffset + i * (radius * 2 + spacing)
                if (dotX < 0 || dotX > width) {
                    continue
                }

                val dotRadius = scaledRadius(radius, i)
                canvas.drawCircle(dotX, dotY, dotRadius, inactivePaint)
            }
        }

        // The selected dot is painted last, over its inactive dot, and is drawn even when
        // inactivePaint is fully transparent.
        var cx = dotsOffset + selectedPage * (radius * 2 + spacing)
        canvas.drawCircle(cx, dotY, scaledRadius(radius, selectedPage), activePaint)
    }

    // Dots outside the visible range shrink by halves; the selected dot is enlarged by one pixel.
    private fun scaledRadius(baseRadius: Float, index: Int): Float {
        // Left of the window, radius halves per step outward: with radius 8, firstVisible - 1 gets
        // 8 / (2 shl 0) = 4 and firstVisible - 2 gets 8 / 4 = 2. Infix shl binds looser than
        // minus, so the whole difference is the shift amount.
        if (index < firstVisible) {
            // The window has moved right, so these dots shrink: the radius eases from target
            // (twice the settled size, plus one for the second dot out) at fraction 1 down to spec
            // at fraction 0.
            if (direction == SHIFT_LEFT && shiftMode == ANIMATOR_TO_SHIFT_LEFT) {
                val leftEdge = firstVisible - index - 1
                val spec = baseRadius / (2 shl leftEdge)
                var target = spec * 2

                if (leftEdge == 1) {
                    target++
                }
                target -= (target - spec) * (1f - animationFraction)
                return target
            } else if (direction == SHIFT_RIGHT && shiftMode == ANIMATOR_TO_SHIFT_RIGHT) {
                // The window has moved left, so these dots grow from half their settled size at
                // fraction 1 to base / (2 shl (leftEdge - 1)), the settled value, at fraction 0.
                val leftEdge = firstVisible - index
                val spec = baseRadius / (2 shl leftEdge)
                val target = baseRadius / (2 shl leftEdge - 1)
                return spec + (target - spec) * (1f - animationFraction)
            }

            return baseRadius / (2 shl firstVisible - index - 1)
        } else if (index > lastVisible) {

            // Right of the window the same halving applies (lastVisible + 1 gets base / 2). For a
            // left shift the radius grows from spec, half the settled size, to twice spec; for a
            // right shift it falls from twice spec to the settled spec.
            if (direction == SHIFT_LEFT && shiftMode == ANIMATOR_TO_SHIFT_LEFT) {
                val spec = baseRadius / (2 shl index - lastVisible)
                return spec + (spec * 2 - spec) * (1f - animationFraction)
            } else if (direction == SHIFT_RIGHT && shiftMode == ANIMATOR_TO_SHIFT_RIGHT) {
                val spec = baseRadius / (2 shl index - lastVisible - 1)
                return spec + spec * animationFraction
            }

            return baseRadius / (2 shl index - lastVisible - 1)
        } else if (index == selectedPage) {

            var spec = baseRadius + 1
            if (direction == SHIFT_LEFT && shiftMode == ANIMATOR_TO_SHIFT_LEFT) {
                val target = baseRadius / 2 + 1
                spec = target + (baseRadius + 1 - target) * (1f - animationFraction)
            } else if (direction == SHIFT_RIGHT && shiftMode == ANIMATOR_TO_SHIFT_RIGHT) {
                val target = baseRadius / 2 + 1
                spec = target + (baseRadius + 1 - target) * (1f - animationFraction)
            }

            return spec
        }

        return baseRadius
    }

    /**
     * Resetting to the sentinel makes the next onMeasure recompute the start position.
     */
    override fun onDataSetInvalidated() {
        dotsOffset = Integer.MIN_VALUE
        requestLayout()
        invalidate()
    }

    private fun animateTo(startX: Int, finalX: Int) {
        // Ending a running animation runs its end listener, which snaps dotsOffset to that
        // animation's finalX.
        if (animator != null && animator?.isRunning == true) {
            animator?.end()
        }
        animator = ValueAnimator.ofInt(startX, finalX)
        if (animator == null) {
            return
        }
        animator?.duration = DEFAULT_ANIMATION_DURATION.toLong()
        animator?.interpolator = AccelerateDecelerateInterpolator()
        // animatedValue moves from startX to finalX, so the fraction falls from 1 to 0; startX
        // 100, finalX 86 and value 93 give 0.5.
        animator?.addUpdateListener { animation ->
            val progress = animation.animatedValue as Int
            animationFraction = (progress - finalX) / (startX - finalX).toFloat()
            dotsOffset = progress
            invalidate()
        }

        animator?.addListener(object : Animator.AnimatorListener {
            // Clearing the shift makes scaledRadius return the settled sizes.
            override fun onAnimationEnd(animation: Animator) {
                shiftMode = ANIMATOR_IDLE
                dotsOffset = finalX
                animationFraction = 0f
                invalidate()
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationStart(animation: Animator) {}
        })
        animator?.start()
    }

    /**
     * Slides the window just far enough to put selectedPage at its edge: with 5 visible and window
     * 0..4, selecting 6 gives 2..6.
     */
    private fun updateVisibleRange() {
        if (selectedPage > lastVisible) {
            lastVisible = selectedPage
            firstVisible = lastVisible - (maxVisibleDots - 1)
        } else if (selectedPage < firstVisible) {
            firstVisible = selectedPage
            lastVisible = firstVisible + (maxVisibleDots - 1)
        }
    }

    /**
     * Expects the window bounds from before updateVisibleRange. It moves the dots one pitch for
     * each page the selection lies outside the old window: with radius 4, spacing 6, prevLast 4
     * and selection 6, dotsOffset moves left by 28.
     */
    private fun adjustDotsOffset(prevFirstVisible: Int, prevLastVisible: Int) {
        if (selectedPage < prevFirstVisible || selectedPage > prevLastVisible) {

            if (selectedPage < prevFirstVisible) {
                dotsOffset += ((prevFirstVisible - selectedPage) * (radius * 2 + spacing)).toInt()
            } else {
                dotsOffset -= ((selectedPage - prevLastVisible) * (radius * 2 + spacing)).toInt()
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        var widthMode = View.MeasureSpec.getMode(widthMeasureSpec)
        var widthSize = View.MeasureSpec.getSize(widthMeasureSpec)

        // Wrap-content width is the padding plus the visible dots. When there are hidden dots, the
        // hidden-dot strip is added twice, because initialDotsOffset minus (paddingLeft + radius)
        // equals that strip's width again.
        if (widthMode != View.MeasureSpec.EXACTLY && pager != null) {
            val visibleDots = Math.min(pager?.getPages() ?: 0, maxVisibleDots)
            val hiddenDots = hiddenDotCount()

            var width = 1f * (paddingLeft + paddingRight) + visibleDots * 2 * radius + (visibleDots - 1) * spacing
            if (hiddenDots > 0) {
                width += hiddenDots * radius * 2 + (hiddenDots - 1) * spacing + initialDotsOffset() - (paddingLeft + radius.toInt())
            }

            if (widthMode == View.MeasureSpec.AT_MOST) {
                widthSize = Math.min((width.toInt()), widthSize)
            } else {
                widthSize = width.toInt()
            }
        }

        var heightMode = View.MeasureSpec.getMode(heightMeasureSpec)
        var heightSize = View.MeasureSpec.getSize(heightMeasureSpec)
        if (heightMode != View.MeasureSpec.EXACTLY) {

            // Tall enough for the selected dot's radius + 1 on both sides.
            val height = (2 * (radius + 1) + paddingTop + paddingBottom).toInt()
            if (heightMode == View.MeasureSpec.AT_MOST) {
                heightSize = Math.min(height, heightSize)
            } else {
                heightSize = height
            }
        }

        setMeasuredDimension(widthSize, heightSize)

        // Only the first measure after a reset places the dots; later measures keep a scrolled
        // offset.
        if (dotsOffset == Integer.MIN_VALUE) {
            dotsOffset = initialDotsOffset()
        }
    }

    /**
     * Dot 0's centre sits radius in from the left padding. When pages exceed the window, it is
     * pushed right by the width of hiddenDotCount dots and the spacing between them.
     */
    private fun initialDotsOffset(): Int {
        var offset = (paddingLeft + radius.toInt())
        if ((pager?.getPages() ?: 0) <= maxVisibleDots) {
            return offset
        }
        val hiddenDots = hiddenDotCount()
        if (hiddenDots != 0) {
            offset += (hiddenDots * radius * 2 + (hiddenDots - 1) * spacing).toInt()
        }
        return offset
    }

    /**
     * Returns edgeDots when the pages fill both the window and the edge; otherwise it returns the
     * surplus over the window. With window 5 and edge 2, this gives 2 for 9 pages, 1 for 6 pages
     * and a negative count for 3 pages.
     */
    private fun hiddenDotCount(): Int {
        return if ((pager?.getPages() ?: 0) >= (maxVisibleDots + edgeDots)) edgeDots else (pager?.getPages() ?: 0) - maxVisibleDots
    }

    /**
     * Acts only while the pager's scroll state is idle, and moves the selection without animation.
     */
    override fun onPageSelected(position: Int) {
        // 0 is the idle scroll state
        if (pagerScrollState == 0) {
            // While dotsOffset is still the sentinel, adding to it in adjustDotsOffset would leave
            // a value that onMeasure no longer replaces. post queues the update on the main
            // thread's message queue instead, so a pending measure can run first.
            if (dotsOffset == Integer.MIN_VALUE) {
                post {
                    selectedPage = position
                    val prevFirst = firstVisible
                    val prevLast = lastVisible
                    updateVisibleRange()
                    adjustDotsOffset(prevFirst, prevLast)
                    invalidate()
                }
            } else {
                selectedPage = position
                val prevFirst = firstVisible
                val prevLast = lastVisible
                updateVisibleRange()
                adjustDotsOffset(prevFirst, prevLast)
                invalidate()
            }
        }
    }

    /**
     * Stored so that onPageSelected can tell whether a scroll is in progress.
     */
    override fun onPageScrollStateChanged(state: Int) {
        pagerScrollState = state
    }

    override fun onPageScrolled(position: Int, positionOffset: Float) {
        // If position is more than one page from the pager's current page, the selection jumps
        // there at once, with no animation.
        if (pager != null && Math.abs(pager?.getCurrentPage()!! - position) > 1) {
            selectedPage = pager?.getCurrentPage()!!
            val prevFirst = firstVisible
            val prevLast = lastVisible
            updateVisibleRange()

            adjustDotsOffset(prevFirst, prevLast)
            invalidate()
            return
        }

        // Dragging forward past the halfway point selects the next page; if that page lies past
        // the window, the window moves right and the dots slide left by one pitch.
        if (position == selectedPage) {

            if (positionOffset >= 0.5f && selectedPage + 1 < pager?.getPages() ?: 0) {
                direction = SHIFT_LEFT
                selectedPage++
                if (selectedPage > lastVisible) {
                    shiftMode = ANIMATOR_TO_SHIFT_LEFT
                    updateVisibleRange()
                    invalidate()
                    animateTo(dotsOffset, (dotsOffset - (radius * 2 + spacing)).toInt())
                } else {
                    shiftMode = ANIMATOR_IDLE
                    invalidate()
                }
            }
        } else if (position < selectedPage && positionOffset <= 0.5f) {
            // Dragging back until less than half of page position is scrolled away selects
            // position; if it lies left of the window, the dots slide right by one pitch.
            direction = SHIFT_RIGHT
            selectedPage = position
            if (position < firstVisible) {
                shiftMode = ANIMATOR_TO_SHIFT_RIGHT
                updateVisibleRange()
                invalidate()
                animateTo(dotsOffset, (dotsOffset + (radius * 2 + spacing)).toInt())
            } else {
                shiftMode = ANIMATOR_IDLE
                invalidate()
            }
        } else if (position > selectedPage && positionOffset <= 0.5f) {
            // When position has moved past selectedPage it becomes the selection, and the shift
            // animation runs only if position lies left of the window.
            direction = SHIFT_LEFT
            selectedPage = position
            if (position < firstVisible) {
                shiftMode = ANIMATOR_TO_SHIFT_LEFT
                updateVisibleRange()
                invalidate()
                animateTo(dotsOffset, (dotsOffset - (radius * 2 + spacing)).toInt())
            } else {
                shiftMode = ANIMATOR_IDLE
                invalidate()
            }
        }
    }


    override fun onAdapterChanged() {


        // If the window is not exactly maxVisibleDots wide, it restarts at selectedPage.
        if (maxVisibleDots != lastVisible - firstVisible + 1) {
            firstVisible = selectedPage
            lastVisible = firstVisible + maxVisibleDots - 1
        }




        if ((pager?.getPages() ?: 0) != 0) {
            // A window running past the last page is pinned to end on it, or reset to
            // 0..maxVisibleDots - 1 when all pages fit.
            if (lastVisible > (pager?.getPages() ?: 0) - 1) {
                if ((pager?.getPages() ?: 0) > maxVisibleDots) {
                    lastVisible = (pager?.getPages() ?: 0) - 1
                    firstVisible = lastVisible - (maxVisibleDots - 1)
                } else {
                    lastVisible = maxVisibleDots - 1
                    firstVisible = 0
                }
            }
        }


        // The selection is clamped to the last page; with zero pages it is left unchanged.
        if (selectedPage >= (pager?.getPages() ?: 0)) {
            if ((pager?.getPages() ?: 0) != 0) {
                selectedPage = (pager?.getPages() ?: 0) - 1
            }
        }

        // An offset that is already placed is rebuilt from the window. With 5 visible and
        // lastVisible 7 it sits three pitches left of initialDotsOffset, and one more pitch left
        // when pages exceed the window by at most one.
        if (dotsOffset != Integer.MIN_VALUE) {
            val initialOffset = initialDotsOffset()
            if (dotsOffset != initialOffset) {
                if (lastVisible > maxVisibleDots - 1) {
                    dotsOffset =
                        initialOffset - ((lastVisible - (maxVisibleDots - 1)) * (radius * 2 + spacing)).toInt()
                    if (((pager?.getPages() ?: 0) - maxVisibleDots) <= 1) {
                        dotsOffset -= (radius * 2 + spacing).toInt()
                    }
                } else {
                    dotsOffset = initialOffset

                }
            }
        }

        // The measured width depends on the page count, so layout is redone.
        requestLayout()
        invalidate()
    }
}
