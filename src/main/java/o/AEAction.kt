package o

import android.os.Parcel

// Optional parcelable fields of the actions whose concrete model the parcel names (each is read by
// its class name), so they are typed by the models' root.
typealias RequestExtra = ResponseModel
typealias NavigationData = ResponseModel
typealias ActionExtra = ResponseModel

/**
 * The action root as the app-side actions extend it: an action that names its type in [type].
 * The parcel holds just the root's fields.
 */
open class AEAction : model.Action {
    open val type: String = "ActionAbstract"

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel)
}

// The navigate action as the other navigation actions extend it.
typealias NavigationAction = NavigateAction

/** An action that names its type. */
interface Actionable {
    fun getActionName(): String
}

// The action root under the names further actions extend it by.
typealias ParcelableAction = model.Action
typealias ResponseValue = model.Action
typealias SessionAction = model.Action
typealias ResponseAction = model.Action
typealias ActionModel = model.Action
