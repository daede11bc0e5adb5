/*
 * Hands breakdown data to a chart view that draws it itself. The base setup runs first and renders
 * the model's inline data, so the view receives its data before setElement passes it the model.
 */
package hr.telleza.android.muci.ui.adaptive.elements.charts

import android.view.LayoutInflater
import android.view.ViewGroup

import common.BarCategoryModel
import androidx.databinding.DataBindingUtil as BindingInflater
import common.BreakdownChartData
import common.ChartData
import common.ElementChartBindingBarCategoryBinding
import o.PresenterContext

internal class AEChartBarCategoryPresenter(
    presenterContext: PresenterContext,
    model: BarCategoryModel,
    parent: ViewGroup
) : AEChartAbstractPresenter<BarCategoryModel>(
    presenterContext,
    model,
    parent
) {

  override val binding =
      BindingInflater.inflate(LayoutInflater.from(presenterContext.context), 2131558481, parent, false) as ElementChartBindingBarCategoryBinding

  override fun setupChart() {
    super.setupChart()

    binding.chartView.setElement(model)
  }

  /**
   * Null data is ignored, and a non-breakdown type makes the cast throw. The orientation is set
   * again before each data set, so data loaded later also gets the model's orientation.
   */
  override fun renderChart(data: ChartData?) {
    if (data == null) return
    binding.chartView.setOrientationStart(model.orientationStart)
    binding.chartView.setChartData(data as BreakdownChartData)
  }
}
