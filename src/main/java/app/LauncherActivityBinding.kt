package app

import android.view.View
import androidx.databinding.ViewDataBinding

/** Binding of LauncherActivity's layout (activity_launcher): its root only; it has no variables. */
class LauncherActivityBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun executeBindings() {}

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    companion object {
        @JvmStatic
        fun bind(view: View): LauncherActivityBinding = LauncherActivityBinding(view)
    }
}
