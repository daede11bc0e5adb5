/*
 * Base binding holding a single label view and the label presenter that a subclass binds into it.
 */
package o

import android.view.View
import androidx.databinding.ViewDataBinding
import hr.telleza.android.muci.ui.adaptive.elements.AELabelPresenter

abstract class CrashlyticsCoreLambda0 protected constructor(
    bindingComponent: Any?,
    root: View,
    @JvmField val label: LabelTextView
) : ViewDataBinding(bindingComponent, root, 0) {

    @JvmField
    protected var presenter: AELabelPresenter? = null
}
