package o

import android.os.Parcel

/**
 * Root of the element models that name their type by a tag (the account picker, o.AEAccountPicker):
 * an element holding a value (the picked item's key) under its key, which checks its required fields
 * once read.
 */
abstract class UiComponent : ValueModel {

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        key = parcel.readString() ?: ""
        value = parcel.readString()
    }

    abstract val tag: String

    var key: String = ""

    override val typeName: String
        get() = tag

    override val text: String
        get() = key

    open fun checkRequiredFields() {
    }

    override fun validate() = checkRequiredFields()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(key)
        dest.writeString(value)
    }
}

// The pickers' model root under the name their base presenter takes it by.
typealias PickerModel = UiComponent

typealias AccountItem = common.AccountItem
