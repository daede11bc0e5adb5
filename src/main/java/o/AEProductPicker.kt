/*
 * Defines a parcelable picker model and its nested Body result, each of which writes its own
 * fields after its parent's and reads them back in the same order in its Parcel constructor. The
 * CREATOR companions give Android a way to rebuild instances through those constructors. validate
 * throws when a required field was never filled. toString and kind both return the class's fixed
 * tag string.
 */
package o

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import o.ProductPickerItem as Item

/**
 * Unparcelling reads the parent's fields first, then the item count and items, then enabled, then
 * title, which is the order writeToParcel writes them.
 */
open class AEProductPicker : PickerModel {
    override val tag = "AEProductPicker"

    final val kind: String get() = tag
    var enabled: Boolean = true
    lateinit var items: List<Item>
    var title: String = "transformation/title"

    constructor()

    constructor(parcel: Parcel) : super(parcel) {
        val itemsSize = parcel.readInt()
        // A negative count skips the list, so items stays uninitialized rather than empty, and
        // validate then throws; a count of 0 gives an empty list.
        if (itemsSize >= 0) {
            items = ArrayList()
            for (i in 0 until itemsSize) {
                (items as MutableList<Item>).add(ParcelUtils.readItem(parcel))
            }
        }
        enabled = ParcelUtils.readBoolean(parcel)
        title = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeInt(items.size)
        for (item in items) {
            // Every item must implement Parcelable, or this cast throws ClassCastException.
            val parcelable = item as Parcelable
            // Each element is written with its class name first
            parcel.writeString(parcelable.javaClass.name)
            parcel.writeParcelable(parcelable, 0)
        }
        // Parcel.writeBoolean is only available from API 29
        if (Build.VERSION.SDK_INT >= 29) {
            parcel.writeBoolean(enabled)
        } else {
            parcel.writeInt(if (enabled) 1 else 0)
        }
        parcel.writeString(title)
    }

    final override fun validate() {
        super.validate()
        if (!::items.isInitialized) {
            throw RuntimeException("Required response field items of type AEProductPicker is missing")
        }
    }

    override fun toString(): String {
        return tag
    }

    companion object CREATOR : Parcelable.Creator<AEProductPicker> {
        override fun createFromParcel(parcel: Parcel): AEProductPicker {
            return AEProductPicker(parcel)
        }

        override fun newArray(size: Int): Array<AEProductPicker?> {
            return arrayOfNulls(size)
        }
    }


    /**
     * Body's parcel layout after the parent's fields is: the ratings count and strings, then
     * count, then hint, summary, detail, minValue, maxValue and action, each behind an int flag,
     * and finally visible.
     */
    open class Body : BaseResult {
        private val tag = "AEList"

        override val kind: String get() = tag
        var hint: HintModel? = null
        var ratings: List<String>? = null
        var count: Int = 10
        var summary: SummaryModel? = null
        var detail: DetailModel? = null
        var minValue: Int? = null
        var maxValue: Int? = null
        var action: ActionModel? = null
        var visible: Boolean = false

        constructor()

        constructor(parcel: Parcel) : super(parcel) {
            val ratingsSize = parcel.readInt()
            // Example: ratings ["a", "b"] is written as 2, "a", "b" and read back as a two-element
            // list, while a null list is written as -1, so the loop is skipped and ratings stays
            // null.
            if (ratingsSize >= 0) {
                ratings = ArrayList()
                for (i in 0 until ratingsSize) {
                    (ratings as MutableList<String>).add(parcel.readString() ?: "")
                }
            }
            count = parcel.readInt()
            // A nonzero flag means a value follows, and a zero flag leaves the field null.
            hint = if (parcel.readInt() != 0) ParcelUtils.readItem(parcel) else null
            summary = if (parcel.readInt() != 0) ParcelUtils.readItem(parcel) else null
            detail = if (parcel.readInt() != 0) ParcelUtils.readItem(parcel) else null
            minValue = if (parcel.readInt() != 0) parcel.readInt() else null
            maxValue = if (parcel.readInt() != 0) parcel.readInt() else null
            action = if (parcel.readInt() != 0) ParcelUtils.readItem(parcel) else null
            visible = ParcelUtils.readBoolean(parcel)
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            parcel.writeInt(ratings?.size ?: -1)
            ratings?.forEach {
                parcel.writeString(it)
            }
            parcel.writeInt(count)
            ParcelUtils.writeNullableParcelable(parcel, hint as Parcelable?)
            ParcelUtils.writeNullableParcelable(parcel, summary as Parcelable?)
            ParcelUtils.writeNullableParcelable(parcel, detail as Parcelable?)
            ParcelUtils.writeNullableInt(parcel, minValue)
            ParcelUtils.writeNullableInt(parcel, maxValue)
            ParcelUtils.writeNullableParcelable(parcel, action as Parcelable?)
            // Parcel.writeBoolean is only available from API 29
            if (Build.VERSION.SDK_INT >= 29) {
                parcel.writeBoolean(visible)
                // Returning here stops the int fallback below from writing visible a second time,
                // which would shift every later read.
                return
            }
            parcel.writeInt(if (visible) 1 else 0)
        }

        override fun validate() {
            super.validate()
        }

        override fun toString(): String {
            return tag
        }

        companion object CREATOR : Parcelable.Creator<Body> {
            override fun createFromParcel(parcel: Parcel): Body {
                return Body(parcel)
            }

            override fun newArray(size: Int): Array<Body?> {
                return arrayOfNulls(size)
            }
        }
    }
}
