package o

import android.os.Parcel
import android.os.Parcelable

/**
 * Root of the models the server sends (elements, screens, actions, logic, validators): each is
 * Parcelable, names its type, and checks after parsing that its required fields arrived.
 * Subclasses write their own fields after these (none here) and read them in the same order.
 */
abstract class ResponseModel : Parcelable {

    constructor()

    constructor(parcel: Parcel)

    // The type name the server uses for this model.
    open val typeName: String
        get() = javaClass.simpleName

    // Throws when a required field did not arrive.
    open fun validate() {
    }

    // Runs once after the model is read, before it is used.
    open fun onPrepare() {
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
    }
}

// The same root under the names the models extend it by.
typealias BaseResponse = ResponseModel
typealias ParcelableBase = ResponseModel
typealias BaseModel = ResponseModel
typealias ModelBase = ResponseModel
typealias LayoutElement = ResponseModel

// Actions: model.Action (type name "ActionAbstract") is their root.
typealias Action = model.Action
typealias ActionAbstract = model.Action
typealias BaseAction = model.Action
typealias ActionBase = model.Action

typealias ParcelableModel = internal.ParcelableModel

// Models that stand in other packages, under the names the o models use.
typealias KeyValuePair = model.KeyValuePair
typealias StyledString = model.StyledString
typealias Constraint = model.Constraint
typealias ConstraintType = model.ConstraintType
typealias ListOperation = app.ListOperation

// Parcelable models that implement the interface rather than extend the root.
typealias ResponseItem = internal.ParcelableModel
typealias ParcelableChartData = internal.ParcelableModel
typealias ParcelableFilter = internal.ParcelableModel
typealias ParcelableContract = internal.ParcelableModel
typealias TypedParcelable = internal.ParcelableModel
typealias TaggedParcelable = internal.ParcelableModel
typealias SchemaParcelable = internal.ParcelableModel
typealias ResponseParcelable = ResponseModel
typealias ParcelableResult = ResponseModel
typealias ImgFilter = ImageFilter
typealias BaseImageFilter = ImageFilter
typealias BaseBadgeModel = ImageFilter
typealias TrackData = TrackDataParcel

// Parcelable types the models only hold and parcel, whose fields no code tells.
typealias InteractivePayload = internal.ParcelableModel
typealias Note = internal.ParcelableModel
typealias ScreenInfo = internal.ParcelableModel
typealias AEParcelable = internal.ParcelableModel
typealias ParcelableElement = internal.ParcelableModel
typealias ChartItemData = internal.ParcelableModel
typealias ChartBarExtra = internal.ParcelableModel
typealias Amount = internal.ParcelableModel
typealias ProductDetailsItem = internal.ParcelableModel
typealias Thumbnail = internal.ParcelableModel
typealias TabContent = internal.ParcelableModel
typealias TabExtra = internal.ParcelableModel
typealias ChartBar = internal.ParcelableModel
typealias TextAction = internal.ParcelableModel
typealias MacedoniaAccountParserTemplate = internal.ParcelableModel
typealias ActionValue = internal.ParcelableModel
typealias CharInterval = internal.ParcelableModel
typealias LineHeight = internal.ParcelableModel
typealias ExecuteAction = internal.ParcelableModel
typealias CardOption = internal.ParcelableModel
typealias PickerPreset = internal.ParcelableModel
typealias ButtonAction = internal.ParcelableModel

// The first commit's screen root (tag, item, label, options; its type by typeName()) under the name a screen extends it by.
typealias CountryCodeResult = model.AEScreenAbstract

// Obfuscated names of the action root and of the parcel helper.
typealias nativeSetPortraitScale = model.Action
typealias setScaleXEnabled = ParcelHelper

// Element models: the root of what a presenter shows.
typealias BaseComponent = common.PresenterModel
typealias PresenterModel = common.PresenterModel
typealias Element = common.PresenterModel
