package o

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingComponent
import androidx.lifecycle.LifecycleOwner
import hr.telleza.android.jimba.mUCI.si.R

/** Binding of the help options screen (fragment_help_options): its title and the rows of its options. */
class HelpOptionsBinding(bindingComponent: DataBindingComponent?, root: View) : ViewsBinding(root, bindingComponent) {

    @JvmField
    val titleView: TextView = ViewCompat.requireViewById(root, R.id.titleView)

    @JvmField
    val optionsContainer: LinearLayout = ViewCompat.requireViewById(root, R.id.optionsContainer)

    fun bindOwner(owner: LifecycleOwner) = setLifecycleOwner(owner)
}
