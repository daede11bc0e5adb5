/*
 * Defines the parcelable "AEInputText" action: a text-input step with a position, optional label
 * and hint, optional numeric bounds, a required flag, a list of input constraints, optional extra
 * data and tag, optional text transforms, and enabled and last flags. The parcel constructor and
 * writeToParcel must handle the fields in exactly the same order after the BaseAction part,
 * because each reads or writes the parcel strictly in sequence. Nullable values go out as a 0/1
 * presence int followed by the value. Lists go out as a count followed by entries. validate then
 * checks that the constraint list was actually restored.
 */
package app

import o.*
import android.os.Build
import android.os.Parcel
import android.os.Parcelable

open class InputTextAction : BaseAction {
    final override val typeName: String
        get() = "AEInputText"
    @JvmField var position: Int = 0
    @JvmField var label: String? = null
    @JvmField var minValue: Int? = null
    @JvmField var maxValue: Int? = null
    @JvmField var isRequired: Boolean = false
    /**
     * Lateinit: a negative count in the parcel leaves this unassigned, which validate reports;
     * writeToParcel reads it unconditionally and so needs it assigned.
     */
    lateinit var items: List<InputConstraint>
    @JvmField var hint: String? = null
    @JvmField var extra: ExtraData? = null
    @JvmField override var tag: String? = null
    @JvmField var transforms: List<TextTransformParcel>? = null
    @JvmField var isEnabled: Boolean = true
    @JvmField var isLast: Boolean = true

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        position = parcel.readInt()
        // The presence int comes first; any nonzero value means a string follows, zero means null
        // and nothing more is consumed.
        label = if (parcel.readInt() != 0) parcel.readString() else null
        minValue = if (parcel.readInt() != 0) parcel.readInt() else null
        maxValue = if (parcel.readInt() != 0) parcel.readInt() else null
        isRequired = ParcelHelper.readBoolean(parcel)
        val size2 = parcel.readInt()
        // Only a non-negative count builds the list, so a written count of -1 leaves items
        // uninitialized rather than empty.
        if (size2 >= 0) {
            items = arrayListOf()
            for (i in 0 until size2) {
                (items as MutableList<InputConstraint>).add(ParcelHelper.readTypedParcelable(parcel) as InputConstraint)
            }
        }
        hint = if (parcel.readInt() != 0) parcel.readString() else null
        extra = if (parcel.readInt() != 0) ParcelHelper.readTypedParcelable(parcel) as ExtraData else null
        tag = if (parcel.readInt() != 0) parcel.readString() else null
        val size5 = parcel.readInt()
        // A count of -1 here, as writeToParcel writes for a null list, keeps transforms null; a
        // count of 0 yields an empty list.
        if (size5 >= 0) {
            transforms = arrayListOf()
            for (i in 0 until size5) {
                (transforms as MutableList<TextTransformParcel>).add(ParcelHelper.readTypedParcelable(parcel) as TextTransformParcel)
            }
        }
        isEnabled = ParcelHelper.readBoolean(parcel)
        isLast = ParcelHelper.readBoolean(parcel)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeInt(position)
        // Writes the presence flag 1 plus the string, or just 0 for null, matching the reader's
        // check on label.
        label?.let {
            parcel.writeInt(1)
            parcel.writeString(it)
        } ?: run {
            parcel.writeInt(0)
        }
        ParcelHelper.writeNullableInt(parcel, minValue)
        ParcelHelper.writeNullableInt(parcel, maxValue)
        val isRequired_cv = if (isRequired) 1 else 0
        // Parcel.writeBoolean on API 29+ and writeInt below both put a single int of 1 or 0, so
        // the layout is the same on every version.
        if (Build.VERSION.SDK_INT >= 29) {
            parcel.writeBoolean(isRequired_cv != 0)
        } else {
            parcel.writeInt(isRequired_cv)
        }
        // The count is written even for an empty list, so a restored action always gets an
        // initialized, possibly empty, items list.
        parcel.writeInt(items.size)
        for (item in items) {
            // Each entry is preceded by its runtime class name, then written as a parcelable with
            // no flags.
            parcel.writeString((item as Parcelable)::class.java.name)
            parcel.writeParcelable(item, 0)
        }
        hint?.let {
            parcel.writeInt(1)
            parcel.writeString(it)
        } ?: run {
            parcel.writeInt(0)
        }
        ParcelHelper.writeNullableParcelable(parcel, extra as Parcelable?)
        tag?.let {
            parcel.writeInt(1)
            parcel.writeString(it)
        } ?: run {
            parcel.writeInt(0)
        }
        // A null transforms list is written as -1 with no entries; for example, null here makes
        // the reader skip the loop and keep transforms null.
        parcel.writeInt(if (transforms != null) transforms!!.size else -1)
        transforms?.let { for (item in it) {
            parcel.writeString((item as Parcelable)::class.java.name)
            parcel.writeParcelable(item, 0)
        } }
        val isEnabled_cv = if (isEnabled) 1 else 0
        if (Build.VERSION.SDK_INT >= 29) {
            parcel.writeBoolean(isEnabled_cv != 0)
        } else {
            parcel.writeInt(isEnabled_cv)
        }
        val isLast_cv = if (isLast) 1 else 0
        if (Build.VERSION.SDK_INT >= 29) {
            parcel.writeBoolean(isLast_cv != 0)
        } else {
            parcel.writeInt(isLast_cv)
        }
    }

    final override fun validate() {
        super.validate()
        // Runs after the base checks and fails when no constraint list was ever assigned, whether
        // by the code or by the parcel.
        if (!this::items.isInitialized) {
            throw RuntimeException("Required response field constraints of type " + "AEInputText" + " is missing")
        }
    }

    override fun toString(): String = this.typeName

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InputTextAction> = object : Parcelable.Creator<InputTextAction> {
            override fun createFromParcel(parcel: Parcel): InputTextAction {
                return InputTextAction(parcel)
            }

            override fun newArray(size: Int): Array<InputTextAction?> {
                return arrayOfNulls(size)
            }
        }
    }
}
