/*
 * Renders a line chart element in a chart view inflated from a data-binding layout, with touch,
 * drag and zoom turned off. initView styles both axes and installs custom axis renderers, keeping
 * the horizontal-axis renderer in a field so updateData can later give it the axis labels, so
 * initView has to run before updateData. updateData turns each series into two data sets, a filled
 * line and a one-point set that circles the last value, then sets viewport offsets and redraws.
 * After every update it also trims the chart container on the UI thread.
 */
package hr.telleza.android.muci.ui.adaptive.elements.charts

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import hr.telleza.android.muci.R
import hr.fenlevik.mobile.smap.services.muci.ae.library.android.model.AmountFormat
import shared.AxisValueFormatters
import androidx.databinding.DataBindingUtil as BindingInflater
import o.ChartDataLine
import shared.ChartDataModel
import shared.ChartPoint
import o.ChartUtils
import shared.ColorResources
import shared.ColorTools
import shared.ElementChartLineBinding
import shared.ElementContext
import o.FontResourceLoader
import o.HorizontalAxis
import shared.LabelAxisRenderer
import shared.LeftAxisRenderer
import shared.LineChartData
import shared.LineChartElement
import shared.LineSeries
import shared.LineSeriesDataSet
import app.AxisStyle as VerticalAxis

class AEChartLinePresenter(context: ElementContext, data: LineChartElement, parent: ViewGroup) : AEChartAbstractPresenter<LineChartElement>(context, data, parent){

    /**
     * Inflated with attachToParent set to false, so the root view is not added to the parent here.
     */
    override val binding : ElementChartLineBinding = BindingInflater.inflate(
        LayoutInflater.from(context.context),
        R.layout.element_ae_chart_line, parent, false)

    /**
     * The chart is styled before super.initView(), which is called from inside the apply block, so
     * the base setup runs after the axes and renderers are configured.
     */
    override fun initView(){
        binding.chart.apply {
            description.enabled = false
            getAxisRight().enabled = false
            getLegend().enabled = false
            setHighlightPerDragEnabled(false)
            setDragEnabled(false)
            setDrawGridBackground(false)
            setTouchEnabled(false)
            setScaleEnabled(false)
            setPinchZoom(false)
            setNoDataText("")

            invalidate()

            getXAxis().apply {
                typeface = FontResourceLoader.getFont(context, R.font.source_sans_pro)
                textColor = ColorResources.getColor(context, R.color.black)
                position = HorizontalAxis.Position.BOTTOM
                setTextSize(11f)
                avoidFirstLastClipping = true
                drawGridLines = false
            }

            // The left axis draws four formatted value labels inside the plot area, with grid and
            // zero lines off.
            getAxisLeft().run {
                typeface = FontResourceLoader.getFont(context, R.font.source_sans_pro)
                labelPosition = VerticalAxis.LabelPosition.INSIDE_CHART
                drawZeroLine = false
                drawLabels = true
                drawGridLines = false
                granularityEnabled = true
                gridLineWidth = ChartUtils.dpToPx(0.5f)
                axisLineWidth = ChartUtils.dpToPx(1f)
                resetMinimum()
                resetMaximum()
                gridColor = Color.parseColor("#666666")
                textColor = ColorResources.getColor(context, R.color.black)
                valueFormatter = AxisValueFormatters.create(context)
                labelWidth = -1
                labelCount = 4
                inverted = false
            }

            val isVertical = getAxisLeft().inverted

            // Kept in a field because updateData sets its labels. It shares the left-side
            // transformer with the custom left-axis renderer installed next.
            labelAxisRenderer = LabelAxisRenderer(getViewPort(), getXAxis(), getTransformer(VerticalAxis.Side.LEFT))

            setRendererLeftYAxis(LeftAxisRenderer(getViewPort(), getAxisLeft(), getTransformer(VerticalAxis.Side.LEFT)))
            setXAxisRenderer(labelAxisRenderer)
            super.initView()
        }

        binding.chart.invalidate()

    }

