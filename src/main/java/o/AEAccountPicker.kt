/*
 * Holds an account picker's list of account items and an enabled flag, and moves them through an
 * Android Parcel. The parcel constructor reads the base fields, then the items, then the flag, in
 * the same order that writeToParcel writes them. checkRequiredFields then rejects an instance
 * whose item list was never set.
 */
package o

import android.os.Build
import android.os.Parcel
import android.os.Parcelable

public open class AEAccountPicker : UiComponent {
    @JvmField
    public var enabled: Boolean = true

    /**
     * This stays unset when the parcel holds a negative count, which checkRequiredFields reports.
     * writeToParcel also needs it set, because reading an unset lateinit throws.
     */
    public lateinit var items: List<AccountItem>

    final override val tag: String = "AEAccountPicker"

    public constructor() : super()

    public constructor(p: Parcel) : super(p) {
        run {
            val size = p.readInt()
            // A count of zero gives an empty list, because 0..-1 is an empty range.
            if (size >= 0) {
                val array = ArrayList<AccountItem>()
                for (i in 0..size - 1) {
                    array.add(ParcelHelper.readTypedParcelable(p))
                }
                items = array
            }
        }
        enabled = ParcelHelper.readBoolean(p)
    }

    override fun writeToParcel(p: Parcel, flags: Int) {
        super.writeToParcel(p, flags)
        run {
            val array = items
            p.writeInt(array.size)
            for (item in array) {
                // class name first, then the item itself
                val cls = item.javaClass
                p.writeString(cls.getName())
                p.writeParcelable(item as Parcelable, 0)
            }
        }
        // Parcel.writeBoolean needs API 29, so older levels store the flag as an int, 1 for true
        // and 0 for false.
        if (Build.VERSION.SDK_INT >= 29)
            p.writeBoolean(enabled)
        else
            p.writeInt(if (enabled) 1 else 0)
    }

    final override fun checkRequiredFields() {
        super.checkRequiredFields()
        if (!this::items.isInitialized) {
             throw RuntimeException("Required response field items of type AEAccountPicker is missing")
        }
    }

    override fun toString(): String {
        return "AEAccountPicker"
    }

    public companion object {
        @JvmField()
        public val CREATOR: Parcelable.Creator<AEAccountPicker>? = object : Parcelable.Creator<AEAccountPicker> {
            override fun newArray(size: Int): kotlin.Array<AEAccountPicker?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(p: Parcel): AEAccountPicker {
                return AEAccountPicker(p)
            }

        }

    }

}
