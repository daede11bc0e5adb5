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
