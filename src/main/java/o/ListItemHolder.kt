/*
 * Wraps an inflated ListItemBinding in a BindingHolder for ListItem values; create inflates the
 * layout into a binding and builds the holder from it.
 */
package o

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

/**
 * Holder for an inflated [ListItemBinding].
 */
class ListItemHolder(context: Context?, binding: ListItemBinding) : BindingHolder<ListItem?>(context, binding, null) {
    @JvmField
    protected var binding: ListItemBinding = binding

    /**
     * Returns whatever the binding field holds now, which starts as the constructor's binding.
     */
    override fun getBinding(): ViewDataBinding {
        return binding
    }

    companion object {
        fun create(context: Context?, parent: ViewGroup): ListItemHolder {
            // The cast throws ClassCastException if the returned binding is not a ListItemBinding.
            val binding = withContentInclusion.write(
                    LayoutInflater.from(context),
                    2131558547,
                    parent,
                    false
            ) as ListItemBinding
            return ListItemHolder(context, binding)
        }
    }
}
