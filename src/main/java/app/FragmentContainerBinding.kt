package app

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import hr.telleza.android.jimba.mUCI.si.R

/** Binding of the fragments' frame (fragment_container): toolbar with its title, and the page's container. */
class FragmentContainerBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    @JvmField
    val toolbar: Toolbar = ViewCompat.requireViewById(root, R.id.toolbar)

    @JvmField
    val titleText: TextView = ViewCompat.requireViewById(root, R.id.titleText)

    @JvmField
    val container: FrameLayout = ViewCompat.requireViewById(root, R.id.container)

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun executeBindings() {}

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    companion object {
        @JvmStatic
        fun bind(view: View): FragmentContainerBinding = FragmentContainerBinding(view)
    }
}
