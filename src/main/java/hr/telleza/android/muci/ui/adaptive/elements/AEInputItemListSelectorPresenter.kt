/*
 * Shows one entry chosen from a scale model, which is either an item group or a location group.
 * Before use, model.scale is followed through any ScaleReference targets. On a value set, the
 * entry whose key matches is found, and its icon and caption are loaded into the inflated binding.
 * Its option list is kept, its key is stored back on the scale, and notifyValue is called. Those
 * kept options are later appended in collectValues and dispatched one by one in publishValue.
 */
package hr.telleza.android.muci.ui.adaptive.elements

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import hr.telleza.android.ae.core.elements.interactive.AEInteractiveValueAbstractPresenter
import androidx.databinding.DataBindingUtil as BindingInflater
import o.ElementScale
import o.ExtendedItem
import o.ItemGroup
import o.ListSelectorBinding
import o.ListSelectorModel
import o.LocationGroup
import o.Option
import o.OptionList
import o.PresenterContext
import o.ScaleReference
import o.ViewBinder

class AEInputItemListSelectorPresenter(
    presenterContext: PresenterContext,
    model: ListSelectorModel,
    parent: ViewGroup
) : AEInteractiveValueAbstractPresenter<ListSelectorModel>(presenterContext, model, parent) {

    @JvmField
    var listBinding = BindingInflater.inflate(
        LayoutInflater.from(presenterContext.context),
        2131558501, // layout resource id
        parent,
        false
    ) as ListSelectorBinding

    override val binding: ViewDataBinding
        get() = listBinding

    override fun hasValue(): Boolean = selectedKey() != null

    /**
     * After the base class adds its values, the options kept from the last applied entry are
     * appended to the same list, which is then returned.
     */
    override fun collectValues(options: OptionList): OptionList {
        super.collectValues(options)
        if (hasOptions()) {
            options.addAll(this.options.orEmpty())
        }
        return options
    }

    /**
     * Each kept option is dispatched on the MAIN channel with its label, or an empty string if it
     * has none, its value and the given source ids.
     */
    override fun publishValue(isValid: Boolean, sourceIds: Array<String>?) {
        super.publishValue(isValid, sourceIds)
        if (hasOptions()) {
            this.options?.forEach {
                context.eventBus.channel("MAIN")
                    .dispatch(it.label ?: "", it.value, sourceIds)
            }
        }
    }

    /**
     * Re-applies the current selectedKey() to the resolved scale. A scale that resolves to neither
     * group type leaves the view and the options unchanged.
     */
    override fun onValueSet() {
        super.onValueSet()
        val selected = selectedKey()

        val scale = model.scale.resolveScale()

        if (scale is ItemGroup) {
            applyItemGroup(selected, scale)
        } else if (scale is LocationGroup) {
            applyLocationGroup(selected, scale)
        }
    }

    /**
     * The incoming value, not the key, is used as the entry key to look up.
     */
    override fun onValueSet(key: String, value: String?) {
        val scale = model.scale.resolveScale()
        if (scale is ItemGroup) {
            applyItemGroup(value, scale)
        } else if (scale is LocationGroup) {
            applyLocationGroup(value, scale)
        }
    }

    override fun onValueChanged(key: String, value: String?) { }

    /**
     * Recurses through ScaleReference targets until it reaches an ItemGroup or LocationGroup. Any
     * other type, or null, yields null. For example, a reference to a reference to an ItemGroup
     * returns that ItemGroup.
     */
    private fun ElementScale?.resolveScale(): ElementScale? {
        var scale = this
        if (scale is ScaleReference) {
            scale = scale.target.resolveScale()
        } else if (scale !is ItemGroup && scale !is LocationGroup) {
            scale = null
        }
        return scale
    }

    /**
     * Stays null until a matching entry is applied. If a later lookup finds no match, the previous
     * list is kept.
     */
    private var options: List<Option>? = null

    private fun applyItemGroup(key: String?, scale: ItemGroup?) {
        // Takes the first item whose key equals key. A null scale or holder gives an empty
        // sequence, so nothing is applied.
        val item = scale?.holder?.items.orEmpty().asSequence().filter { it.key == key }.firstOrNull()
        // Only ExtendedItem entries are applied; a match of any other type does not reach
        // notifyValue.
        if (item is ExtendedItem) {
            // Apply the resources
            ViewBinder.load(listBinding.icon, item.engine ?: item.details, null, null, false)
            ViewBinder.setCaption(listBinding.label, item.caption)
            options = item.options

            scale?.selectedKey = key

            notifyValue(key)
        }
    }

    private fun applyLocationGroup(key: String?, scale: LocationGroup?) {
        val location = scale?.locations.orEmpty().asSequence().filter { it.key == key }.firstOrNull()
        if (location != null) {
            // Apply the resources
            ViewBinder.load(listBinding.icon, location.icon, null, null, false)
            ViewBinder.setCaption(listBinding.label, location.caption)
            options = location.items

            scale?.selectedKey = key

            notifyValue(key)
        }
    }

}
