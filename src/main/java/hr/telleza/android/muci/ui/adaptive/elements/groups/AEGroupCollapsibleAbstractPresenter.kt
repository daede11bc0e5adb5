package hr.telleza.android.muci.ui.adaptive.elements.groups

import android.view.ViewGroup
import androidx.databinding.ObservableBoolean
import hr.telleza.android.ae.core.elements.groups.AEGroupAbstractPresenter
import common.CollapsibleModel
import o.PresenterContext

/**
 * A superclass for all collapsible groups.
 */
abstract class AEGroupCollapsibleAbstractPresenter<MODEL: CollapsibleModel>(
        context: PresenterContext,
        model: MODEL,
        parent: ViewGroup
) : AEGroupAbstractPresenter<MODEL>(
        context,
        model,
        parent
) {
    // true while the group is expanded
    @JvmField
    var collapseState = ObservableBoolean(model.initiallyExpanded)

    /**
     * Toggles the expanded state and hands the model's scale for the new state to the presenter context.
     */
    open fun refreshState() {
        // The state is flipped first, so the scale chosen below belongs to the new state: going
        // from expanded to collapsed picks collapsedScale.
        collapseState.set(!collapseState.get())
        val scale = if (collapseState.get()) model.expandedScale else model.collapsedScale
        // A null scale for the new state means nothing is handed to the presenter context.
        if (scale != null) {
            presenterContext.handle(scale)
        }
    }
}
