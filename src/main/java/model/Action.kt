package model

import o.*
import android.os.Parcel
import android.os.Parcelable

open class Action : ResponseModel {
    // Subclasses may fix name and tag to their own type name; the parcel fills the stored values.
    private var storedName: String? = null
    open val name: String? get() = storedName
    override val typeName: String = "ActionAbstract"
    var options: EngineOptions? = null
    private var storedTag: String? = null
    open val tag: String? get() = storedTag
    // The title and text colour of the link that shows the action (a promo card's); not parcelled.
    var title: String? = null
    var textColor: String? = null

    // The arguments are not stored; all fields start out null.
    constructor(name: String?, options: EngineOptions?, tag: String?) {
        this.storedName = null
        this.options = null
        this.storedTag = null
    }

    constructor()

    constructor(parcel: Parcel) : this() {
        // Each of name, options and tag is preceded by a presence int; zero means null and nothing
        // further is read for that field.
        storedName = if (parcel.readInt() != 0) parcel.readString() else null
        options = if (parcel.readInt() != 0) {
            ParcelHelper.readTypedParcelable(parcel) as EngineOptions?
        } else {
            null
        }
        storedTag = if (parcel.readInt() != 0) parcel.readString() else null
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val str = name
        if (str != null) {
            dest.writeInt(1)
            dest.writeString(str)
        } else {
            dest.writeInt(0)
        }
        // options is written through the nullable helper, which must write the same presence flag
        // that the constructor checks.
        ParcelHelper.writeNullableParcelable(dest, options as Parcelable?)
        val str2 = tag
        if (str2 != null) {
            dest.writeInt(1)
            dest.writeString(str2)
        } else {
            dest.writeInt(0)
        }
    }

    // The action's type name (what toString() gives), as the action activity dispatches on it.
    open fun actionType(): String = toString()

    // Same check as validate(), under the name some actions use.
    open fun checkRequired() = validate()

    /**
     * Does nothing by default; subclasses may override it.
     */
    open override fun onPrepare() {
    }

    override fun toString(): String {
        return "ActionAbstract"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Action> = object : Parcelable.Creator<Action> {
            override fun createFromParcel(parcel: Parcel): Action = Action(parcel)

            override fun newArray(size: Int): Array<Action?> = arrayOfNulls(size)
        }
    }
}
