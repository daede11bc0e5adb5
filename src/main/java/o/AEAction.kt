package o

import android.os.Parcel

// Optional parcelable fields of the actions whose concrete model the parcel names (each is read by
// its class name), so they are typed by the models' root.
typealias RequestExtra = ResponseModel
typealias NavigationData = ResponseModel
typealias ActionExtra = ResponseModel

/*
 * The action root as further actions extend it, each under the name by which those actions
 * declare their type (the type is what toString() returns). The parcel holds just the root's
 * fields.
 */
open class AEAction : model.Action {
    open val type: String get() = toString()

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel)
}

open class ParcelableAction : model.Action {
    open val actionType: String get() = toString()

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel)
}

open class SessionAction : model.Action {
    open val actionName: String get() = toString()

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel)
}

open class ResponseAction : model.Action {
    open fun typeName(): String = toString()

    open val actionName: String get() = toString()

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel)
}

// The navigate action as the other navigation actions extend it.
typealias NavigationAction = NavigateAction
typealias MRTDDetector = NavigateAction

/** An action that names its type. */
interface Actionable {
    fun getActionName(): String
}

// The action root under the names further actions extend it by.
typealias ResponseValue = AEAction
typealias ActionModel = SessionAction

// The action run once an input has been idle, and the condition that picks an image.
typealias PortraitScale = model.Action
typealias ImageLookup = LogicExpression

// The secondary result an action tracks, like its primary one.
typealias ResultData = TrackData

// The list elements (LE*) and the group elements as further models name their roots.
typealias ListElement = ResponseModel
typealias AEGroup = model.AEGroup
typealias BroadcastReceiverElement = AEBroadcastReceiver
typealias ResponseExtra = ResponseModel
typealias PromoAction = model.Action
