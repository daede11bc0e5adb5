/*
 * Presents an icon picker element as a horizontal list of checkable icons, storing the selected
 * item codes as one '#'-joined value. onBind builds the IconAdapter from the element's items and
 * seeds it from selectedValues, and onValueChanged re-seeds it when the element's own key changes.
 * The adapter keeps two sets: selectedCodes (item codes) and selectedIds (adapter positions). Its
 * view holders write user changes back through setValue. The presenter's checked flag marks that a
 * validation message is showing and drives every item's badge; any user toggle clears it.
 */
package hr.telleza.android.muci.ui.adaptive.elements

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.StateListDrawable
import android.graphics.drawable.shapes.OvalShape
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import hr.telleza.android.ae.core.elements.interactive.AEInteractiveValueAbstractPresenter
import androidx.databinding.DataBindingUtil as BindingInflater
import o.BindingProvider
import o.IconCheckBox
import o.IconPickerBinding
import o.IconPickerElement
import o.IconPickerItem
import o.ImageLoader
import o.ItemIconBinding
import o.PresenterContext

class AEIconPickerPresenter(
    presenterContext: PresenterContext,
    element: IconPickerElement,
    parent: ViewGroup
) : AEInteractiveValueAbstractPresenter<IconPickerElement>(presenterContext, element, parent), BindingProvider {

    /**
     * Inflated once at construction against parent without attaching it; the int argument is the
     * layout resource id.
     */
    override val binding: IconPickerBinding =
        BindingInflater.inflate(
            LayoutInflater.from(presenterContext.context),
            2131558495,
            parent,
            false
        ) as IconPickerBinding
    override val flagged: Boolean = false

    /**
     * True while a validation message is shown; onBindViewHolder reads it for each badge, so
     * changes go through setChecked to rebind rows.
     */
    private var checked: Boolean = false
    /**
     * Assigned in onBind, so onValueChanged before onBind would throw on this lateinit property.
     */
    private lateinit var adapter: IconAdapter

    override fun provideBinding(): ViewDataBinding = binding

    override fun onBind() {
        super.onBind()

        val context = presenterContext.context

        val options = element.items

        adapter = IconAdapter(context, options)

        element.selectedValues?.let {
            // "a#c" becomes {"a","c"}; codes matching no item stay in selectedCodes but select no
            // position.
            val ids = it.split('#').toHashSet()
            adapter.updateSelection(ids)
        }

        binding.recycler.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            this.isNestedScrollingEnabled = false
            this.adapter = this@AEIconPickerPresenter.adapter
        }
    }

    fun requestFocus() {
        binding.recycler.requestFocus()
    }

    /**
     * Turns false once the last code is deselected, because updateValueText stores null rather
     * than an empty string.
     */
    val hasSelection: Boolean
        get() = getValue() != null

    fun onFlag(value: Boolean) {
        //not used
    }

    override fun onValueChanged(key: String, value: String?) {
        if (key == element.keyName) {
            setValue(value)
            // Clears positions and rebinds every row so icons dropped by the new value lose their
            // check; updateSelection alone notifies only newly matched positions.
            adapter.selectedIds = hashSetOf()
            adapter.notifyDataSetChanged()
            // A null value yields an empty set, leaving every item unchecked.
            val ids = value?.split('#')?.toHashSet() ?: hashSetOf()
            adapter.updateSelection(ids)

            if (checked)
                setChecked(false)
        }
    }

    override fun onValueValidated(key: String, text: String?) {
        binding.messageText.text = text
        // Any non-null text, even empty, counts as a validation message; setChecked runs only when
        // the state actually flips.
        val checked = text != null
        if (this.checked != checked)
            setChecked(checked)
    }

    fun isValid(): Boolean = true

    private fun setChecked(value: Boolean) {
        checked = value
        binding.messageText.visibility = if (value) View.VISIBLE else View.GONE

        // Needed because each row's badge visibility is read from checked during binding.
        adapter.notifyDataSetChanged()
    }

    private fun clearChecked() {
        if (checked)
            setChecked(false)
    }

    inner class IconAdapter(private val context: Context?, private val items: List<IconPickerItem>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        var selectedIds: HashSet<Int> = hashSetOf()
        var selectedCodes: HashSet<String> = hashSetOf()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = BindingInflater.inflate(
                LayoutInflater.from(parent.context),
                2131558616,
                parent,
                false
            ) as ItemIconBinding

            return IconViewHolder(binding)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val icon = items[position]

            holder as IconViewHolder

            holder.binding.bindItem(icon)

            // Uses the presenter-wide validation flag, not this item's selection, which is the
            // local checked declared further down.
            holder.binding.badge.visibility = if (checked) View.VISIBLE else View.GONE

            val iconUrl = icon.iconOptions
            val iconUrlSelected = icon.activeIconOptions

            // With an active icon, the fetch result goes to the receiver together with the holder
            // and the plain icon URL; otherwise the plain icon loads straight into the checkbox.
            if (iconUrlSelected != null) {
                ImageLoader.with(holder.itemView.context)
                    .load(iconUrlSelected)
                    .fetch(null, AEIconPickerPresenterCustomActionResultReceiverReadClosure3(holder, iconUrl))
            } else {
                ImageLoader.with(holder.itemView.context)
                    .load(iconUrl)
                    .into(holder.binding.checkBox, null)
            }

            var drawable: Drawable? = icon.selectedColor?.let {
                val shapeDrawable = ShapeDrawable(OvalShape())
                // Color.parseColor throws IllegalArgumentException for unparseable strings, so
                // selectedColor and color must be valid colour strings.
                shapeDrawable.paint.color = Color.parseColor(it)
                shapeDrawable
            }

            val defaultDrawable = ShapeDrawable(OvalShape())
            defaultDrawable.paint.color = Color.parseColor(icon.color)

            if (drawable != null) {
                val stateListDrawable = StateListDrawable()
                stateListDrawable.addState(
                    intArrayOf(android.R.attr.state_checked),
                    drawable
                )
                stateListDrawable.addState(
                    intArrayOf(android.R.attr.state_selected),
                    drawable
                )
                // The empty state set matches every state and StateListDrawable takes the first
                // match, so this fallback must come last or checked rows would show the default
                // colour.
                stateListDrawable.addState(
                    intArrayOf(),
                    defaultDrawable
                )
                drawable = stateListDrawable
            } else {
                drawable = defaultDrawable
            }

            val checked = selectedCodes.contains(icon.code)

            holder.binding.checkBox.background = drawable

            // Checked state comes only from selectedCodes, so a recycled holder is restored to the
            // correct selection.
            holder.binding.checkBox.setCheckedOnly(checked)

            holder.binding.itemLayout.accessibilityDelegate =
                AEIconPickerPresenterIconAccessibilityDelegate(checked, this@AEIconPickerPresenter, icon)
        }

        override fun getItemCount() = items.size

        /**
         * Replaces selectedCodes with ids and maps them to positions: for item codes [a,b,c] and
         * ids {"c","x"} the positions are {2}.
         */
        fun updateSelection(ids: HashSet<String>) {
            selectedCodes = ids

            val elementsCodes = items.asSequence().map { it.code }.toHashSet()

            val intersection = elementsCodes intersect ids

            val intersectPositions = items.asSequence().mapIndexed { index, icon ->
                index to icon
            }.filter { (_, icon) ->
                intersection.contains(icon.code)
            }.map { (index, _) ->
                index
            }.toHashSet()

            // Only positions now matching are notified; rows leaving the selection are not rebound
            // here, so callers replacing the selection also call notifyDataSetChanged.
            if (selectedIds != intersectPositions || selectedIds.isEmpty()) {
                intersectPositions.forEach {
                    notifyItemRangeChanged(it, 1)
                }
                selectedIds = intersectPositions
            }
        }

        inner class IconViewHolder(val binding: ItemIconBinding) :
            RecyclerView.ViewHolder(binding.itemLayout), IconCheckBox.OnCheckedChangeListener {

            init {

                // Passes whether the element defines a clearOption, the action that runs when an
                // item is unchecked.
                binding.checkBox.setEnableUncheck(element.clearOption != null)

                binding.checkBox.setOnCheckedChangeListener(this)

                // Every newly created holder also hides any validation message.
                clearChecked()
            }

            override fun onCheckedChanged(button: IconCheckBox, isChecked: Boolean) {
                if (isChecked) {
                    // Single mode swaps this position into selectedIds and narrows selectedCodes
                    // to this code alone, then rebinds all rows so the previously checked icon
                    // unchecks.
                    if (!element.multiple) {
                        val selected = if (selectedIds.isEmpty()) -1 else selectedIds.last()
                        selectedIds.remove(selected)

                        selectedIds.add(absoluteAdapterPosition)

                        binding.getItem()?.code?.let { updateSelection(hashSetOf(it)) }

                        notifyDataSetChanged()
                    } else {
                        // Multiple mode only adds the code; other rows keep their state.
                        binding.getItem()?.code?.let { selectedCodes.add(it) }
                    }
                    updateValueText()

                    // The item's action runs after the new value has been stored.
                    binding.getItem()?.action?.let { presenterContext.executeAction(it) }
                } else {
                    // Unchecking removes the code in either mode, then runs the element's
                    // clearOption action if there is one.
                    binding.getItem()?.code?.let { selectedCodes.remove(it) }

                    updateValueText()

                    element.clearOption?.let { presenterContext.executeAction(it) }
                }

                // Any user toggle hides the validation message.
                clearChecked()
            }

            // Selected codes are reported as a single '#'-separated value.
            private fun updateValueText() {
                // HashSet iteration order decides the joined order, so {"a","c"} may be stored as
                // "a#c" or "c#a"; an empty set stores null.
                val value = if (selectedCodes.isEmpty()) {
                    null
                } else {
                    selectedCodes.joinToString("#")
                }

                setValue(value)
            }
        }

    }
}
