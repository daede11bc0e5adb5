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
// (its value is the item handler), the selected item, the dialog action with its confirm action, the handler
// that runs the chosen action, and its dismiss and back; a chosen item's action returns data or asks
// the server, its key and value added to the action's parameters.
typealias ParameterizedAction = ReturnDataAction
typealias ActionParam = model.KeyValuePair

interface ActionListSelectorListener {
    val dialogAction: androidx.lifecycle.LiveData<*>
    val selectedItem: Any?
    val selectorDialog: AustraliaAccountParserTemplate
    val actionHandler: hr.telleza.android.ae.core.elements.ElementActionHandler?

    fun dismiss()
    fun onBack()

    interface ItemHandler {
        fun select(item: Any?)
        fun valueText(item: SelectableItem): String
    }
}

// The wallet element (o.WalletPresenterBindingImpl): its card (a clickable row), its title, its offline
// and card views; its model is the wallet element o.AEDigitalWallet, whose two items are the title's
// texts online and offline.
typealias BoundButton = android.widget.LinearLayout
typealias BoundLabel = LabelView
typealias BoundView = FrameLayout
typealias WalletItem = PromoItem
typealias DigitalWalletElement = AEDigitalWallet

val AEDigitalWallet.primaryIcon: PromoItem? get() = firstData
val AEDigitalWallet.secondaryIcon: PromoItem? get() = secondData

// The PIN view (o.SessionReportingCoordinatorLambda1, its root the app's o.AppLayout): its label and digits field; its model's
// first property, looked up through the model's resolver, holds the view's texts (its key, label and
// two lines) and the toolbar's image; a tap on its image notifies the model's observers.
typealias AppLabelView = LabelView
typealias DigitsInputView = android.widget.EditText
typealias CharIntervalWhitelist = TextContent
typealias WhitelistAdapter = BindingAdapters

abstract class Model : BaseObservable() {
    abstract val resolver: PropertyResolver

    companion object {
        @JvmField
        val propertyIds = intArrayOf(0)
    }
}

fun interface PropertyResolver {
    fun resolve(model: Model, propertyId: Int): Any?
}

class ReferenceLookup(
    val key: String?,
    val label: String?,
    val primaryWhitelist: CharIntervalWhitelist?,
    val secondaryWhitelist: CharIntervalWhitelist?,
    val options: EngineOptions?
)

// The modal PIN dialog (dialog_pin_modal, o.RetrieveInAppPaymentCredentialResponse on o.CardItemBinding):
// its views under the names the binding uses, and the PIN dialog's model (o.CameraPosition, as o.PinInputBinding
// reads it) under the binding's names: the PIN field's characters, hint and helper text, the error line,
// the submit text, cancel (by its text or a tap outside the dialog) and submit.
typealias Snippet = CameraPosition
typealias WhitelistBindingAdapter = CharWhitelistBinder

val CardItemBinding.titleText: LabelTextView get() = checkableFooter
val CardItemBinding.screenModalBackgroundView: android.widget.ImageView get() = image
val CardItemBinding.inputPin: LabelTextView get() = checkableBody
val CardItemBinding.inputLayout: HintEditLayout get() = hintLayout
val CardItemBinding.subtitleText: LabelTextView get() = checkableHeader
val CardItemBinding.imageButton: PinInputView get() = serializer

val CameraPosition.whitelist: CharWhitelist? get() = MediaDescriptionCompat
val CameraPosition.helperText: String? get() = write
val CameraPosition.hint: String? get() = `MediaBrowserCompat$ItemReceiver`
val CameraPosition.subtitle: String? get() = IconCompatParcelizer
val CameraPosition.text: String? get() = `MediaBrowserCompat$CustomActionResultReceiver`
val CameraPosition.onAction: (() -> Unit)? get() = read_4

fun CameraPosition.setValue(value: String?) = read_4?.invoke()
fun CameraPosition.refresh() = `MediaDescriptionCompat$1`()
