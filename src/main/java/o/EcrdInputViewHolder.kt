/*
 * Data-binding view holder for EcrdInputItem rows. create inflates the item_ecrd_input layout
 * against the parent and wraps the resulting binding, which dataBinding then returns with its
 * concrete type.
 */
package o

import androidx.databinding.DataBindingUtil as BindingInflater

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import hr.telleza.android.jimba.mUCI.si.R

class EcrdInputViewHolder(context: Context?, binding: ItemEcrdInputBinding) :
    BindingViewHolder<EcrdInputItem>(context, binding, null) {

    protected val binding: ItemEcrdInputBinding = binding

    companion object {
        @JvmStatic
        fun create(context: Context?, parent: ViewGroup): EcrdInputViewHolder {
            // attachToParent is false because the RecyclerView adds the item view itself; the
            // parent is only used for layout params.
            val binding = BindingInflater.inflate(
                LayoutInflater.from(context),
                R.layout.item_ecrd_input, parent, false
            ) as ItemEcrdInputBinding
            return EcrdInputViewHolder(context, binding)
        }
    }

    override fun dataBinding(): ItemEcrdInputBinding {
        return binding
    }
}
