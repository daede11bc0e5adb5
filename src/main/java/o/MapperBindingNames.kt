package o

import android.widget.FrameLayout
import android.widget.ScrollView
import androidx.databinding.BaseObservable

// Names the muci.ui mapper's list, header and dialog bindings use for their views and models.

// The icon picker's item (o.IconPickerItem): its icon's image and its data.
typealias IconSource = ElementIcon
typealias IconPayload = ResponseModel
typealias WhitelistBindings = BindingAdapters

// The contact picker's header row (o.BindingImpl): its root, its text view and the header item, whose
// value is the text it shows.
typealias BoundChildView = FrameLayout
typealias BoundContentView = LabelView
typealias ItemValue = TextContent
typealias ItemBindingAdapters = BindingAdapters

class ItemModel {
    class Data(@JvmField val value: ItemValue?)
}

// The pull-up's item (o.SessionItemBinding): its header, its scrolling content, the item it shows (its
// text and image) and the listener a tap on the image reports the item to.
typealias PinnedHeaderView = FrameLayout
typealias ItemScrollView = ScrollView

class ItemViewModel(val data: Data, val callback: Callback) {
    class Data(val item: Item?, val whitelist: Whitelist?)
    class Callback(val listener: Listener)
    interface Listener {
        fun onItemSelected(event: ItemSelectedEvent)
    }
}

class Item(val details: Details?)
class ItemSelectedEvent(val item: Item)

// The currency search list (o.SearchListBindingImpl): its texts, its items, the item being chosen (an
// observable: its selection enables the confirm button), what a confirmed item goes to and the close.
typealias FooterLayout = android.widget.LinearLayout
typealias TextViewBindingAdapter = BindingAdapters

interface SelectableItem {
    val key: String
    val isSelected: Boolean
    val action: Action?
}

open class SearchItem : BaseObservable() {
    open var isSelected: Boolean = false
        set(value) {
            field = value
            notifyChange()
        }
}

class SearchListModel(
    val headerText: String?,
    val headerSubtitle: String?,
    val confirmText: String?,
    val items: List<Any?>,
    val onSelect: ((SelectableItem) -> Unit)?,
    private val onClose: () -> Unit
) {
    var searchItem: SearchItem? = null

    fun close() = onClose()
}

// The contacts selector dialog (o.DialogActionContactsSelectorBinding): the dialog action it shows (its
// title, its description as the subtitle, and its second target, shown by key, as the line under them,
// a reading chosen here), handed by its listener, and the delegate a tap on the subtitle goes through.
typealias SelectorRootLayout = android.widget.LinearLayout
typealias LocationInfoView = LabelView
typealias ItemListView = common.ItemListView
typealias ContactLocation = ActionTarget
typealias TextBindingAdapter = BindingAdapters
typealias LocationBindingAdapter = BindingAdapters

val ActionContactsSelectorDialog.title: String get() = dialogTitle
val ActionContactsSelectorDialog.subtitle: String? get() = description
val ActionContactsSelectorDialog.location: ContactLocation? get() = extraTarget

interface ActionContactsListener {
    val dialogAction: ActionContactsSelectorDialog?
}

interface ActionDelegate {
    val dialogAction: DialogActionReader
}

fun interface DialogActionReader {
    fun read(open: Boolean)
}

// The list selector dialog (o.DialogActionListSelectorBinding): its listener holds the dialog action
// (its value is the item handler), the selected item, the dialog with its confirm action, the handler
// that runs the chosen action, and its dismiss and back; a chosen item's action returns data or asks
// the server, its key and value added to the action's parameters.
typealias ParameterizedAction = ReturnDataAction
typealias ActionParam = model.KeyValuePair

interface ActionListSelectorListener {
    val dialogAction: androidx.lifecycle.LiveData<*>
    val selectedItem: Any?
    val selectorDialog: ActionDialogWrapper
    val actionHandler: hr.telleza.android.ae.core.elements.ElementActionHandler?

    fun dismiss()
    fun onBack()

    interface ItemHandler {
        fun select(item: Any?)
        fun valueText(item: SelectableItem): String
    }
}
