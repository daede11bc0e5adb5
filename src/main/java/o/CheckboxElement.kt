package o

import android.os.Parcel

/**
 * Model of an input checkbox element: its key and its value, "true" while the box is checked.
 */
open class CheckboxElement : ValueModel {

    var key: String = ""

    // The label beside the box, the tap action of its image and the actions run on checking and unchecking it.
    var label: TextContent? = null
    var action: Action? = null
    var checkedAction: Action? = null
    var uncheckedAction: Action? = null

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        key = parcel.readString() ?: ""
        value = parcel.readString()
    }

    override val text: String
        get() = key

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(key)
        dest.writeString(value)
    }
}
