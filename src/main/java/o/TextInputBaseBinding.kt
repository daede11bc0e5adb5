package o

import android.view.View
import android.widget.Space
import androidx.databinding.ViewDataBinding
import hr.telleza.android.muci.ui.adaptive.elements.input.AEInputTextPresenter

/**
 * Binding base of the text input's layout (element_ae_input_text): its input layout and text field,
 * the action icon at its end, and the presenter set through setVariable with id 18.
 */
abstract class TextInputBaseBinding protected constructor(
    bindingComponent: Any?,
    root: View,
    val actionIcon: InfoIconView,
    val endBarrier: BarrierView,
    val inputLayout: HintEditLayout,
    val marginEnd: Space,
    val inputField: InputEditText
) : ViewDataBinding(bindingComponent, root, 0) {

    protected var presenter: AEInputTextPresenter? = null

    // The text field under the name the presenter reads it by.
    val inputText: InputEditText get() = inputField

    override fun invalidateAll() {
        requestRebind()
    }
}
