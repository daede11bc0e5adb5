package o

import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatRadioButton

/** One language of the language screen; checking it unchecks the other options beside it. */
class LanguageOptionButton(context: Context?) : AppCompatRadioButton(context!!) {
    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        val parent = parent as? ViewGroup ?: return
        if (checked) {
            for (i in 0 until parent.childCount) {
                (parent.getChildAt(i) as? LanguageOptionButton)?.takeIf { it !== this }?.isChecked = false
            }
        }
    }
}
