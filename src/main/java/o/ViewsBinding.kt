package o

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/**
 * A layout's binding that holds its views and has no variables to bind: every variable id is accepted and ignored,
 * as in the generated form of such a layout's binding, and the root view knows its binding.
 */
abstract class ViewsBinding @JvmOverloads constructor(root: View, component: DataBindingComponent? = null) :
    ViewDataBinding(component, root, 0) {
    init { setRootTag(root) }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = true
    override fun executeBindings() = Unit
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
    override fun invalidateAll() = Unit
    override fun hasPendingBindings() = false
}
