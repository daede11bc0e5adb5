package o

import android.view.View
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import hr.telleza.android.muci.ui.adaptive.elements.AEItemActionPresenter

/**
 * Base binding for an action row: a start icon, a label and an end icon inside a RowLayout.
 */
abstract class ItemActionBinding protected constructor(
    bindingComponent: Any?,
    root: View,
    @JvmField val startIcon: ImageView,
    @JvmField val rowLayout: RowLayout,
    @JvmField val endIcon: ImageView,
    @JvmField val label: LabelTextView
) : ViewDataBinding(bindingComponent, root, 0) {

    @JvmField
    protected var presenter: AEItemActionPresenter? = null

    /** The implementation marks what changed itself; this schedules the pass that binds it. */
    override fun invalidateAll() = requestRebind()
}
