package o

import android.os.Parcel
import android.os.Parcelable

/**
 * The input form group (AEGroupInputForm): a group of inputs and the scale action its inputs take
 * (run when the last one's keyboard is done). Written from its presenter's reads.
 */
open class InputFormModel : ElementGroup {
    final override val label: String = "AEGroupInputForm"

    @JvmField
    var inputScale: PortraitScale? = null

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        inputScale = if (parcel.readInt() != 0) ParcelUtils.readElement(parcel) as PortraitScale else null
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        ParcelUtils.writeOptional(dest, inputScale as Parcelable?)
    }

    override fun toString(): String = label

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InputFormModel> {
            override fun newArray(size: Int): Array<InputFormModel?> = arrayOfNulls(size)

            override fun createFromParcel(parcel: Parcel): InputFormModel = InputFormModel(parcel)
        }
    }
}

// The name the first commit's presenter factory gives it.
typealias GroupInputFormElement = InputFormModel
