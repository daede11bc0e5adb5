/*
 * Defines a picker input, tagged "AETreePicker", whose required items list and optional hint and
 * extra action are copied to and from a Parcel after the superclass data. The list is stored as a
 * count followed by a class name and a parcelable for each item. Each optional value is read only
 * when the int flag before it is nonzero. validate() throws a RuntimeException when items was
 * never assigned.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class TreePicker : BaseInput {
    final override val typeName: String = "AETreePicker"

    lateinit var items: List<IconPickerItem>

    var hint: DialogHint? = null

    var extra: Action? = null

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TreePicker> {
            override fun newArray(size: Int): Array<TreePicker?> =
                arrayOfNulls(size)

            override fun createFromParcel(source: Parcel): TreePicker =
                TreePicker(source)
        }
    }

    constructor() : super()

    constructor(source: Parcel) : super(source) {
        // A negative count assigns nothing and leaves items uninitialized, which validate() then
        // reports; a count of 0 gives an empty list.
        source.readInt().let { i ->
            if (i >= 0) {
                val list = mutableListOf<IconPickerItem>()

                repeat(i) {
                    list.add(ParcelHelper.readTyped(source) as IconPickerItem)
                }

                items = list
            }
        }

        // A zero flag leaves the field null; any other value leads to a typed read, and the same
        // applies to extra.
        hint = if (source.readInt() != 0)
            ParcelHelper.readTyped(
                source
            ) as DialogHint
            else null

        extra = if (source.readInt() != 0)
            ParcelHelper.readTyped(
                source
            ) as Action
            else null
    }

    override fun toString(): String = "AETreePicker"

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        super.writeToParcel(
            dest,
            flags
        )

        // No null sentinel is written: items must be set first, or accessing it throws
        // UninitializedPropertyAccessException.
        dest.writeInt(items.size)

        items.forEach { parcelable ->
            dest.writeString(parcelable::class.java.name)

            dest.writeParcelable(
                parcelable,
                0
            )
        }

        ParcelHelper.read(
            dest,
            hint
        )

        ParcelHelper.read(
            dest,
            extra
        )
    }

    /**
     * Only items is checked here; hint and extra may be null.
     */
    final override fun validate() {
        super.validate()
        if (!::items.isInitialized) {
            throw RuntimeException("Required response field items of type AETreePicker is missing")
        }
    }
}
