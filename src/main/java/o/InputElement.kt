package o

import android.os.Parcel

/**
 * Root of the input element models (AEInput*): the key their value is published under, the value
 * itself and the type name the server gives each input (which the registries pick the presenter by).
 */
abstract class InputElement : ValueModel {

    var key: String = ""

    abstract val type: String

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        key = parcel.readString() ?: ""
        value = parcel.readString()
    }

    override val typeName: String
        get() = type

    override val text: String
        get() = key

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(key)
        dest.writeString(value)
    }
}
