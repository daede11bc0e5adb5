package o

import android.view.View
import android.widget.Space
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import com.google.android.material.textfield.TextInputLayout

/** The views of the PIN dialog's layout (dialog_pin) by role, as its binding (o.PinInputBinding) passes them. */
typealias CharWhitelistView = View
typealias ErrorTextView = TextView
typealias PinLayoutView = View
typealias SubmitButtonView = TextView
typealias ErrorView = View

/**
 * Base of the PIN dialog's binding (layout dialog_pin, o.PinInputBinding): its PIN field's layout
 * (hint, helper text), the PIN field, the error text, the cancel and submit buttons, and the model
 * the dialog binds (o.CameraPosition).
 */
abstract class ContactlessSetupItem(
    bindingComponent: DataBindingComponent?,
    root: View,
    pinLayout: CharWhitelistView?,
    @JvmField val inputPin: PinInputView?,
    errorView: ErrorTextView?,
    @JvmField val rootView: PinLayoutView?,
    @JvmField val spacer: Space?,
    submitButton: SubmitButtonView?,
    cancelButton: CharWhitelistView?,
    @JvmField val toolbar: ErrorView?
) : RenamedViewDataBinding(bindingComponent, root, 0) {
    @JvmField val pinLayout: TextInputLayout = pinLayout as TextInputLayout
    @JvmField val errorView: ErrorTextView = errorView!!
    @JvmField val submitButton: SubmitButtonView = submitButton!!
    @JvmField val cancelButton: CharWhitelistView = cancelButton!!

    @JvmField protected var model: CameraPosition? = null

    abstract fun setModel(model: CameraPosition?)

    /** Tells the binding's observers that the property of [fieldId] changed. */
    protected fun write(fieldId: Int) = notifyPropertyChanged(fieldId)
}
