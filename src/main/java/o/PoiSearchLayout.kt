/*
 * A search panel that lists points of interest, filters them by a chosen set of services, and
 * reports the user's picks. Query text, selection changes and row clicks all go to one
 * FrameListener, while setServices and setPOIs feed data back in. The selection lives in two
 * places: selected follows the live choice in the selection controller, and lastSelected with
 * checkedState hold the last applied filter. The filter icon starts an edit, the clear button
 * applies it, and refresh rolls the controller back to the applied state. The nested PoiAdapter
 * draws each Poi as a row and sends clicks back here.
 */
package o

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import hr.telleza.android.jimba.mUCI.si.R

class PoiSearchLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PanelLayout(context, attrs, defStyleAttr),
    PoiSearchLayout.PoiAdapter.PoiListener,
    androidx.appcompat.widget.SearchView.CustomActionResultReceiver,
    ServiceSelector.Selection.Listener,
    CompoundButton.OnCheckedChangeListener
{

    interface FrameListener {
        fun onPoiSelected(poi: Poi)
        fun onSelectionChanged(selected: kotlin.Pair<List<String>, Boolean>)
        fun onStartEditing()
        fun onSelectAll()
        fun onQueryChanged(query: String?)
        fun onReset()
    }

    // Inflated while the view is constructed, so the init block and every later view access can
    // rely on it.
    val binding: FrameBinding = FrameBinding.inflate(LayoutInflater.from(context), this)
    // The adapter gets this layout as its PoiListener, so a row click arrives at onPoiClick.
    private val adapterLazy = lazy { PoiAdapter(this) }
    private var listener: FrameListener? = null
    // Looked up by id inside the search view on first use, then reused.
    private val filterIconLazy = lazy{ binding.searchView.findViewById<ImageView>(R.id.filter)}


    // The working selection, which changes while the user edits.
    private var selected: List<String> = listOf()
    // The selection last applied through updateFilterState, clearSelection or setServices.
    private var lastSelected: List<String> = listOf()
    // The select-all checkbox state that goes with lastSelected.
    private var checkedState = false

    init {
        binding.searchView.setOnQueryTextListener(this)
        filterIconLazy.value.visibility = VISIBLE
        filterIconLazy.value.setOnClickListener { onSelectAllRowClick() }
        binding.searchButton.setOnClickListener { refresh() }
        binding.clearButton.setOnClickListener { updateFilterState() }
        binding.selectAllRow.setOnClickListener { clearSelection() }
        binding.selectionController.executionBuilder.isEnabled = true
        binding.selectionController.setListener(this)
        binding.recyclerView.apply {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

            // The same flag also decides, further down, whether the footer and empty views stay
            // visible.
            if (FeatureFlags.isFlagEnabled()) {
                addItemDecoration(ItemDividerDecoration(context))
            }
            adapter = adapterLazy.value
        }
        binding.selectAllCheckbox.setOnCheckedChangeListener(this)
        if (!FeatureFlags.isFlagEnabled()) {
            binding.footerLayout.visibility = GONE
            binding.emptyView.visibility = GONE
        }
    }

    override fun getRootLayoutView(): View {
        return binding.rootLayout
    }

    override fun getHeaderView(): View {
        return binding.headerLayout
    }

    override fun getListView(): View {
        return binding.recyclerView
    }

    fun setListener(listener: FrameListener) {
        this.listener = listener
    }

    override fun clearFocus() {
        super.clearFocus()
        binding.searchView.clearFocus()
    }

    // After new items arrive, every item counts as both selected and applied. For example,
    // services A and B give selected = lastSelected = [A, B], reported with select-all false.
    fun setServices(list: List<ServiceItem>) {
        binding.selectionController.items = list

        val filteredItems = binding.selectionController.allItems
        selected = filteredItems
        lastSelected = filteredItems
        listener?.onSelectionChanged(kotlin.Pair(filteredItems, false))
    }

    fun setPOIs(items: List<Poi>?) {
        adapterLazy.value.run {
            this.items = items ?: emptyList()
            notifyDataSetChanged()
        }
    }

    // Throws away unapplied edits by restoring the controller and checkbox from the applied state.
    // Setting the checkbox to true here fires onCheckedChanged, which calls onSelectAll again.
    fun refresh() {
        binding.progressView.visibility = VISIBLE
        binding.contentView.visibility = INVISIBLE
        listener?.onReset()

        binding.selectionController.selected = lastSelected
        binding.selectAllCheckbox.isChecked = checkedState
    }

    // Only a change to checked is reported. Unchecking sends nothing.
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        if (isChecked) listener?.onSelectAll()
    }

    // Needs the view's context to be an Activity because of the cast. Returning true marks the
    // event as handled.
    override fun RemoteActionCompatParcelizer(query: String?): Boolean {
        SearchHelper.openSearch(context as Activity)
        return true
    }

    // Passes each query change through as it is, null included.
    override fun IconCompatParcelizer(query: String?): Boolean {
        listener?.onQueryChanged(query)
        return true
    }

    // The clear button is only enabled while at least one item is selected.
    override fun onSelectedChanged(list: MutableList<String>) {
        selected = list
        binding.clearButton.isEnabled = selected.isNotEmpty()
    }

    override fun onPoiClick(poi: Poi) {
        listener?.onPoiSelected(poi)
    }

    // Selects all items again and applies that right away. Because the checkbox is set to false,
    // onSelectAll does not fire.
    private fun clearSelection() {
        binding.selectionController.selected = binding.selectionController.allItems
        lastSelected = binding.selectionController.allItems
        selected = lastSelected.toList()
        listener?.onSelectionChanged(kotlin.Pair(selected, false))
        checkedState = false
        binding.selectAllCheckbox.isChecked = false
        binding.selectAllRow.visibility = GONE
        filterIconLazy.value.setColorFilter(
            ColorHelper.getColor(context, R.color.icDisabled)
        )
    }

    // Shows the content and hides the progress view, the reverse of refresh. Editing starts from a
    // copy of the applied selection, and the checkbox state is saved so refresh can restore it.
    private fun onSelectAllRowClick() {
        binding.progressView.visibility = INVISIBLE
        binding.contentView.visibility = VISIBLE
        listener?.onStartEditing()
        checkedState = binding.selectAllCheckbox.isChecked
        selected = lastSelected.toList()
        binding.selectionController.selected = selected
    }

    // Applies the working selection. With all items [A, B, C], selected [A, B] and the checkbox
    // off, containsAll is false, so the row is shown and the icon turns to the warning colour.
    // Selecting [A, B, C] with the checkbox off hides the row and greys the icon.
    private fun updateFilterState() {
        listener?.onSelectionChanged(kotlin.Pair(selected, binding.selectAllCheckbox.isChecked))
        binding.selectAllRow.visibility =
            if (selected.containsAll(binding.selectionController.allItems)
                && !binding.selectAllCheckbox.isChecked
            ) {
                filterIconLazy.value.setColorFilter(
                    ColorHelper.getColor(context, R.color.icDisabled)
                )
                GONE
            } else {
                filterIconLazy.value.setColorFilter(
                    ColorHelper.getColor(context, R.color.icWarning)
                )
                VISIBLE
            }
        // toList stores a new list, so later changes to the list the controller passed in do not
        // alter the applied selection.
        lastSelected = selected.toList()
        checkedState = binding.selectAllCheckbox.isChecked
        refresh()
    }

    fun setFilterVisibility(visible: Boolean) {
        filterIconLazy.value.visibility = if (visible) VISIBLE else GONE
    }

    class PoiAdapter(private val listener: PoiListener) :
        RecyclerView.Adapter<PoiAdapter.Holder>(), HandlerHolder {

        interface PoiListener {
            fun onPoiClick(poi: Poi)
        }

        /**
         * Resolved on the first bind that needs an icon, then reused for every later row.
         */
        private val iconResolverLazy = lazy<IconResolver>(Dependency.lazyMode()) {
            // Scoped holders resolve from their own scope, others from the root scope
            val holder: HandlerHolder = this
            (if (holder is ScopedHandlerHolder) holder.scope else holder.getActionHandler().registry.rootScope)
                .get(IconResolver::class, null, null)
        }

        var items: List<Poi> = listOf()


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            return Holder(
                PoiItemBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ),
                    parent
                )
            )
        }

        /**
         * The click listener is set again on each bind, so a recycled row always reports the Poi
         * it currently shows.
         */
        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            with(holder.binding) {
                nameText.text = item.name
                descriptionText.text = item.description
                importanceText.text = ImportanceFormatter.format(item.importance)

                // Active items get the active text in the primary colour. All others get the
                // inactive text in grey.
                statusText.apply {
                    if (item.isActive()) {
                        setText(R.string.analytics_filter_active_text)
                        setTextColor(ColorHelper.getColor(context, R.color.primary))
                    } else {
                        setText(R.string.analytics_filter_inactive_text)
                        setTextColor(ColorHelper.getColor(context, R.color.mediumGrey))
                    }
                }
                iconView.setImageResource(iconResolverLazy.value.resolve(item))

                root.setOnClickListener { listener.onPoiClick(item) }
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }

        /**
         * Gives the root scope that iconResolverLazy uses when this holder is not a
         * ScopedHandlerHolder.
         */
        override fun getActionHandler(): ActionHandler {
            return Dependency.defaultContext().get()
        }

        inner class Holder(val binding: PoiItemBinding): RecyclerView.ViewHolder(binding.root)
    }

}
