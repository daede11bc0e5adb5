package o

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding

/**
 * Base for dialogs whose whole content is an inflated data binding; subclasses supply only the
 * layout id.
 */
abstract class BindingDialogFragment<LAYOUT_BINDING: ViewDataBinding> : BaseDialogFragment(){
    /**
     * Inflated on first access, not attached to any parent, so the same binding instance backs the
     * dialog view.
     */
    protected val binding: Lazy<LAYOUT_BINDING> = lazy { BindingInflater.inflate(LayoutInflater.from(context), getLayoutId(), null,false) }

    protected abstract fun getLayoutId(): Int

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // 2131951916 is the dialog theme
        val builder = AppAlertDialog.Builder(requireContext(), 2131951916)
        // The binding root is the whole content, without a layout resource or extra spacing
        builder.params.view = binding.value.root
        builder.params.viewLayoutResId = 0
        builder.params.viewSpacingSpecified = false

        val dialog = builder
            .create()

        // The fragment receives the dismiss callback, so dismissal reaches it whether the user or
        // code closes the dialog.
        dialog.setOnDismissListener(this)
        return dialog
    }
}
