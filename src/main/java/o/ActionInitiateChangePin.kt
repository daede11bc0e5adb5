/*
 * Represents a change-PIN action holding an optional custom action, a required success action and
 * an optional fallback action, all BaseActions. onPrepare rejects an instance whose success action
 * was never set. Parcel support writes the base state first, then custom, success and fallback in
 * that order, and the Parcel constructor reads them back in the same order.
 */
package o

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

open class ActionInitiateChangePin : BaseAction {
    final val actionName: String = "ActionInitiateChangePin"

    open var customAction: BaseAction? = null

    /**
     * Required: onPrepare throws a RuntimeException when it is unset, and writeToParcel fails on
     * reading it.
     */
    open lateinit var successAction: BaseAction

    open var fallbackAction: BaseAction? = null

    final override fun onPrepare() {
        super.onPrepare()

        if (!::successAction.isInitialized) {
            throw RuntimeException("Required response field successAction of type ActionInitiateChangePin is missing")
        }
    }

    override fun toString(): String = "ActionInitiateChangePin"

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        with(parcel) {
            with(readInt()) {
                // An int flag comes before each optional action; zero means null, and no action
                // data is read after it.
                this@ActionInitiateChangePin.customAction = if (this != 0) {
                    ParcelHelper.readParcelable(parcel)
                } else null
            }
            // No flag is read here, which matches the class name and object that writeToParcel
            // always writes for the success action.
            with(ParcelHelper.readParcelable<BaseAction>(parcel)) {
                this@ActionInitiateChangePin.successAction = this
            }
            with(readInt()) {
                this@ActionInitiateChangePin.fallbackAction = if (this != 0) {
                    ParcelHelper.readParcelable(parcel)
                } else null
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)

        ParcelHelper.writeParcelable(parcel, customAction)
        with(successAction) {
            val used = this as Parcelable
            parcel.writeString(used::class.java.name)
            parcel.writeParcelable(used, 0)
        }
        ParcelHelper.writeParcelable(parcel, fallbackAction)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActionInitiateChangePin> = object : Parcelable.Creator<ActionInitiateChangePin> {
            override fun newArray(size: Int): Array<ActionInitiateChangePin?> = Array(size) { null }

            override fun createFromParcel(parcel: Parcel): ActionInitiateChangePin = ActionInitiateChangePin(parcel)
        }
    }
}
