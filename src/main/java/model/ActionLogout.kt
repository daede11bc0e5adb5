/*
 * Logout action model that can be written to and rebuilt from an Android Parcel. It writes nothing
 * beyond what the base class writes, and CREATOR rebuilds an instance through the Parcel
 * constructor.
 */
package model

import o.*
import android.os.Parcel
import android.os.Parcelable

open class ActionLogout : BaseAction {
    private val actionName: String = "ActionLogout"

    override fun toString(): String = "ActionLogout"

    /**
     * Returns the fixed name held in actionName; being final, no subclass can change the reported
     * type.
     */
    final override fun actionType(): String = actionName

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
    }

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel)

    final override fun onPrepare() {
        super.onPrepare()
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ActionLogout> =
                object : Parcelable.Creator<ActionLogout> {
                    override fun createFromParcel(parcel: Parcel) = ActionLogout(parcel)

                    override fun newArray(size: Int) : Array<ActionLogout?> = arrayOfNulls(size)
                }
    }
}
