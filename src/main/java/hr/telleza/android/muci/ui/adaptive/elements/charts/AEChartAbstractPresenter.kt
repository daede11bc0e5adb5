package hr.telleza.android.muci.ui.adaptive.elements.charts

import android.view.ViewGroup

import hr.telleza.android.ae.core.elements.AEAbstractPresenter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import common.ChartData
import common.ChartDataLoader
import common.ChartElementModel
import common.ChartLoader
import o.PresenterContext

/**
 * Base for chart presenters: draws the model's inline chart data first, then, when the model has a
 * source, loads data remotely and redraws with it.
 */
abstract class AEChartAbstractPresenter<MODEL : ChartElementModel>(
    presenterContext: PresenterContext,
    model: MODEL,
    parent: ViewGroup
) : AEAbstractPresenter<MODEL>(
    presenterContext,
    model,
    parent
) {
  override fun setupChart() {
    super.setupChart()
    initView()

    // Inline data is drawn at once so the chart is not empty while a remote load runs.
    renderChart(model.chartData)

    //Dynamic chart loading
    model.source?.let { source ->
      fragment.context?.let {
        val chartLoaderProvider = ChartLoader.create(fragment.requireContext())
        // Rendering touches views, so the loaded result is handled on the main thread.
        GlobalScope.launch(Dispatchers.Main) {
          ChartDataLoader.loadAsync(chartLoaderProvider, source.url, source.parameters)().await().run {
            // A failed load leaves the inline chart in place rather than clearing it.
            if (error == null) renderChart(data as ChartData?)
          }
        }
      }
    }
  }

  /**
   * Renders chart using given [ChartData]
   */
  open fun renderChart(data: ChartData?) = updateData(data)

  // The chart presenters of the older form set their chart up here and draw their data in updateData.
  open fun initView() {}

  open fun updateData(newData: ChartData?) { newData?.let { bind(it) } }

  // The chart presenters that take their data as the source they bind to (the bubble chart) do it here.
  open fun bind(source: ChartData) {}
}
