/*
 * Draws one bar series onto a Canvas as rectangles with rounded top corners. It first sets the
 * stroke paint from the item and prepares shapes[i] with an origin, points from the colour stops
 * and a mode. It then maps those points through the object built from the stops and walks them
 * four values per bar. Each bar is filled with a vertical gradient or a solid colour.
 */
package o

import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader

class GradientRoundRectRenderer(config: RenderConfig, state: RenderState, options: RenderOptions)
    : BaseRenderer(config, state, options) {

    override fun draw(canvas: Canvas, bean: Shape, i: Int) {
        val item = bean as GradientItem
        val defaultColor = Gradients.createBase(item.colorStops)
        strokePaint.color = item.strokeColor
        strokePaint.strokeWidth = Units.toPixels(item.width)
        val startX = BarBounds.originX
        val startY = BarBounds.originY

        val entry = shapes[i]
        entry.setOrigin(startX, startY)
        entry.setPoints(Gradients.positions(item.colorStops))
        entry.setMode(Gradients.defaults().mode)
        entry.setSource(item)
        defaultColor.mapPoints(entry.points)

        // 每 4 个值依次为一个柱的 left、top、right、bottom
        for (index in 0..entry.points.size - 1 step 4) {
            val top = (entry.points[index] * 100f) / 100
            // The first bar whose first value passes visibleTop by more than 1 ends the whole
            // draw, so no later bars are drawn.
            if (Limits.visibleTop < top - 1f) {
                return
            }
            // Group index to bar number, for example values at index 8 belong to bar 2.
            val realIndex = index / 4
            val defaultC = item.colorAt(realIndex)

            val opacity = item.numberAt(realIndex)
            // A non-null number gives a gradient from that colour at the bar's top edge to the bar
            // colour at its bottom edge.
            if (opacity != null) {
                fillPaint.shader = LinearGradient(0f, entry.points[index+1], 0f, entry.points[index+3], opacity.toInt(), defaultC, Shader.TileMode.CLAMP)
            } else {
                fillPaint.color = defaultC
            }

            val left = entry.points[index]
            val top1 = entry.points[index + 1]
            val right = entry.points[index + 2]
            val bottom = entry.points[index + 3]

            // 顶部两角为半圆角，底部为直角
            val p = Path()
            val R = (right - left) / 2
            // Radius pairs go top-left, top-right, bottom-right, bottom-left; a 20-pixel-wide bar
            // gets radius 10 at both top corners.
            val widthList = floatArrayOf(R, R, R, R, 0f, 0f, 0f, 0f)
            val rRect = RectF(left, top1, right, bottom)
            p.addRoundRect(rRect, widthList, Path.Direction.CW)
            canvas.drawPath(p, fillPaint)
        }
    }
}
