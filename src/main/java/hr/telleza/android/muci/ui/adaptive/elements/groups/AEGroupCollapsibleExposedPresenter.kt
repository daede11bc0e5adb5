/*
 * Builds a collapsible card whose header holds model items and is toggled by a debounced button.
 * Its title depends on both the expanded state and a flag set by bus events. onBindViews wires the
 * button, card color, title and accessibility text. afterBinding subscribes to the "MAIN" channel
 * under the model's eventKey, and onEvent flips the flag and picks the title again. refreshState
 * animates the arrow, lets the superclass toggle collapseState, then syncs details visibility,
 * title and description.
 */
package hr.telleza.android.muci.ui.adaptive.elements.groups

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import hr.telleza.android.muci.R
import common.CollapsibleExposedBinding
import common.ExposedModel
import o.PresenterContext
import common.debounce

/**
 * Specialized group that shows exposable elements in header.
 */
class AEGroupCollapsibleExposedPresenter(
        context: PresenterContext,
        model: ExposedModel,
        parent: ViewGroup
) : AEGroupCollapsibleAbstractPresenter<ExposedModel>(
        context,
        model,
        parent
) {
    override var binding: CollapsibleExposedBinding = CollapsibleExposedBinding.inflate(LayoutInflater.from(context.context), parent)
    /**
     * Changed only by matching bus events and starts false, so the first collapsed title is
     * altTitle, falling back to defaultTitle.
     */
    private var toggled: Boolean = false

    override fun binding(): ViewDataBinding = binding
    override fun getContainer(): ViewGroup = binding.headerLayout
    override val group: ViewGroup get() = binding.headerLayout

    override fun onBindViews() {
        super.onBindViews()

        binding.toggleButton.debounce(300L) {
            refreshState()
        }

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        model.cardColor?.let {
            binding.card.setCardBackgroundColor(Color.parseColor(it))
        }

        updateText()
        updateDescription()
    }

    override fun afterBinding() {
        super.afterBinding()

        model.eventKey?.let {
            presenterContext.eventBus().channel("MAIN").subscribe(presenterContext, this, it)
        }
    }

    override fun refreshState() {
        // Rotation is chosen from the state before super toggles it: an expanded group (true)
        // turns the arrow to 180 and then becomes collapsed.
        binding.arrow.animate().rotation(if (collapseState.get()) 180.0f else 0.0f).setDuration(200).start()
        super.refreshState()
        binding.details.visibility = if (collapseState.get()) View.VISIBLE else View.GONE
        updateText()
        updateDescription()
    }

    override fun addChildren(parent: ViewGroup) {
        super.addChildren(parent)

        addItems(binding.topFrame, model.headerItems)
        model.footerItems?.let { addItems(binding.bottomFrame, it) }
    }

    private fun updateText() {
        // Example: toggled true and expanded gives expandedTitle, or defaultTitle when
        // expandedTitle is null.
        val text = if (toggled && collapseState.get()) {
            model.expandedTitle ?: model.defaultTitle
        } else if (toggled && !collapseState.get()) {
            model.collapsedTitle ?: model.altTitle ?: model.expandedTitle ?: model.defaultTitle
        } else if (!toggled && !collapseState.get()) {
            model.altTitle ?: model.defaultTitle
        } else {
            model.defaultTitle
        }

        binding.titleText.text = text
    }

    private fun updateDescription() {
        binding.toggleButton.contentDescription = root.context.getString(if (collapseState.get()) R.string.expandable_group_action_collapse else R.string.expandable_group_action_expand)
    }

    override fun onEvent(type: String, key: String, value: String?) {
        super.onEvent(type, key, value)

        // Flips only when the value disagrees with toggled, so a repeated "true" or a null value
        // leaves the title unchanged.
        if (key == model.eventKey && (value == "true" && !toggled || value == "false" && toggled)) {
            toggled = !toggled
            updateText()
        }
    }
}
