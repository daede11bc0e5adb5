/*
 * Draws a horizontal rounded bar: a translucent track across the full width and, over it, a
 * gradient-filled segment whose length follows a progress value out of 100. setData stores the
 * value and colours and requests layout. onLayout turns progress into the segment's end x and
 * builds the shader once, and onDraw paints both lines along the stroke's centre. onMeasure keeps
 * the given width and defaults the height to the stroke width.
 */
package app

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

class GradientProgressBar : View {

    private var gradient: LinearGradient? = null
    /**
     * Sixteen dp in pixels; both paints copy this when they are built, and the default height uses
     * it.
     */
    private var strokeWidth: Float = resources.displayMetrics.density * 16f
    private var startColor: Int = Color.parseColor("#00AFD0")
    private var endColor: Int = Color.parseColor("#48EA65")
    private var progress: Int = 0
    private var progressX: Float = 0f

    private val progressPaint = Paint().also {
        it.strokeCap = Paint.Cap.ROUND
        it.style = Paint.Style.FILL
        it.strokeWidth = strokeWidth
    }

    private val trackPaint = Paint().also {
        it.color = Color.parseColor("#4DE5E5E5")
        it.strokeCap = Paint.Cap.ROUND
        it.style = Paint.Style.FILL
        it.strokeWidth = strokeWidth
    }

    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Half the stroke is used as both the y and the x inset, so the round caps and top edge
        // stay inside the view: with a 32 px stroke the track runs at y=16 from x=16 to width-16.
        val track = trackPaint.strokeWidth / 2
        canvas.drawLine(track, track, measuredWidth - track, track, trackPaint)
        if (progressX > 0) {
            canvas.drawLine(track, track, progressX, track, progressPaint)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) {
            val width = measuredWidth.toFloat()
            // Example: width 400 px, stroke 32, progress 50 gives 400*0.5-16 = 184; progress 0
            // gives -16, which is raised to 32, so a short stub always shows.
            progressX = width * (progress / 100f) - strokeWidth / 2
            if (progressX < strokeWidth) {
                progressX = strokeWidth
            }
            // The gradient is created once, spanning up to the first laid out progress end
            if (gradient == null) {
                gradient =
                        LinearGradient(0f, 0f, progressX, 0f, startColor, endColor, Shader.TileMode.CLAMP)
                progressPaint.shader = gradient
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = MeasureSpec.getSize(widthMeasureSpec)
        val h = MeasureSpec.getSize(heightMeasureSpec)
        val specModeH = MeasureSpec.getMode(heightMeasureSpec)
        // EXACTLY takes the given height, AT_MOST caps the stroke width by the limit (limit 20
        // with stroke 32 gives 20), and UNSPECIFIED takes the stroke width.
        val heightMeasureSize: Int = if (specModeH == MeasureSpec.EXACTLY) {
            h
        } else {
            val desired = strokeWidth.toInt()
            if (specModeH == MeasureSpec.AT_MOST) {
                Math.min(desired, h)
            } else {
                desired
            }
        }
        setMeasuredDimension(w, heightMeasureSize)
    }

    fun setData(data: ProgressBarData?) {
        data?.let {
            // The value is truncated by toInt, and Color.parseColor throws
            // IllegalArgumentException on a string it cannot parse.
            progress = it.value.toInt()
            startColor = Color.parseColor(it.startColor)
            endColor = Color.parseColor(it.note)
            requestLayout()
        }
    }
}
