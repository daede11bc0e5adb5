/*
 * A list row holder that keeps the bound item, its position and subtitle, and hands itself to its
 * data binding so the layout can read those fields. Subclasses supply the binding through
 * currentBinding and extend bind.
 */
package o

import android.content.Context
import androidx.databinding.ViewDataBinding

open class AnalyticsDeferredProxy<LIST_ELEMENT : ItemModel>(
        protected val context: Context?,
        private val dataBinding: ViewDataBinding,
        private val itemClickHandler: ItemClickHandler?
) : RecyclerList.BindingHolder(dataBinding.root) {
    private var position: Int = 0
    var item: LIST_ELEMENT? = null
    var listener: UserIdSetter? = null
    var subtitle: String? = null

    protected open fun currentBinding(): ViewDataBinding {
        return dataBinding
    }

    /**
     * The fields are set before setVariable so the binding reads the new item.
     * executePendingBindings then applies the change at once instead of waiting for the next
     * frame.
     */
    open fun bind(item: LIST_ELEMENT?, position: Int) {
        this.position = position
        this.item = item
        this.subtitle = item?.subtitle
        // 11 is the binding variable that receives this holder
        currentBinding().setVariable(11, this)
        currentBinding().executePendingBindings()
    }
}
