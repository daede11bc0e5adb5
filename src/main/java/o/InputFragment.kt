package o

import android.widget.EditText
import androidx.databinding.ViewDataBinding

/**
 * Base class for fragments with an input field that is focused on start.
 */
abstract class InputFragment<LAYOUT_BINDING : ViewDataBinding> : BaseBindingFragment<LAYOUT_BINDING>() {

    /**
     * @return [EditText] to focus on start, or null if there is none
     */
    protected abstract fun editText(): EditText?

    override fun onStart() {
        // The base class's start work runs before focusing.
        super.onStart()
        val text = editText()
        if (text != null) {
            // Focus is only requested when the subclass supplies an EditText.
            FocusHelper.requestFocus(this, text, true)
        }
    }

    override fun onStop() {
        super.onStop()
        // Hides the keyboard on stop so it does not stay open after the fragment is no longer
        // visible.
        KeyboardHelper.hideKeyboard(activity)
    }
}
