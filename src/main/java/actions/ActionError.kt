/*
 * Defines an Action subtype that carries an ErrorInfo. Its parcel holds the base Action fields,
 * then the info's class name, then the info itself, and onPrepare throws if the info was never
 * set.
 */
package actions

import o.*
import model.ErrorInfo
import android.os.Parcel
import android.os.Parcelable

/**
 * Action of type "ActionError", carrying the error info.
 */
open class ActionError : Action {

    final val type: String = "ActionError"
    lateinit var errorInfo: ErrorInfo

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        // Reading an unassigned lateinit errorInfo here throws.
        val errorInfo = errorInfo as Parcelable
        // The class name is written first so the reader can restore the concrete type.
        parcel.writeString(errorInfo.javaClass.name)
        parcel.writeParcelable(errorInfo, 0)
    }

    final override fun onPrepare() {
        super.onPrepare()
        if (!::errorInfo.isInitialized) {
            throw RuntimeException("Required response field errorInfo of type ActionError is missing")
        }
    }

    override fun toString(): String = "ActionError"

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ActionError> {
            override fun createFromParcel(parcel: Parcel) = ActionError(parcel)
            override fun newArray(size: Int): Array<ActionError?> = arrayOfNulls(size)
        }
    }

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        // super(parcel) has already read the base fields, so the remaining data starts with the
        // class name.
        errorInfo = ParcelHelper.readTypedParcelable(parcel)
    }
}