    /**
     * Assigned only in initView. Reading it in updateData before initView has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var labelAxisRenderer : LabelAxisRenderer

    /**
     * A null model skips the chart update but still runs the container trim at the end. A model
     * that is not a ChartDataLine throws ClassCastException.
     */
    override fun updateData(newData: ChartDataModel?) {
        newData?.let{ chartDataModel ->
            val set = chartDataModel as ChartDataLine

            val lds = mutableListOf<LineSeries>()
            // Starts at 0 and only moves down, so it ends as the lowest negative value or stays 0.
            // For values 3, -2, 5 it ends at -2.
            var min = 0f
            set.series.forEach { coordinateSet ->

                val entries = arrayListOf<ChartPoint>()
                // Each value's x is its index in the list, so series line up by position. For
                // example, values 10 and 12 become points (0,10) and (1,12).
                coordinateSet.values.forEachIndexed { index, entry ->
                    amountFormats.add(coordinateSet.amountFormat)
                    if(entry.toFloat() < min) {
                        min = entry.toFloat()
                    }
                    entries.add(ChartPoint(index, entry.toFloat()))
                }

                lds.add(
                    LineSeriesDataSet(entries, "").apply {
                        // The series colour must be a string that Color.parseColor accepts,
                        // otherwise IllegalArgumentException is thrown.
                        setColor(Color.parseColor(coordinateSet.color))
                        axisSide = VerticalAxis.Side.LEFT

                        // Only these three exact strings choose their modes. Any other value, such
                        // as "LINEAR" without the prefix, falls back to horizontal Bezier.
                        mode = when(coordinateSet.lineMode){
                            "lineMode/CUBIC_BEZIER" -> LineSeriesDataSet.LineMode.CUBIC_BEZIER
                            "lineMode/LINEAR" -> LineSeriesDataSet.LineMode.LINEAR
                            "lineMode/STEPPED" -> LineSeriesDataSet.LineMode.STEPPED
                            else -> LineSeriesDataSet.LineMode.HORIZONTAL_BEZIER
                        }
                        // Circles and highlights are off on the line itself, so the extra
                        // last-point set is the only marker drawn for the series.
                        highlightEnabled = false
                        drawHorizontalHighlight = false
                        drawCircles = false
                        drawVerticalHighlight = false
                        drawFilled = true
                        fillAlpha = 200

                        lineWidth = ChartUtils.dpToPx(2f)

                        // The fill gradient runs top to bottom, from the line colour at alpha 127
                        // to a fixed colour. Below SDK 18 a flat fill of the half-transparent line
                        // colour is used instead.
                        val intColor1 = ColorTools.withAlpha(getColor(), 127)
                        val intColor2 = Color.parseColor("#0DD8D8D8")
                        if(ChartUtils.getSdkVersion()>=18){
                            fillDrawable = GradientDrawable(
                                GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                                    intColor1,
                                    intColor2
                                ))
                        } else {
                            fillColor = intColor1
                            fillDrawable = null
                        }
                    }
                )

                // Extra data set holding only the last point, drawn as a circle
                lds.add(
                    LineSeriesDataSet(listOf(entries[entries.lastIndex]), "").apply {

                        // Point colour comes from pointColor when present. Otherwise it is the
                        // white colour resource, or white parsed from a literal when the element
                        // context has no Android context.
                        val intColor = coordinateSet.pointColor?.let{
                            Color.parseColor(it)
                        } ?: run {
                            elementContext.context?.let{
                                ColorResources.getColor(it, R.color.white)
                            } ?: run {
                                Color.parseColor("#FFFFFF")
                            }
                        }
                        // The list is created if missing and then cleared, so the point is drawn
                        // in exactly one colour, which is also used for the circle hole.
                        if(circleColors==null){
                            circleColors = mutableListOf()
                        }
                        circleColors.clear()
                        circleColors.add(intColor)
                        circleHoleColor = intColor
                        circleRadius = ChartUtils.dpToPx(4f)
                        drawCircles = true
                    }
                )

            }
            // The labels come from the model's xAxisMarks as a whole, not from each series.
            labelAxisRenderer.setLabels(set.xAxisMarks)

            val chartData = LineChartData(lds)

            // Value text is turned off for every set, including the last-point sets.
            chartData.dataSets.forEach {
                it.setDrawValues(false)
            }

            if(min >0f ){
                binding.chart.getAxisLeft().setAxisMinimum(min)
            }


            binding.chart.apply {

                setData(chartData)

                // The offsets are left 0, top 44dp, right 6dp and bottom 15dp, converted to
                // pixels. On a screen with density 2 these are 0, 88, 12 and 30 px.
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44f, context.resources.displayMetrics).let{ px ->
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, context.resources.displayMetrics).let{ px2 ->
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, context.resources.displayMetrics).let{ px3 ->
                            setViewPortOffsets(0f, px, px2, px3)
                        }
                    }
                }
                invalidate()
            }

        }

        // Only the first child of the container is kept
        elementContext.getActivity()?.runOnUiThread {
            // Posted through the activity, so it is skipped when getActivity() returns null. Each
            // call removes one view, the one at index 1.
            if (binding.chartContainer.childCount > 1) {
                binding.chartContainer.removeViewAt(1)
            }
        }

    }

    /**
     * Gets one entry for each plotted value on every update and is not cleared in updateData, so
     * it grows across calls.
     */
    private var amountFormats = mutableListOf<AmountFormat>()
    companion object
}
