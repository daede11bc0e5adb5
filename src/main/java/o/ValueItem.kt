package o

import android.os.Parcel

/**
 * A model holding one required value (KeyValuePair adds its label to it). The value is written
 * as a plain string, before the subclass's fields.
 */
open class ValueItem : ResponseModel {

    lateinit var value: String

    constructor() : super()

    constructor(value: String) : super() {
        this.value = value
    }

    constructor(parcel: Parcel) : super(parcel) {
        value = parcel.readString() ?: ""
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(value)
    }

    override fun validate() {
        super.validate()
        if (!::value.isInitialized) throw RuntimeException("Required response field value of type $typeName is missing")
    }
}
