package o

import android.os.Parcel

/**
 * Root of the input element models (AEInput*): the key their value is published under, the value
 * itself and the type name the server gives each input (which the registries pick the presenter by).
 */
abstract class InputElement : ValueModel {

    var key: String = ""

    abstract val type: String

    // What the text-like inputs (AEInputAbstractPresenter) read: whether the form's focus may stop
    // here, whether a value is required, the text under the field and the action run once the
    // input has been idle (or its keyboard is done).
    var focusable: Boolean = true
    var required: Boolean = false
    var helperText: String? = null
    var scaleSource: PortraitScale? = null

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
