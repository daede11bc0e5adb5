/*
 * Draws axis labels and grid lines at positions taken from a list of marks. setMarks stores the
 * marks and builds an interleaved pixel array. drawLabels reads that array, and renderGridLines
 * refills it from the mark values before drawing. renderGridLines needs setMarks to have run
 * first, because it reads positions without the initialization check that drawLabels makes.
 */
package o

import android.graphics.Canvas

/**
 * Axis renderer that draws labels and grid lines at the positions of a list of [ChartAxisMark]s.
 */
internal class MarkLabelRenderer(
  viewport: ChartViewport,
  axis: ChartAxis,
  transformer: ValueTransformer,
) : BaseLabelRenderer(viewport, axis, transformer) {
  private lateinit var positions: FloatArray
  private var marks: List<ChartAxisMark> = ArrayList()

  /**
   * Stores [marks] and converts their values into the pixel x-positions used for labels and grid
   * lines.
   */
  fun setMarks(marks: List<ChartAxisMark>) {
    this.marks = marks
    // Each mark takes two slots: its value goes in the even slot and the odd slot stays zero.
    // Three marks give a six-element array with indices 0, 2 and 4 filled.
    val size = marks.size * 2
    positions = FloatArray(size)
    for (index in 0 until size step 2) {
      positions[index] = marks[index / 2].value.toFloat()
    }
    transformer.valuesToPixels(positions)
  }

  override fun drawLabels(canvas: Canvas, pos: Float, anchor: LabelAnchor) {
    val labelRotation = axis.labelRotation

    if (this::positions.isInitialized) {
      for (i in 0 until positions.size step 2) {
        val position = positions[i]

        if (!viewport.isInHorizontalBounds(position)) continue

        val mark = marks[i / 2]

        val x =
          if (axis.avoidEdgeClipping) {
            when (mark.value) {
              // The zero mark is shifted right by half its text width so it is not cut off at the
              // left edge.
              0 -> position + PaintUtils.textWidth(labelPaint, mark.label) / 2f
              else -> {
                val width = PaintUtils.textWidth(labelPaint, mark.label)
                // A label that would run past the right edge moves left by half its width:
                // position 390, width 20 and chart width 400 give x 380.
                if (position + width > viewport.chartWidth) {
                  position - width / 2f
                } else {
                  position
                }
              }
            }
          } else {
            position
          }

        drawLabel(canvas, mark.label, x, pos, anchor, labelRotation)
      }
    }
  }

  override fun renderGridLines(canvas: Canvas) {
    if (axis.enabled && axis.drawGridLines) {
      val save = canvas.save()
      canvas.clipRect(gridClippingRect())

      if (gridLinesBuffer.size != baseAxis.entryCount * 2) {
        gridLinesBuffer = FloatArray(axis.entryCount * 2)
      }

      // Positions are refilled from the mark values before being converted to pixels again.
      for (i in positions.indices) {
        positions[i] = marks[i / 2].value.toFloat()
      }
      transformer.valuesToPixels(positions)

      setupGridPaint()

      val path = gridLinePath
      path.reset()

      for (i in 0 until positions.size step 2) {
        drawGridLine(canvas, positions[i], positions[i + 1], path)
      }

      canvas.restoreToCount(save)
    }
  }
}
