package shared

import android.view.View
import androidx.databinding.ViewDataBinding
import hr.telleza.android.muci.ui.adaptive.elements.AEInputSwitchPresenter
import o.SwitchContainer
import o.SwitchLabel
import o.SwitchToggle

/**
 * Binding base of the switch element's layout: its row, label and toggle, and the presenter set
 * through setVariable with id 18.
 */
abstract class InputSwitchBinding protected constructor(
    bindingComponent: Any?,
    root: View,
    val container: SwitchContainer,
    val labelView: SwitchLabel,
    val switchView: SwitchToggle
) : ViewDataBinding(bindingComponent, root, 0) {

    protected var presenter: AEInputSwitchPresenter? = null

    // The row and the toggle under the names the presenter reads them by.
    val switchRow: SwitchContainer get() = container
    val toggle: SwitchToggle get() = switchView

    override fun invalidateAll() {
        requestRebind()
    }
}
