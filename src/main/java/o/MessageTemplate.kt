package o

import android.os.Parcel
import android.os.Parcelable

/**
 * A generated code's message (the generate-code screen's template, also what the server's
 * "payments/ipGenerateQR" answers): [text] is the time the code expires (ISO-8601), [details] the
 * code's image.
 */
open class MessageTemplate : ResponseModel {
    var text: String? = null

    var details: EngineOptions? = null

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        text = parcel.readString()
        details = if (parcel.readInt() != 0) ParcelHelper.readTyped(parcel) as EngineOptions? else null
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(text)
        ParcelHelper.writeNullableTyped(dest, details)
    }

    override fun toString(): String = "MessageTemplate"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessageTemplate> = object : Parcelable.Creator<MessageTemplate> {
            override fun createFromParcel(parcel: Parcel): MessageTemplate = MessageTemplate(parcel)
            override fun newArray(size: Int): Array<MessageTemplate?> = arrayOfNulls(size)
        }
    }
}
