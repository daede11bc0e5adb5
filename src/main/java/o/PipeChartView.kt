package o

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import app.ChartPipeData

/**
 * The horizontal pipe chart: a rounded track across the view, filled from the left to the data's
 * value (a percentage, 0..100) with a gradient from its start colour to its end colour (the note),
 * as the half-circle chart (RingProgressView) draws the same data along an arc.
 */
class PipeChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {
    private val scale = context.resources.displayMetrics.density
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = 16f * scale
        strokeCap = Paint.Cap.ROUND
        style = Paint.Style.STROKE
    }
    private val trackPaint = Paint(progressPaint).apply { color = Color.parseColor("#4DE5E5E5") }
    private var share = 0f
    private var colors = intArrayOf(Color.parseColor("#00AFD0"), Color.parseColor("#48EA65"))

    fun setData(data: ChartPipeData) {
        share = (data.value / 100.0).toFloat()
        colors = intArrayOf(Color.parseColor(data.startColor), Color.parseColor(data.note))
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
            resolveSize(trackPaint.strokeWidth.toInt(), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The caps are round, so the line runs half a stroke in from each side.
        val cap = trackPaint.strokeWidth / 2f
        val y = height / 2f
        val start = cap
        val end = width - cap
        canvas.drawLine(start, y, end, y, trackPaint)
        if (share > 0f) {
            val fillEnd = start + (end - start) * share
            progressPaint.shader = LinearGradient(start, y, fillEnd, y, colors[0], colors[1], Shader.TileMode.CLAMP)
            canvas.drawLine(start, y, fillEnd, y, progressPaint)
        }
    }
}
