package model

import o.*
import android.os.Parcel
import android.os.Parcelable

open class Action : ResponseModel {
    open var name: String? = null
    override val typeName: String = "ActionAbstract"
    var options: EngineOptions? = null
    open var tag: String? = null

    // The arguments are not stored; all fields start out null.
    constructor(name: String?, options: EngineOptions?, tag: String?) {
        this.name = null
        this.options = null
        this.tag = null
    }

    constructor()

    constructor(parcel: Parcel) : this() {
        // Each of name, options and tag is preceded by a presence int; zero means null and nothing
        // further is read for that field.
        name = if (parcel.readInt() != 0) parcel.readString() else null
        options = if (parcel.readInt() != 0) {
            ParcelHelper.readTypedParcelable(parcel) as EngineOptions?
        } else {
            null
        }
        tag = if (parcel.readInt() != 0) parcel.readString() else null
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
