/*
 * Carries a phone number for an action and passes it through an Android Parcel after the base
 * action's fields. onPrepare refuses an instance whose number was never set.
 */
package o

import android.os.Parcel
import android.os.Parcelable

public open class ActionInitiatePhone : BaseAction {
    final override val tag: String = "ActionInitiatePhone"

    public lateinit var phone: String

    public constructor() : super()

    public constructor(p: Parcel) : super(p) {
        // A null string from the parcel becomes an empty string, so an instance built from a
        // parcel always has phone set and passes the check in onPrepare.
        phone = p.readString() ?: ""
    }

    override fun writeToParcel(p: Parcel, flags: Int) {
        super.writeToParcel(p, flags)
        p.writeString(phone)
    }

    final override fun onPrepare() {
        super.onPrepare()
        if (!this::phone.isInitialized) {
             throw RuntimeException("Required response field phone of type ActionInitiatePhone is missing")
        }
    }

    override fun toString(): String {
        return "ActionInitiatePhone"
    }

    public companion object {
        @JvmField()
        public val CREATOR: Parcelable.Creator<ActionInitiatePhone>? = object : Parcelable.Creator<ActionInitiatePhone> {
            override fun newArray(size: Int): kotlin.Array<ActionInitiatePhone?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(p: Parcel): ActionInitiatePhone {
                return ActionInitiatePhone(p)
            }

        }

    }

}
