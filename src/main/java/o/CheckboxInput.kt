/*
 * Describes a checkbox input element and moves it through an Android Parcel. It holds an optional
 * label, three tooltip slots and three actions. The parcel constructor first lets InputElement
 * read its own state through super(parcel), then reads the seven nullable fields. It reads them in
 * exactly the order writeToParcel writes them, so the two methods must change together. CREATOR is
 * how Android reaches that constructor.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class CheckboxInput : InputElement {
    /**
     * Final, so subclasses keep this tag; toString returns the same text.
     */
    final override val type: String = "AEInputCheckbox"
    @JvmField
    var label: Label? = null
    @JvmField
    var tooltip: Tooltip? = null
    @JvmField
    var hint: Tooltip? = null
    @JvmField
    var help: Tooltip? = null
    // The action of the image beside the box and the actions run on checking and unchecking it.
    @JvmField
    var action: Action? = null
    @JvmField
    var checkedAction: Action? = null
    @JvmField
    var uncheckedAction: Action? = null

    constructor()

    constructor(parcel: Parcel) : super(parcel) {
        // Each field is preceded by an int. Zero leaves the field null and reads nothing more,
        // while any other value reads an object through ParcelHelper and casts it, so a parcel
        // holding another type fails with ClassCastException.
        label = if (parcel.readInt() != 0) ParcelHelper.readParcelable(parcel) as Label? else null
        tooltip =
            if (parcel.readInt() != 0) ParcelHelper.readParcelable(parcel) as Tooltip? else null
        hint = if (parcel.readInt() != 0) ParcelHelper.readParcelable(parcel) as Tooltip? else null
        help = if (parcel.readInt() != 0) ParcelHelper.readParcelable(parcel) as Tooltip? else null
        action = if (parcel.readInt() != 0) ParcelHelper.readParcelable(parcel) as Action? else null
        checkedAction = if (parcel.readInt() != 0) ParcelHelper.readParcelable(parcel) as Action? else null
        uncheckedAction = if (parcel.readInt() != 0) ParcelHelper.readParcelable(parcel) as Action? else null
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The superclass state goes first because the parcel constructor calls super(parcel)
        // before reading these fields.
        super.writeToParcel(parcel, flags)
        ParcelHelper.writeParcelable(parcel, label)
        ParcelHelper.writeParcelable(parcel, tooltip)
        ParcelHelper.writeParcelable(parcel, hint)
        ParcelHelper.writeParcelable(parcel, help)
        ParcelHelper.writeParcelable(parcel, action)
        ParcelHelper.writeParcelable(parcel, checkedAction)
        ParcelHelper.writeParcelable(parcel, uncheckedAction)
    }

    final override fun validate() {
        super.validate()
    }

    override fun toString(): String {
        return "AEInputCheckbox"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckboxInput> = object : Parcelable.Creator<CheckboxInput> {
            override fun createFromParcel(parcel: Parcel): CheckboxInput? {
                return CheckboxInput(parcel)
            }

            override fun newArray(size: Int): Array<CheckboxInput?> {
                return arrayOfNulls(size)
            }
        }
    }
}
