/*
 * Shows breakdown data in a chart view that does its own drawing. Only renderChart is overridden,
 * so setup, inline rendering and loading from the model's source all come from the base presenter.
 */
package hr.telleza.android.muci.ui.adaptive.elements.charts

import android.view.LayoutInflater
import android.view.ViewGroup

import common.BarOverviewHorizontalModel
import androidx.databinding.DataBindingUtil as BindingInflater
import common.BreakdownChartData
import common.ChartData
import common.ElementChartBarOverviewHorizontalBinding
import o.PresenterContext

internal class AEChartBarOverviewHorizontalPresenter(
    presenterContext: PresenterContext,
    model: BarOverviewHorizontalModel,
    parent: ViewGroup
) : AEChartAbstractPresenter<BarOverviewHorizontalModel>(
    presenterContext,
    model,
    parent
) {
  override val binding = BindingInflater.inflate(LayoutInflater.from(presenterContext.context), 2131558483, parent, false) as ElementChartBarOverviewHorizontalBinding

  /**
   * Null is skipped rather than clearing the view, and any ChartData other than BreakdownChartData
   * makes the cast throw.
   */
  override fun renderChart(data: ChartData?) {
    if (data == null) return
    binding.chartView.setChartData(data as BreakdownChartData)
  }
}
