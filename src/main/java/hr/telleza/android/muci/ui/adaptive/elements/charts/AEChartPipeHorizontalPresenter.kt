/*
 * Shows a horizontal segment chart whose binding layout is inflated once, with each non-null model
 * cast to ChartDataSegments and passed straight to the chart view.
 */
package hr.telleza.android.muci.ui.adaptive.elements.charts

import android.view.LayoutInflater
import android.view.ViewGroup
import hr.telleza.android.muci.R
import androidx.databinding.DataBindingUtil as BindingInflater
import shared.ChartDataModel
import shared.ChartDataSegments
import shared.ElementChartPipeHorizontalBinding
import shared.ElementContext
import shared.HorizontalChartElement

class AEChartPipeHorizontalPresenter(context: ElementContext, data: HorizontalChartElement, parent: ViewGroup) : AEChartAbstractPresenter<HorizontalChartElement>(context, data, parent){

    override val binding : ElementChartPipeHorizontalBinding = BindingInflater.inflate(
        LayoutInflater.from(context.context),
        R.layout.element_ae_chart_pipe_horizontal, parent, false)

    /**
     * No pipeItem is passed here. A null model is ignored, and a model that is not
     * ChartDataSegments throws ClassCastException.
     */
    override fun updateData(newData: ChartDataModel?) {
        newData?.let{ item ->
            binding.chart.setData(item as ChartDataSegments)
        }
    }
}
