package o

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

/**
 * A panel that slides up over the screen: its one child rests collapsed (showing the layout's
 * minHeight at the bottom), anchored (at [anchorPoint] of the slide range from the top) or expanded
 * (filling the layout), and can be dragged between them. Positions: [panelY] is the child's top;
 * [slideOffset] runs from 0 (collapsed) to 1 (expanded).
 */
class SlidingPanelLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    enum class PanelState { EXPANDED, COLLAPSED, ANCHORED, DRAGGING }

    /** Told of every move and of the state each move ends in; [track] is false when analytics are off for it. */
    interface PanelSlideListener {
        fun onPanelSlide(panel: SlidingPanelLayout)
        fun onPanelAnchored(panel: SlidingPanelLayout, track: Boolean, state: PanelState)
        fun onPanelCollapsed(track: Boolean, state: PanelState)
        fun onPanelExpanded(track: Boolean, state: PanelState)
    }

    var panelState = PanelState.COLLAPSED
        private set
    var previousPanelState = PanelState.COLLAPSED
        private set

    /** Fraction of the slide range, from the top, where the anchored panel's top rests. */
    var anchorPoint = 0.5f
        private set

    private var listener: PanelSlideListener? = null
    private var ignoreNextCollapse = false
    private var ignoreNextAnchor = false
    private var dragY: Float? = null
    private var dragStartPanelY = 0

    /** The child's top, within the layout. */
    var panelY = 0
        private set

    val layoutHeight: Int
        get() = height

    /** How far the panel's top travels between collapsed and expanded. */
    val slideRange: Int
        get() = (height - minimumHeight).coerceAtLeast(0)

    val slideOffset: Float
        get() = if (slideRange == 0) 0f else 1f - panelY.toFloat() / slideRange

    val anchorOffset: Float
        get() = 1f - anchorPoint

    /**
     * The height the panel's content asks to show: a sheet's header and content, else the child's
     * measured height; never more than the layout.
     */
    val visibleHeight: Int
        get() {
            val child = getChildAt(0) ?: return 0
            val wanted = (child as? SheetContentView)?.let { it.headerView.height + it.contentView.height + (it.footerView?.height ?: 0) }
                ?: child.measuredHeight
            return wanted.coerceIn(minimumHeight, height)
        }

    fun setPanelSlideListener(listener: PanelSlideListener) {
        this.listener = listener
    }

    fun setAnchorPoint(anchor: Float) {
        if (!anchor.isFinite()) return
        anchorPoint = anchor.coerceIn(0f, 1f)
        if (panelState == PanelState.ANCHORED) place()
    }

    fun setIgnoreAnalyticsForNextCollapse(ignore: Boolean) {
        ignoreNextCollapse = ignore
    }

    fun setIgnoreAnalyticsForNextAnchor(ignore: Boolean) {
        ignoreNextAnchor = ignore
    }

    /** Moves the panel to [state] (at once: the panel has no animation) and tells the listener. */
    @JvmOverloads
    fun setPanelState(state: PanelState, animate: Boolean = true) {
        if (state == PanelState.DRAGGING) return
        if (state == panelState) {
            // nothing moves, so no callback consumes the analytics flags
            return
        }
        previousPanelState = panelState
        panelState = state
        place()
        val from = previousPanelState
        when (state) {
            PanelState.ANCHORED -> {
                val track = !ignoreNextAnchor
                ignoreNextAnchor = false
                listener?.onPanelAnchored(this, track, from)
            }
            PanelState.COLLAPSED -> {
                val track = !ignoreNextCollapse
                ignoreNextCollapse = false
                listener?.onPanelCollapsed(track, from)
            }
            PanelState.EXPANDED -> listener?.onPanelExpanded(true, from)
            PanelState.DRAGGING -> Unit
        }
    }

    private fun targetY(state: PanelState): Int = when (state) {
        PanelState.EXPANDED -> 0
        PanelState.COLLAPSED -> slideRange
        PanelState.ANCHORED -> (anchorPoint * slideRange).toInt()
        PanelState.DRAGGING -> panelY
    }

    private fun place(y: Int = targetY(panelState)) {
        panelY = y.coerceIn(0, slideRange)
        getChildAt(0)?.translationY = panelY.toFloat()
        listener?.onPanelSlide(this)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        place(if (panelState == PanelState.DRAGGING) panelY else targetY(panelState))
    }

    /** Touches below the panel's top go to the panel; elsewhere they reach what lies beneath. */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN && ev.y < panelY) return false
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                dragY = ev.y
                dragStartPanelY = panelY
            }
            MotionEvent.ACTION_MOVE -> {
                val start = dragY ?: return false
                if (Math.abs(ev.y - start) > touchSlop) return true
            }
        }
        return false
    }

    private val touchSlop = android.view.ViewConfiguration.get(context).scaledTouchSlop

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val start = dragY ?: return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                if (panelState != PanelState.DRAGGING) {
                    previousPanelState = panelState
                    panelState = PanelState.DRAGGING
                }
                place(dragStartPanelY + (event.y - start).toInt())
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragY = null
                if (panelState == PanelState.DRAGGING) {
                    // the panel settles in the resting place nearest to where it was let go
                    val nearest = listOf(PanelState.EXPANDED, PanelState.ANCHORED, PanelState.COLLAPSED)
                        .minByOrNull { Math.abs(targetY(it) - panelY) }!!
                    panelState = previousPanelState
                    if (nearest == panelState) place() else setPanelState(nearest)
                }
            }
        }
        return true
    }
}

/** A panel's content in three parts: the header always shown, the content, and an optional footer. */
abstract class SheetContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    abstract val headerView: View
    abstract val contentView: View
    abstract val footerView: View?
}
