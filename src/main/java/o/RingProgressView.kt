/*
 * Draws a half-ring gauge: a translucent track across the top half of a circle, a gradient
 * progress arc over it, and up to three text labels painted straight onto the canvas instead of
 * being added as children. setData turns a value out of maxProgress 100 into a sweep angle, builds
 * the labels and requests layout. onMeasure sizes the height, onLayout fits arcRect, and onDraw
 * reads arcRect, sweepAngle and the labels.
 */
package o

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.Gravity
import android.view.View

class RingProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {
    private val arcRect: RectF
    private val matrix: Matrix
    private val maxProgress: Int
    private var progress: Int = 0
    private var sweepAngle: Float = 0.0f
    private var radius: Float = 0.0f
    private var sideMargin: Float = 0.0f
    private var labelSpacing: Float = 0.0f
    private var innerGap: Float = 0.0f
    private lateinit var trackPaint: Paint
    private lateinit var progressPaint: Paint
    private lateinit var gradientColors: IntArray
    private lateinit var sweepGradient: SweepGradient
    private var topView: LabelView? = null
    private var leftView: LabelView? = null
    private var rightView: LabelView? = null

    init {
        this.setLayerType(LAYER_TYPE_SOFTWARE, null)
        this.setWillNotDraw(false)
        matrix = Matrix()
        arcRect = RectF()
        maxProgress = 100

        val scale = context.resources.displayMetrics.density
        labelSpacing = resources.getDimension(2131165523)
        sideMargin = resources.getDimension(2131165522)
        radius = 110f * scale
        innerGap = 20f * scale
        gradientColors =
            intArrayOf(Color.parseColor("#00AFD0"), Color.parseColor("#48EA65"))
        progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeWidth = 16f * scale
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
        }
        trackPaint = Paint(progressPaint).apply { color = Color.parseColor("#4DE5E5E5") }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = arcRect.centerX()
        val cy = arcRect.centerY()
        // Angles run clockwise from 3 o'clock, so start 184 with sweep 172 covers the upper half
        // with 4 degrees free at each end. Progress subtracts 8 so a full 180 sweep also ends at
        // 356; progress 50 gives sweep 90 and an 82-degree arc.
        canvas.drawArc(arcRect, 184f, 172f, false, trackPaint)
        if (progress > 0) {
            canvas.drawArc(arcRect, 184f, sweepAngle - 8f, false, progressPaint)
        }
        topView?.let {
            canvas.save()
            // The labels were laid out at the origin, so the second translate centres the top
            // label on a point above the ring's centre.
            canvas.translate(cx, cy - innerGap / 2f - labelSpacing / 2f)
            canvas.translate(-it.width / 2f, -it.height / 2f)
            it.draw(canvas)
            canvas.restore()
        }
        leftView?.let { view ->
            canvas.save()
            val offset = view.width / 2
            // The left label is centred on the arc's left end but never starts before sideMargin;
            // the right label is likewise kept sideMargin inside the right edge.
            val x = (if (arcRect.left - offset < sideMargin) sideMargin else arcRect.left - offset)
            canvas.translate(x, cy + labelSpacing)
            view.draw(canvas)
            canvas.restore()
        }
        rightView?.let { view ->
            canvas.save()
            val offset = view.width / 2
            val x = if (arcRect.right + offset > measuredWidth - sideMargin) {
                measuredWidth - sideMargin - view.width
            } else {
                arcRect.right - offset
            }
            canvas.translate(x, cy + labelSpacing)
            view.draw(canvas)
            canvas.restore()
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) {
            val offset = progressPaint.strokeWidth / 2f
            // Each side is inset by half the stroke so the stroke stays inside the radius. At
            // density 2 (radius 220, stroke 32) a 600-wide view gets 96,16 to 504,424, centre
            // 300,220.
            arcRect.set(
                ((right - left) / 2).toFloat() - radius + offset,
                progressPaint.strokeWidth / 2f,
                ((right - left) / 2).toFloat() + radius - offset,
                2 * radius - offset
            )
            val poss = floatArrayOf(0f, sweepAngle / 360f)
            // The shader is built once, from gradientColors and sweepAngle as they are at that
            // layout; the second colour falls at sweepAngle/360 of a turn, and the 176-degree
            // rotation moves the gradient start near the arc start.
            if (!::sweepGradient.isInitialized) {
                sweepGradient = SweepGradient(
                    arcRect.centerX(),
                    arcRect.centerY(),
                    gradientColors,
                    poss
                )
                matrix.preRotate(176f, arcRect.centerX(), arcRect.centerY())
                sweepGradient.setLocalMatrix(matrix)
                progressPaint.shader = sweepGradient
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val h = MeasureSpec.getMode(heightMeasureSpec)
        val heightVal = MeasureSpec.getSize(heightMeasureSpec)
        val height: Int
        if (h == MeasureSpec.EXACTLY) {
            height = heightVal
        } else {
            val leftHeight = leftView?.height ?: 0
            // At density 2 with a 40 px left label this is 220 + 6.4 + 40 + labelSpacing,
            // truncated. AT_MOST caps it at the given size; width is always the spec size.
            val calculatedHeight =
                (radius + progressPaint.strokeWidth / 5f + leftHeight + labelSpacing).toInt()
            height = if (h == MeasureSpec.AT_MOST)
                minOf(calculatedHeight, heightVal)
            else
                calculatedHeight
        }
        setMeasuredDimension(width, height)
    }

    /**
     * Null data changes nothing, labelTop included. Labels are only replaced when their item is
     * non-null, so older ones stay otherwise.
     */
    fun setData(data: ProgressData?, labelTop: LabelData?) {
        if (data != null) {
            progress = data.value.toInt()
            sweepAngle = progress.toFloat() / maxProgress * 180f
            // keep a small visible arc for any non-zero progress
            if (progress > 0 && sweepAngle < 10f) {
                // Example: value 3.7 gives progress 3 and sweep 5.4, raised to 10, which onDraw
                // draws as a 2-degree arc.
                sweepAngle = 10f
            }
            gradientColors =
                intArrayOf(Color.parseColor(data.startColor), Color.parseColor(data.note))
            data.primaryItem?.let { leftView = createLabel(it) }
            data.secondaryItem?.let { rightView = createLabel(it) }
            labelTop?.let {
                topView = createLabel(it)
            }
            requestLayout()
        }
    }

    private fun createLabel(data: LabelData): LabelView {
        // Unspecified specs give each label its natural size, and laying it out at the origin sets
        // the width and height that onMeasure and onDraw read.
        val hSpecs = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        val vSpecs = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        return LabelView(context).apply {
            gravity = Gravity.CENTER_HORIZONTAL
            includeFontPadding = false
            setLineSpacing(0f, 0.8f)
            BindingAdapters.bindText(this, data)
            measure(vSpecs, hSpecs)
            layout(0, 0, measuredWidth, measuredHeight)
        }
    }

}
