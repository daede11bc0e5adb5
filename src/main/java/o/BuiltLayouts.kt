package o

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import hr.telleza.android.jimba.mUCI.si.R

/**
 * The layouts whose bindings are built but that no module mapper names: each with its binding. The root mapper
 * serves them through this after the module mappers.
 */
object BuiltLayouts : DataBinderMapper() {
    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
        when (layoutId) {
            R.layout.item_radio -> ItemRadioBinding(component, view)
            R.layout.layout -> LayoutBinding(component, view)
            else -> null
        }

    override fun getDataBinder(component: DataBindingComponent?, views: Array<out View>, layoutId: Int): ViewDataBinding? = null
    override fun getLayoutId(tag: String?) = 0
    override fun convertBrIdToString(id: Int): String? = null
}
