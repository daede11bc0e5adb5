/*
 * Presents a list as a radio selection and reports the chosen values. createSelection wraps the
 * current list data in a RadioSelection and registers this presenter as its listener, and onUpdate
 * then picks selected indices from the configured values or from the items' own flags. onUpdate
 * casts radioModel to RadioSelection, so it relies on createSelection having set it. Selections
 * are written to the renderer as one joined string, and flag and command changes are sent through
 * the context.
 */
package hr.telleza.android.muci.ui.adaptive.elements.list

import android.view.ViewGroup
import common.EventDetails as Renderer
import o.ListChange
import o.ListData
import o.ListItem
import o.ListUpdate
import o.PresenterContext
import o.RadioItem
import o.RadioListConfig
import o.RadioModel
import o.RadioSelection
import o.SeparatorItem
import o.command
import o.key
import o.maxSelection
import o.minSelection
import o.selected

internal open class AERadioListPresenter(
        context: PresenterContext,
        private val config: RadioListConfig,
        parent: ViewGroup
) : AEListPresenter(context, config, parent),
        RadioModel.Listener,
        RadioSelection.Listener {

    final override fun fillDetails(renderer: Renderer): Renderer {
        // Joins the values of selected RadioItems with the separator, for example "a" and "b" give
        // "a,b". The key is written even when nothing is selected, and it is skipped only when
        // there are no items.
        state.data?.items?.filter { (it as? RadioItem)?.selected == true }?.let {
            renderer.put(config.key, it.joinToString(config.separator) {
                    it.value.toString()
                })
        }
        return super.fillDetails(renderer)
    }

    final override fun onUpdate() {
        super.onUpdate()
        var indexedValues = state.data?.items?.withIndex()?.filter {
            // A null selectedValues gives an empty list, so no item matches.
            it.value.value in (config.selectedValues
                    ?.split(config.separator) ?: listOf())
        }
        // Unless the configured values contain a separator item, use the items flagged as selected
        if (indexedValues?.find { it.value is SeparatorItem } == null) {
            indexedValues = state.data?.items?.withIndex()?.filter {
                (it.value as? RadioItem)?.selected == true
            }
        }
        (radioModel as RadioSelection).selectedIndices =
                indexedValues?.map { it.index }?.toMutableList() ?: mutableListOf()
        (radioModel as RadioSelection).selectedIndices.forEach {
            // The indices come from state.data.items, so this relies on radioModel.items keeping
            // the same order.
            val selectedItem = radioModel.items[it]
            (selectedItem as? RadioItem)?.selected = true
        }
    }

    final override fun createSelection() {
        val selection = RadioSelection(context,
                state.data,
                isEnabled(),
                config.multiSelect,
                config.minSelection,
                config.maxSelection)
        selection.listener = this
        selection.changeListener = this
        radioModel = selection
    }

    final override fun setData(newData: ListData?) {
        val data = state.data
        // Null input only clears hasSelection and leaves the existing items in place.
        if (newData == null) {
            data?.hasSelection = false
            return
        }

        if (data == null) {
            state.data = newData
        } else {
            // Later data is appended, and only when the existing list is a MutableList.
            newData.items?.let { (data.items as? MutableList<ListItem>)?.addAll(it) }
            data.hasSelection = newData.hasSelection
        }
    }

    final override fun setFlag(flag: Boolean) {
        // Sends the flag as "true" or "false" under flagKey, and does nothing when no key is
        // configured.
        config.flagKey?.let {
            context.dispatch(ListUpdate().apply { changes = listOf(ListChange(it, flag.toString())) })
        }
    }

    final override fun notifyChanged() {
        config.command?.let { context.dispatch(it) }
    }

    final override fun onEvent(key: String, value: Int) {
    }
}
