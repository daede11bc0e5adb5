/*
 * Passes breakdown data straight to a chart view that does its own drawing. The base presenter
 * decides when this runs: once for the inline data and again after a load from the model's source.
 */
package hr.telleza.android.muci.ui.adaptive.elements.charts

import android.view.LayoutInflater
import android.view.ViewGroup

import common.BarOverviewModel
import androidx.databinding.DataBindingUtil as BindingInflater
import common.BreakdownChartData
import common.ChartData
import common.ElementChartBarOverviewBinding
import o.PresenterContext

internal class AEChartBarOverviewPresenter(
    presenterContext: PresenterContext,
    model: BarOverviewModel,
    parent: ViewGroup
) : AEChartAbstractPresenter<BarOverviewModel>(
    presenterContext,
    model,
    parent
) {
  override val binding = BindingInflater.inflate(LayoutInflater.from(presenterContext.context), 2131558482, parent, false) as ElementChartBarOverviewBinding

  /**
   * When null arrives, the previous data stays on screen; a non-breakdown type throws a
   * ClassCastException.
   */
  override fun renderChart(data: ChartData?) {
    if (data == null) return
    binding.chartView.setChartData(data as BreakdownChartData)
  }
}
