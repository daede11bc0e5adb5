/*
 * Parcelable base model for floating-label inputs that holds an optional token, action and label
 * plus an enabled flag. Its parcel constructor reads these right after the superclass data, in the
 * same order writeToParcel writes them, and subclasses such as InputDateSelector append their own
 * fields after these.
 */
package o

import android.os.Build
import android.os.Parcel
import android.os.Parcelable

/**
 * Base for floating label input elements.
 */
open class InputFloating : DateFormat
{
    var token: String? = null

    var action: PromoAction? = null

    /**
     * Label
     */
    var label: String? = null
        protected set


    var enabled: Boolean = true
        protected set

    /**
     * Creates InputFloating instance with no filled props
     */

    constructor(): super()


    constructor(parcel: Parcel): super(parcel)
    {
        // Each nullable string is preceded by an int marker, 1 when present and 0 when null,
        // matching the writes below.
        token = if (parcel.readInt() != 0) parcel.readString() else null
        action = if (parcel.readInt() != 0) ParcelUtils.readParcelable(parcel) else null
        label = if (parcel.readInt() != 0) parcel.readString() else null
        // The flag is read back from the boolean or the 1/0 int that writeToParcel writes,
        // depending on the Android version.
        enabled = ParcelUtils.readFlag(parcel)
    }


    override val typeName: String = "AEInputFloating"


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        // A null token writes only the 0 marker and no string, which the constructor relies on to
        // stay aligned.
        if (token != null) { parcel.writeInt(1);parcel.writeString(token!!); } else { parcel.writeInt(0) }
        ParcelUtils.writeParcelable(parcel, action)
        if (label != null) { parcel.writeInt(1);parcel.writeString(label!!); } else { parcel.writeInt(0) }
        val enabled = this.enabled
        // writeBoolean is used only from Android Q onward, and earlier releases write 1 or 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            parcel.writeBoolean(enabled)
        } else {
            parcel.writeInt(if (enabled) 1 else 0)
        }

    }


    // No checks are added here because every field of this class may be null or keep its default.
    override fun validate()
    {
        super.validate()

    }

    override fun toString(): String
    {
        return "AEInputFloating"
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<InputFloating>
        {
            override fun createFromParcel(parcel: Parcel): InputFloating
            {
                return InputFloating(parcel)
            }

            override fun newArray(size: Int): Array<InputFloating?>
            {
                return arrayOfNulls(size)
            }
        }
    }
}
