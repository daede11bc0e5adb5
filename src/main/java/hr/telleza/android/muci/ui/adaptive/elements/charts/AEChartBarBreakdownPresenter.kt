/*
 * Draws a bar chart with one bar per breakdown item. setupChart styles the chart view first and
 * only then calls the base setup, which runs renderChart on the model's inline data and, when the
 * model has a source, runs it again on the data loaded from there. renderChart turns the first
 * value of each item into a colored bar, pads short series to seven bars and sizes the left axis
 * from the tallest bar. Each render replaces the chart data and the axis range.
 */
package hr.telleza.android.muci.ui.adaptive.elements.charts

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import java.util.LinkedList

import kotlin.math.ceil

import hr.telleza.android.muci.R

import common.AxisLabelFormatter
import common.BarData
import common.BarDataSet
import common.BarEntry
import androidx.databinding.DataBindingUtil as BindingInflater
import common.BreakdownChartData
import o.BreakdownResult
import common.ChartBarRenderer
import common.ChartData
import common.ChartSeries
import o.HorizontalAxis as ChartXAxis
import common.ColorLoader
import o.ChartUtils as DisplayUnits
import common.ElementChartBarBreakdownBinding
import o.FontResourceLoader
import common.IBarDataSet
import o.PresenterContext
import common.ValueFormatter

internal class AEChartBarBreakdownPresenter(
    presenterContext: PresenterContext,
    model: BreakdownResult,
    parent: ViewGroup
) : AEChartAbstractPresenter<BreakdownResult>(
    presenterContext,
    model,
    parent
) {

  override val binding =
      BindingInflater.inflate(LayoutInflater.from(presenterContext.context), 2131558480, parent, false) as ElementChartBarBreakdownBinding

  /**
   * Holds the left axis once setupChart has run; because it is lateinit, reading it earlier
   * throws.
   */
  private lateinit var series: ChartSeries

  companion object

  /**
   * Maps an x value to the label at that index, truncating the float: 2.0 gives labels[2], and an
   * index below zero or past the end of the list gives an empty string.
   */
  private class LabelFormatter(var labels: List<String> = LinkedList<String>()) : ValueFormatter {
    override fun getFormattedValue(value: Float): String {
      return labels.getOrNull(value.toInt()) ?: ""
    }
  }

  override fun setupChart() {

    binding.chartView.run {
        description.enabled = false

        //Right axis
        axisRight.enabled = false

        //Legend
        legend.enabled = false

        // Taps, drags, scaling and pinch zoom are all turned off, so the chart only displays and
        // can't be explored.
        setHighlightPerDragEnabled(false)
        setHighlightPerTapEnabled(false)
        setDrawGridBackground(false)
        setScaleEnabled(false)
        setPinchZoom(false)
        setFitBars(true)

        //X axis
        xAxis.apply {
          typeface = FontResourceLoader.getFont(context, R.font.poppins)
          textColor = ColorLoader.getColor(context, R.color.colorBlack)
          position = ChartXAxis.Position.BOTTOM
          // A step of 1 keeps x labels on whole numbers, which match the item indices that
          // LabelFormatter looks up.
          granularity = 1f
          granularityEnabled = true
          setTextSize(11f)
          labelMaxLength = 50
          centerAxisLabels = false
        }

        //Left axis
        series = axisLeft
        // The left axis starts at zero and draws grid lines but no labels or axis line;
        // renderChart sets its maximum and step on each render.
        series.apply {
          centerAxisLabels = false
          drawGridLines = true
          gridColor = Color.BLACK
          gridLineWidth = DisplayUnits.dpToPx(1f)
          axisLineWidth = DisplayUnits.dpToPx(0.5f)
          setAxisMinimum(0f)
          resetAxisMaximum()
          disableGridDashedLine()
          axisLineColor = Color.parseColor("#666666")
          typeface = FontResourceLoader.getFont(context, R.font.poppins)
          textColor = axisLineColor
          setTextSize(8f)
          labelFormatter = AxisLabelFormatter.create(context)
          granularityEnabled = true
          labelCount = 4
          drawAxisLine = false
          drawLabels = false
          forceLabels = true
        }
        series.drawAxisLine

        //Renderer
        setRenderer(ChartBarRenderer(this, animator, viewPortHandler))
    }

      // Called last so the styling above is in place before the base class renders the first data.
      super.setupChart()
  }

  override fun renderChart(data: ChartData?) {
    if (data == null) return
    // Any ChartData other than BreakdownChartData makes this cast throw a ClassCastException.
    data as BreakdownChartData
    //Colors
    val colors: MutableList<Int> = LinkedList()
    val colorText: MutableList<Int> = LinkedList()
    val entries: MutableList<BarEntry> = LinkedList()
    var dateLabel: MutableList<String> = LinkedList()

    //Bar data
    data.items.forEachIndexed { index, dataItem ->
      dataItem.values.firstOrNull()?.let {
        // The bar's x is the item's index. The label is added even when the item has no values, so
        // labels stay aligned with indices while that item gets no bar.
        val e = BarEntry(index.toFloat(), it.amount.toFloat())

        // Color.parseColor throws IllegalArgumentException on a string it can't parse.
        colors.add(Color.parseColor(it.color))
        colorText.add(Color.parseColor(it.textColor))

        entries.add(e)
      }
      dateLabel.add(dataItem.label)
    }

    //If entries are less than 8, then add imaginary entries to fill chart and align data
    if (entries.size in 1..7) {
      // For example, 3 bars get zero-height bars at x 3 to 6, making 7. With no bars, or with 8 or
      // more, nothing is added and touch is left as it was.
      for (index in entries.size until 7) {
        entries += BarEntry(index.toFloat(), 0f)
      }
      binding.chartView.setTouchEnabled(false)
    }

    val barDataSet = BarDataSet(entries, "").apply {
      this.setColors(colors)
      this.stackLabels = colorText
      drawValues = false
    }

    val barData = BarData(arrayListOf(barDataSet) as List<IBarDataSet>?)

    for (bd in barData.dataSets) {
      bd.setValueTextSize(10f)
    }
    // Each bar takes 0.4 of the one-unit spacing between x values.
    barData.barWidth = 0.4f

    //X label formatter
    binding.chartView.xAxis.valueFormatter = LabelFormatter(dateLabel)

    binding.chartView.setData(barData)
    binding.chartView.invalidate()

    //Set labels
    binding.chartView.setVisibleXRangeMaximum(7f)
    // For example, a tallest bar of 13.2 rounds up to 14, giving a step of 3.5 and an axis from 0
    // to 14 in four steps.
    val stackMaxY = ceil(barDataSet.yChartMax.toDouble())
    binding.chartView.axisLeft.apply {
      granularity = stackMaxY.div(4).toFloat()
      granularityEnabled = true
    }
    binding.chartView.axisLeft.setAxisMaximum(stackMaxY.toFloat())
  }
}
