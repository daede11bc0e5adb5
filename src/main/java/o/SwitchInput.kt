/*
 * Describes an on/off switch input: two labels, a tooltip, a hint and a caption, the two switching
 * actions, and three string keys for remote checking and re-enabling. All of these are carried
 * through a Parcel after the InputElement state. The parcel constructor reads in the same order
 * writeToParcel writes. Object fields sit behind an int presence flag, while the three strings are
 * written and read directly, so a new field must be inserted at the same position on both sides.
 * validate adds no checks beyond InputElement's, and because it is final, subclasses cannot extend
 * it.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class SwitchInput : InputElement {
    final override val type: String = "AEInputSwitch"
    @JvmField
    var label: Label? = null
    @JvmField
    var secondaryLabel: Label? = null
    @JvmField
    var tooltip: Tooltip? = null
    @JvmField
    var hint: Tooltip? = null
    @JvmField
    var caption: Caption? = null
    // The actions run on switching on and off; a remote check's key (the switch waits for it
    // instead of flipping) and the key whose published state enables the switch again.
    @JvmField
    var checkedAction: Action? = null
    @JvmField
    var uncheckedAction: Action? = null
    @JvmField
    var remoteCheck: String? = null
    @JvmField
    var remoteCheckKey: String? = null
    @JvmField
    var stateSource: String? = null

    constructor()

    constructor(parcel: Parcel) : super(parcel) {
        // A zero flag leaves the field null without reading an object; the casts fail with
        // ClassCastException if the parcel holds another type.
        label = if (parcel.readInt() != 0) ParcelHelper.readParcelable(parcel) as Label? else null
        secondaryLabel =
            if (parcel.readInt() != 0) ParcelHelper.readParcelable(parcel) as Label? else null
        tooltip =
            if (parcel.readInt() != 0) ParcelHelper.readParcelable(parcel) as Tooltip? else null
        hint = if (parcel.readInt() != 0) ParcelHelper.readParcelable(parcel) as Tooltip? else null
        caption =
            if (parcel.readInt() != 0) ParcelHelper.readParcelable(parcel) as Caption? else null
        checkedAction = if (parcel.readInt() != 0) ParcelHelper.readParcelable(parcel) as Action? else null
        uncheckedAction = if (parcel.readInt() != 0) ParcelHelper.readParcelable(parcel) as Action? else null
        // The strings carry no separate flag, since Parcel.readString returns null when null was
        // written, so absent keys come back as null.
        remoteCheck = parcel.readString()
        remoteCheckKey = parcel.readString()
        stateSource = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        ParcelHelper.writeParcelable(parcel, label)
        ParcelHelper.writeParcelable(parcel, secondaryLabel)
        ParcelHelper.writeParcelable(parcel, tooltip)
        ParcelHelper.writeParcelable(parcel, hint)
        ParcelHelper.writeParcelable(parcel, caption)
        ParcelHelper.writeParcelable(parcel, checkedAction)
        ParcelHelper.writeParcelable(parcel, uncheckedAction)
        parcel.writeString(remoteCheck)
        parcel.writeString(remoteCheckKey)
        parcel.writeString(stateSource)
    }

    final override fun validate() {
        super.validate()
    }

    override fun toString(): String {
        return "AEInputSwitch"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SwitchInput> = object : Parcelable.Creator<SwitchInput> {
            override fun createFromParcel(parcel: Parcel): SwitchInput? {
                return SwitchInput(parcel)
            }

            override fun newArray(size: Int): Array<SwitchInput?> {
                return arrayOfNulls(size)
            }
        }
    }
}
