package common

import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import o.Viewport

/**
 * The app's bar renderer: each bar with a rounded top (its two top corners a half circle) and a
 * square foot, filled in its colour, or with a gradient from its set's stack colour at the top down
 * to its colour; the value over it when its set draws values.
 */
class ChartBarRenderer(private val chart: BarChartView, private val animator: ChartAnimator, private val viewPortHandler: Viewport) {
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val valuePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val points = FloatArray(4)
    private val path = Path()
    private val rect = RectF()

    fun drawData(canvas: Canvas) {
        val data = chart.data ?: return
        val half = data.barWidth / 2f
        for (set in data.dataSets) {
            set.entries.forEachIndexed { index, entry ->
                if (entry.x + half < chart.lowestVisibleX || entry.x - half > chart.highestVisibleX) return@forEachIndexed
                val value = entry.y * animator.phaseY
                points[0] = entry.x - half
                points[1] = maxOf(value, 0f)
                points[2] = entry.x + half
                points[3] = minOf(value, 0f)
                chart.transformer.valuesToPixels(points)
                if (points[3] - points[1] < 0.5f) return@forEachIndexed
                val color = set.getColor(index)
                val top = set.stackLabels?.getOrNull(index)
                fillPaint.shader = top?.let { LinearGradient(0f, points[1], 0f, points[3], it, color, Shader.TileMode.CLAMP) }
                fillPaint.color = color
                val radius = (points[2] - points[0]) / 2f
                rect.set(points[0], points[1], points[2], points[3])
                path.reset()
                path.addRoundRect(rect, floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f), Path.Direction.CW)
                canvas.drawPath(path, fillPaint)
                if (set.drawValues) {
                    valuePaint.textSize = set.valueTextSize
                    valuePaint.color = color
                    canvas.drawText(chart.axisLeft.labelFormatter.format(entry.y), (points[0] + points[2]) / 2f, points[1] - valuePaint.descent(), valuePaint)
                }
            }
        }
    }
}
