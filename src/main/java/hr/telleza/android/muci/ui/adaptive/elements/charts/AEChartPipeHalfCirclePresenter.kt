/*
 * Shows a half-circle segment chart: the view is inflated once from its binding layout, and each
 * non-null model is cast to ChartDataSegments and passed to the chart view together with the
 * element's pipeItem.
 */
package hr.telleza.android.muci.ui.adaptive.elements.charts

import android.view.LayoutInflater
import android.view.ViewGroup
import hr.telleza.android.muci.R
import androidx.databinding.DataBindingUtil as BindingInflater
import shared.ChartDataModel
import shared.ChartDataSegments
import shared.ElementChartPieHalfCircleBinding
import shared.ElementContext
import shared.HalfCircleChartElement

class AEChartPipeHalfCirclePresenter(context: ElementContext, data: HalfCircleChartElement, parent: ViewGroup) : AEChartAbstractPresenter<HalfCircleChartElement>(context, data, parent){

    override val binding : ElementChartPieHalfCircleBinding = BindingInflater.inflate(
        LayoutInflater.from(context.context),
        R.layout.element_ae_chart_pipe_half_circle, parent, false)

    /**
     * A null model leaves the chart unchanged, and any other model type throws ClassCastException.
     */
    override fun updateData(newData: ChartDataModel?) {
        newData?.let { amountParser ->
            binding.chart.setData(amountParser as ChartDataSegments, element.pipeItem)
        }
    }
}
