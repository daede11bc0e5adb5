/*
 * Shows a list selector element whose state value may be a selection map. On bind it applies the
 * entry matching the current key, then re-applies whenever the presenter reports a new selection,
 * and applies scale changes to the element context. One lazily created presenter serves as both
 * view model and interactor.
 */
package hr.telleza.android.muci.ui.adaptive.elementsvm

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding

import hr.telleza.android.ae.core.elementsvm.interactive.AEInteractiveValueAbstractView
import hr.telleza.android.muci.R

import o.ElementState
import o.ItemList
import o.ItemValue
import o.ListInteractor
import o.ListItem
import o.ListPresenter
import o.ListViewModel
import o.PresenterContext
import o.SelectedItem
import o.SelectionMap
import o.SimpleListSelectorBinding
import o.TextStyler
import o.withContentInclusion

class AESimpleListSelectorView(presenterContext: PresenterContext, state: ElementState, parent: ViewGroup)
    : AEInteractiveValueAbstractView<ElementState>(presenterContext, state) {

    /**
     * Items of the last matched SelectedItem; null until a match, so collectItems then adds
     * nothing.
     */
    private var items: List<ListItem>? = null

    private val binding: SimpleListSelectorBinding =
        withContentInclusion.write(
            LayoutInflater.from(presenterContext.context),
            R.layout.element_ae_simple_list_selector,
            parent,
            false
        )

    /**
     * Lazy.value returns one instance, so viewModel and getInteractor share the same presenter.
     */
    private val presenter: Lazy<ListPresenter> = lifecycleInject<ListPresenter>()

    override val viewBinding: ViewDataBinding?
        get() = binding

    override val viewModel: ListViewModel
        get() = presenter.value

    override fun getInteractor(): ListInteractor = presenter.value

    override val isSelectable: Boolean
        get() = true

    override fun onBound() {
        super.onBound()

        // When the state value is not a SelectionMap, nothing is applied here, and later
        // selections pass null to filterItems and change nothing.
        asSelectionMap(elementState.itemValue).apply {
            if (this != null) filterItems(currentKey(), this)
        }

        presenter.value.selectedItems.observe(elementContext) {
            filterItems(it.key, asSelectionMap(elementState.itemValue))
        }
        presenter.value.scaleChanges.observe(elementContext) {
            elementContext.applyScale(it)
        }
    }

    /**
     * Fills and returns the given list: the presenter's items first, then the stored items.
     */
    override fun collectItems(item: ItemList): ItemList? {
        item.addAll(presenter.value.collectItems(ItemList()))
        item.addAll(items ?: emptyList())

        return item
    }

    /**
     * Only the first entry whose label equals key counts. If there is none, it is not a
     * SelectedItem, or the context is null, the style, items and selectedKey stay as they were.
     */
    private fun filterItems(key: String, model: SelectionMap?) {
        model
            ?.mediaItem
            ?.entries
            ?.asSequence()
            ?.filter { it.label == key }
            ?.firstOrNull()
            ?. let { selectableItem ->
                if (selectableItem is SelectedItem && elementContext.context != null) {
                    with (selectableItem) {
                        TextStyler.style(binding.labelView, labelStyle)
                        items = listItems
                    }

                    model.selectedKey = key
                    onSelectionChanged(key)
                }
            }
    }

    companion object {
        @JvmStatic
        fun asSelectionMap(scale: ItemValue?) = scale as? SelectionMap
    }
}
