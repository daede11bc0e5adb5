package o

import model.StyledString

// The item list selector (AEInputItemListSelector, o.ItemListSelector) under the names its presenter
// (AEInputItemListSelectorPresenter) and its row binding (o.ItemListSelectorBindingImpl) use: the
// model's `title` is its scale, the group of items its value names (a pairing chosen here), its
// `selectorAction` is the action a tap on the row runs (which opens the list), its `engineOptions` the
// row's icon before a choice.
typealias ListSelectorModel = ItemListSelector
typealias ItemListSelectorElement = ItemListSelector
typealias ListSelectorBinding = ItemListSelectorBinding
typealias ItemTitle = ElementScale
typealias ElementLabel = StyledString
typealias Option = KeyValuePair
typealias OptionList = ParamList
typealias ViewBinder = BindingAdapters

val ItemListSelector.action: ElementAction get() = selectorAction
fun PresenterContext.performAction(action: Action) = executeAction(action)

// The row shows the choice the value names (its item's icon and caption), else the model's own icon.
private val ItemListSelector.choice: ResponseModel?
    get() {
        var scale: ElementScale? = title
        while (scale is ScaleReference) scale = scale.target
        return when (scale) {
            is ItemGroup -> scale.holder?.items.orEmpty().firstOrNull { it.key == value } as? ExtendedItem
            is LocationGroup -> scale.locations.orEmpty().firstOrNull { it.key == value }
            else -> null
        }
    }
val ItemListSelector.icon: ElementIcon?
    get() = when (val item = choice) { is ExtendedItem -> item.engine ?: item.details; is Location -> item.icon; else -> engineOptions }
val ItemListSelector.label: ElementLabel?
    get() = when (val item = choice) { is ExtendedItem -> item.caption; is Location -> item.caption; else -> null }
val ItemListSelector.contentDescription: String? get() = label?.text

// The row's views: its item icon and label, and the action icon at its end.
val ItemListSelectorBinding.itemIcon: android.widget.ImageView get() = secondImage
val ItemListSelectorBinding.actionIcon: android.widget.ImageView get() = firstImage
val ItemListSelectorBinding.itemLabel: LabelTextView get() = checkable

fun BindingAdapters.setLabel(view: android.view.View, text: Any?) = setText(view, text)

/** The items an item list selector's value picks from: a group of items, a group of locations, or a reference to one. */
abstract class ElementScale : ResponseModel()

class ScaleReference : ElementScale() {
    lateinit var target: ElementScale
    override fun toString() = "ScaleReference"
}

class ItemGroup : ElementScale() {
    var holder: ItemHolder? = null
    var selectedKey: String? = null
    override fun toString() = "ItemGroup"
}

class ItemHolder : ResponseModel() {
    var items: List<ScaleItem>? = null
}

/** An item of a group; only an extended item has what the row shows. */
open class ScaleItem : ResponseModel() {
    var key: String? = null
    override fun toString() = "ScaleItem"
}

/** Its icon (`engine`, else `details`), caption, and the pairs a choice of it adds to the screen's values. */
class ExtendedItem : ScaleItem() {
    var engine: EngineOptions? = null
    var details: EngineOptions? = null
    var caption: StyledString? = null
    var options: List<KeyValuePair>? = null
    override fun toString() = "ExtendedItem"
}

class LocationGroup : ElementScale() {
    var locations: List<Location>? = null
    var selectedKey: String? = null
    override fun toString() = "LocationGroup"
}

class Location : ResponseModel() {
    var key: String? = null
    var icon: EngineOptions? = null
    var caption: StyledString? = null
    var items: List<KeyValuePair>? = null
}
