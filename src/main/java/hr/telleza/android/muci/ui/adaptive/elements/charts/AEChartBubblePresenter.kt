package hr.telleza.android.muci.ui.adaptive.elements.charts

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingUtil as BindingInflater
import common.BubbleChartSource
import common.BubbleChartView
import o.ChartBubble
import common.ChartBubbleBinding
import common.ChartSource
import o.PresenterContext
import common.ValueListenable
import common.ValuePublisher
import common.ValueToken
import hr.telleza.android.muci.R

/**
 * This is a basic implementation of `aeChartBubble` presenter class with logic for model use and
 * binding the view.
 *
 * This presenter class extends the chart view basics.
 *
 * @param context Used for display context
 * @param model Reference to the model object for which the current presenter displays the
 *   components
 * @param parent Parent view where the components are being created.
 */
class AEChartBubblePresenter(
    context: PresenterContext,
    model: ChartBubble,
    parent: ViewGroup
) : AEChartAbstractPresenter<ChartBubble>(context, model, parent), ValueListenable {

    /** Simple storage of bubble keys that are selected */
    private val selectedKeys: MutableList<String> = ArrayList()
    /**
     * Defaults to a no-op until setValueListener is called.
     */
    private var valueListener: (String, ValueToken) -> Unit = { _, _ -> }
    @JvmField var layoutBinding: ChartBubbleBinding

    /**
     * Valid when the source is not multi-select (including a missing source or a null flag), or
     * when at least one key is selected.
     */
    override val isValid: Boolean
        get() = (model.chartData as? BubbleChartSource)?.
            enabled?.not()?:true || selectedKeys.size > 0

    override val binding: ViewDataBinding
        get() = layoutBinding

    /**
     * Inflated without attaching to the parent; the parent adds the view through `binding`.
     */
    init {
        // Do the inflate here
        layoutBinding = BindingInflater.inflate(LayoutInflater.from(context.context),
            R.layout.element_ae_chart_bubble, parent, false)
    }

    override fun setValueListener(listener: (String, ValueToken) -> Unit) {
        valueListener = listener
    }

    /**
     * Only a BubbleChartSource is bound; any other source leaves the chart without data or a
     * callback.
     */
    override fun bind(source: ChartSource) {
        (source as? BubbleChartSource)?.apply {
            // Prepare callback for the bubble
            with (layoutBinding.chart) {

                // The callback holds the presenter, so presses flow into updateSelection, which
                // updates the model selection and publishes it.
                setOnBubblePressedCallback(BubbleSelectionCallback(this@AEChartBubblePresenter))

                // Prepare initial condition before loading the data (just add selection
                // configuration that has already been parsed here)
                (model.selection?.split(",")?:ArrayList<String>()).
                    intersect(this@apply.items.map { it.key }).
                    toList().
                    apply { selectedKeys.addAll(this) }

                // Perform final setup here (we're interested in the chart size)
                viewTreeObserver.addOnGlobalLayoutListener(LayoutListener(this,this@apply,
                    this@AEChartBubblePresenter))
           }
        }
    }

    override val caption: String
        get() = model.key

    /**
     * A comma-separated list of keys, for example "a,b"; it is null when no key is selected.
     */
    override val selectionValue: String?
        get() = model.selection

    /**
     * Always false, whatever the source or the selection.
     */
    override val isInteractive: Boolean
        get() = false

    /**
     * Posts the title and the comma-joined selection (null when nothing is selected) on the "MAIN"
     * channel.
     */
    override fun publish(enabled: Boolean, extras: Array<String>?) {
        if (canPublish) {
            // Publish the current selection on the main channel if possible
            (context.eventBus().channel("MAIN")).dispatch(model.key, model.selection, extras)
        }
    }

    /**
     * Forwards bubble presses to the selection update.
     * @param presenter Bubble presenter implementation (same as the nesting class)
     */
    class BubbleSelectionCallback(private val presenter: AEChartBubblePresenter) : (String, Boolean) -> Unit {

        /**
         * The flag is the state the UI expects after the press, not the state before it.
         */
        override fun invoke(key: String, isSelected: Boolean) {
            // Go here and apply the state update
            AEChartBubblePresenter.updateSelection(presenter, key, isSelected)
        }

    }

    /**
     * Passes the data to the chart once it has been measured and restores the selected bubbles.
     * @param chart Chart view that displays the bubbles
     * @param parser Data shown by the chart
     * @param presenter Bubble presenter implementation (same as the nesting class)
     */
    class LayoutListener(
        private val chart: BubbleChartView,
        private val parser: BubbleChartSource,
        private val presenter: AEChartBubblePresenter
    ) : ViewTreeObserver.OnGlobalLayoutListener {

        /**
         * Runs on every layout pass until the chart is measured, then unregisters itself, so data
         * is loaded and the selection restored once.
         */
        override fun onGlobalLayout() {

            // Perform the operation only if the size is defined
            if (chart.measuredHeight>0 && chart.measuredWidth>0) {

                // Remove listener from the tree (only initialization is needed)
                chart.viewTreeObserver.removeOnGlobalLayoutListener(this)

                // Pass the data to the chart
                chart.setChartData(parser)

                // Finally, based on initial configured values, set the selection
                presenter.selectedKeys.
                    filter { it.isNotEmpty() }.
                    forEach { key -> chart.setBubbleSelected(key, true) }

            }

        }

    }


    /**
     * Both multiSelect checks read model.source at call time, so a source that differs from the
     * one passed to bind decides the selection mode.
     */
    companion object {

        /**
         * Update bubble selection (see callback from
         * `chartView.setOnBubblePressedCallback{key,state->}`)
         * @param key For which the bubble was pressed
         * @param isSelected Selection indication for the given bubble. This is the anticipated state of
         * the bubble in the UI.
         */
        private fun updateSelection(presenter: AEChartBubblePresenter, key: String, isSelected: Boolean) {

            // Inside this block `this@apply` is the pressed key.
            key.apply {

                // Multi-select toggles the pressed key in or out of the list; single-select
                // replaces the whole list with the pressed key, even when the press reports a
                // deselect.
                if ((presenter.model.chartData as? BubbleChartSource)?.enabled == true) {
                    with(presenter.selectedKeys) {
                        if (isSelected) {
                            // Re-selecting a key that is already present adds it again, because
                            // the list does not check for duplicates.
                            add(this@apply)
                        } else {
                            remove(this@apply)
                        }
                    }
                } else {
                    with(presenter.selectedKeys) {
                        // Clear and add new one
                        clear()
                        add(this@apply)
                    }
                }

                // Update the state on the model reference
                presenter.model.selection = presenter.selectedKeys.
                    takeIf { it.size > 0 }?.
                    joinToString(",")

                // Apply the scaling to the chart (if the item defines one)
                (presenter.model.chartData as? BubbleChartSource)?.
                    // Find parser item marked with the `key` value
                    items?.firstOrNull { item -> item.key == key}?.
                    // Apply the desired scale
                    scale?.let { presenter.context.executeAction(it) }

                // Publish the updated value
                with (presenter as ValuePublisher) {
                    // The enabled flag and extras are passed as false and null; publish only posts
                    // when canPublish allows it.
                    publish(false, null)
                }

            }

        }

    }
}
