package o

import android.view.View
import androidx.databinding.ViewDataBinding

/** A layout's binding that holds its views and has no variables to bind. */
abstract class ViewsBinding(root: View) : ViewDataBinding(null, root, 0) {
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false
    override fun executeBindings() = Unit
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
    override fun invalidateAll() = Unit
    override fun hasPendingBindings() = false
}
