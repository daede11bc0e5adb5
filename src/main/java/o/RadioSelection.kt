package o

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import hr.telleza.android.jimba.mUCI.si.R

/** The options of a list of options as the list shows them, one row each. */
abstract class RadioModel : RecyclerView.Adapter<SelectableItemViewHolder>() {
    abstract val items: List<ListItem>

    /** Told when a tap changed the options' checks. */
    interface Listener {
        fun notifyChanged()
    }
}

/**
 * The radio list's selection: its options in rows of radios, checked by a tap (one at a time, or
 * up to maxSelection with multiSelect); rows take no tap while the list is disabled.
 */
class RadioSelection(
    private val context: PresenterContext,
    val data: ListData?,
    private val enabled: Boolean,
    multiSelect: Boolean,
    minSelection: Int?,
    val maxSelection: Int?
) : RadioModel() {
    val singleChoice = !multiSelect
    var selectedIndices: MutableList<Int> = mutableListOf()
    var listener: Listener? = null
    var changeListener: RadioModel.Listener? = null

    // The token of the checked row last bound.
    var pendingToken: String? = null

    override val items: List<ListItem>
        get() = data?.items.orEmpty()

    /** Told when a tap is refused at the limit (the flag), and of each tap's key and checked count. */
    interface Listener {
        fun setFlag(flag: Boolean)
        fun onEvent(key: String, value: Int)
    }

    fun refresh() = notifyDataSetChanged()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectableItemViewHolder {
        val holder = SelectableItemViewHolder.create(context.requireContext(), this, parent)
        if (enabled) holder.itemView.setOnClickListener { holder.onItemClick() }
        return holder
    }

    override fun onBindViewHolder(holder: SelectableItemViewHolder, position: Int) = holder.bind(items[position], position)
}

// The row holder's state is the selection.
typealias SelectionState = RadioSelection

/**
 * A row's holder that binds its item into its binding (as variable 18); a tap on it is tracked
 * under its click event, when it has one.
 */
abstract class BindingViewHolder(val context: Context, binding: ViewDataBinding, val clickEvent: String?) :
    RecyclerView.ViewHolder(binding.root) {

    abstract fun getBinding(): ViewDataBinding

    open fun bind(item: ListItem?, position: Int) {
        getBinding().setVariable(18, item)
    }

    val positionResolver: PositionResolver? = PositionResolver

    /** A holder's row in its adapter: -1 once it is in none. */
    object PositionResolver {
        fun resolve(holder: RecyclerView.ViewHolder) = holder.bindingAdapterPosition
    }
}

/**
 * Binding of layout item_radio, a row of the radio list: its box at the start and at the end, its
 * icons, its start text (footer) and end text (label); its item (variable 18) fills the texts.
 */
class ItemRadioBinding(component: DataBindingComponent?, root: View) : ViewsBinding(root, component) {
    val checkboxStart: CheckBox = root.findViewById(R.id.checkboxStart)
    val checkboxEnd: CheckBox = root.findViewById(R.id.checkboxEnd)
    val startIcon: ImageView = root.findViewById(R.id.startIcon)
    val endIcon: ImageView = root.findViewById(R.id.endIcon)
    val label: TextView = root.findViewById(R.id.label)
    val footer: TextView = root.findViewById(R.id.footer)

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId != 18) return false
        val item = variable as ListItem?
        BindingAdapters.setText(footer, item?.startLabel)
        BindingAdapters.setText(label, item?.endLabel)
        return true
    }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): ItemRadioBinding =
            DataBindingUtil.inflate(inflater, R.layout.item_radio, parent, false)
    }
}
