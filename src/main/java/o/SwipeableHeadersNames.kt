package o

import android.content.Context
import android.os.Parcel
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

// The swipeable-headers screen (o.BlockingAnalyticsEventLogger) names its definition, its pages and
// the fragment base's parts so.

/** The screen's definition, "AEScreenSwipeableHeaders". */
typealias AEScreenSwipeableHeaders = LicensePlatesParser
typealias PickerArgs = LicensePlatesParser

/** The definition and the listener a screen fragment's factory sets. */
typealias ContentSource = BaseScreen
typealias ContentPayload = ScreenListener

// The definition's parts under the names the fragment reads: its toolbar's start and end actions,
// the button's two actions (the header's and the footer's), the toolbar's title of each page while
// the header is large (start items) or small (end items), else the primary, then the secondary
// title. It has no content element below the pages and no key of its own: a pairing chosen here.
val PickerArgs.actionsStart: List<ActionLogicWrapper>? get() = firstList
val PickerArgs.actionsEnd: List<ActionLogicWrapper>? get() = secondList
val PickerArgs.mainAction: ActionLogicWrapper? get() = header
val PickerArgs.pickerAction: ActionLogicWrapper? get() = footer
val PickerArgs.pageTitles: List<StyledString>? get() = startItems
val PickerArgs.pageTitlesAlt: List<StyledString>? get() = endItems
val PickerArgs.defaultTitle: StyledString? get() = primary
val PickerArgs.fallbackTitle: StyledString? get() = secondary
val PickerArgs.container: BaseComponent? get() = null
val PickerArgs.pickerKey: String? get() = null

/** An action entry's action, and the key (a text) of the value that switches the button to the other one. */
val ActionLogicWrapper.action: Action? get() = label
typealias ItemText = StyledString

/** An icon's description. */
val EngineOptions.label: String? get() = description

/** A generic header page: the element it shows. */
typealias Preset = BaseComponent
typealias ContentModel = BaseComponent
val GenericHeaderPickerItem.payload: Preset get() = content

// The fragment base's parts: an element built in a container (its view, set up once shown) and the
// one shown below the pages, the builder, the screen's values and its actions.
typealias ContentController = ScreenElement

val ScreenElement.view: View get() = elementView()!!

fun ScreenElement.onShown() = initialize()

val AdaptiveScreenFragment.factory: ScreenDependencies get() = dependencies.value

fun ScreenDependencies.getControllerFactory(): ScreenElementFactory = elementFactory()

fun ScreenElementFactory.createController(fragment: AdaptiveScreenFragment, model: ContentModel, container: ViewGroup): ContentController =
    create(fragment, model, container)

val AdaptiveScreenFragment.contentSource: ContentController? get() = headerView

fun AdaptiveScreenFragment.setContentSource(controller: ContentController) {
    headerView = controller
}

fun AdaptiveScreenFragment.performAction(action: Action) = handleAction(action)

fun AdaptiveScreenFragment.storage(): StateStore = stateStore()

fun StateStore.section(name: String): StateStore.StateScope = scope(name)

/** A value of the screen's state: its scope, key and value. */
interface ValueListener {
    fun onValueChanged(key: String, title: String, value: String?)
}

fun StateStore.StateScope.subscribe(owner: LifecycleOwner, listener: ValueListener, key: String) =
    observe(owner, object : StateListener {
        override fun onStateChanged(one: String, key: String, value: String?) = listener.onValueChanged(one, key, value)
    }, key)

/** An activity that tells its screens the height of the system bar above them. */
interface HasRotation {
    val rotationLive: LiveData<Int>?
}

typealias ValueObserver<T> = Observer<T>

/** Whether a screen's header reaches under the system bar (the app draws behind it). */
object SetupDefaults {
    fun useTopInset(): Boolean = true
}

/** Loads an image model for a view. */
typealias BitmapLoader = ImageLoaderProvider

fun ImageLoaderProvider.Companion.from(context: Context) = get(context)

fun ImageLoaderProvider.Request.into(target: Any?, callback: (ImageLoaderProvider.LoadedImage) -> Unit) = fetch(target, callback)

/** A page to select, by its id. */
interface PayloadContainer {
    val itemId: String
}

/** An update of a picker's items ("ActionPickerOperation"): operations by their type names. */
typealias PickerUpdate = AustraliaBillerParser
typealias Operation = ResponseModel

fun ResponseModel.type(): String = typeName

typealias PickerReplace = PickerItemOperationReplace

val PickerItemOperationReplace.items: List<AustraliaAbnParser.Result> get() = pickerItems

/** The delete operation ("PickerItemOperationDelete", o/PoiDetailsTemplate.kt, left out): the ids it removes. */
interface PickerDelete {
    val ids: List<String>
}

/** The screen fragment's view model: the definition it shows. */
typealias PickerSource = ScreenViewModel

class UnavailableAnalyticsEventLogger(val screen: LicensePlatesParser) : ScreenViewModel()

/** Makes the swipeable-headers screen's view model, kept while the screen lives. */
class ViewModelInitializer(private val fragment: AdaptiveScreenFragment) : () -> ScreenViewModel {
    override fun invoke(): ScreenViewModel = ViewModelProvider(fragment, object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T =
            UnavailableAnalyticsEventLogger(fragment.screen as LicensePlatesParser) as T
    })[UnavailableAnalyticsEventLogger::class.java]
}

/** The wallet's tokenization data (o.CroatiaReferenceParserTemplate) root: its required fields checked by write(). */
abstract class preferMod97ReferenceNativeSet : ResponseModel {
    constructor() : super()

    constructor(parcel: Parcel) : super(parcel)

    open fun write() {
    }

    override fun validate() {
        super.validate()
        write()
    }
}

/** The tokenization data's address. */
typealias AustriaReferenceParser = ResponseModel

/** Builds the screen fragment of a screen definition, by its type. */
interface ScreenRegistry<S, H> {
    fun create(spec: S, listener: ScreenListener, context: Context): H
}

/** A screen's fragment. */
typealias ScreenHandler<A, B> = AdaptiveScreenFragment

// A screen definition's type: its label, or what the app's own screens (app.ScreenModel) give as their name.
fun ResponseModel.screenType(): String = (this as? BaseScreen)?.label ?: toString()

/** The input root (the first commit's "AEInput", o.DateFormat) that the list selector stands on. */
typealias BaseInput = DateFormat
