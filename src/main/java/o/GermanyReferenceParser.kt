/*
 * Carries two parcel-backed models: an outer one with engine options, a whitelist, a required
 * click action and two optional indices, and a nested Result with a reference, five whitelists,
 * four text fields and actions. Each class writes its fields in writeToParcel and reads them back
 * in the same order in its Parcel constructor. Optional slots are read only after a nonzero int
 * flag, while required slots and list items are read with no flag. Both constructors handle
 * superclass state first, matching the super.writeToParcel call at the head of each writer.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class GermanyReferenceParser : ModelBase {

    final val typename = "LEGridBanner"
    var engineOptions: EngineOptions? = null
    var whitelist: Whitelist? = null
    /**
     * Required: validate throws when it is unset, and writeToParcel reads it directly, so
     * parceling an unset value raises Kotlin's uninitialized-property exception.
     */
    lateinit var clickAction: ActionAbstract
    var itemIndex: Int? = null
    var resultIndex: Int? = null

    constructor() : super()
    constructor(src: Parcel) : super(src) {
        // Reads follow the write order exactly; each optional object is preceded by an int flag,
        // where 0 leaves the field null and skips the object read.
        engineOptions = if (src.readInt() != 0) ParcelHelper.readParcelable(src) else null
        whitelist = if (src.readInt() != 0) ParcelHelper.readParcelable(src) else null
        // No flag precedes this slot, matching the writer, which always emits the class name and
        // parcelable for clickAction.
        clickAction = ParcelHelper.readParcelable(src)
        // Expects a flag then the value, so writeNullableInt must lay out itemIndex = 3 as a
        // nonzero flag followed by 3, and null as a lone 0.
        itemIndex = if (src.readInt() != 0) src.readInt() else null
        resultIndex = if (src.readInt() != 0) src.readInt() else null
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Superclass fields go first because the Parcel constructor runs super(src) before reading
        // anything here.
        super.writeToParcel(dest, flags)
        ParcelHelper.writeParcelable(dest, engineOptions)
        ParcelHelper.writeParcelable(dest, whitelist)
        // required value: class name and parcelable, without a presence flag
        dest.writeString(clickAction.javaClass.name)
        dest.writeParcelable(clickAction, 0)
        ParcelHelper.writeNullableInt(dest, itemIndex)
        ParcelHelper.writeNullableInt(dest, resultIndex)
    }

    override fun toString() = typename

    final override fun validate() {
        super.validate()
        // Runs after the superclass checks; the other fields are optional and go unchecked.
        if (!::clickAction.isInitialized) throw RuntimeException("Required response field clickAction of type LEGridBanner is missing")
    }

    companion object {
        /**
         * Exposed as a static Java field so the Android framework can find CREATOR by reflection
         * when unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GermanyReferenceParser> = object :
            Parcelable.Creator<GermanyReferenceParser> {
            override fun newArray(size: Int): Array<GermanyReferenceParser?> =
                arrayOfNulls(size)

            override fun createFromParcel(source: Parcel): GermanyReferenceParser {
                return GermanyReferenceParser(source)
            }
        }
    }

    open class Result : ModelBase {
        final val typename = "LESwipeActions"
        var reference: CroatiaReferenceParser? = null
        var engineOptions: EngineOptions? = null
        var whitelist1: Whitelist? = null
        var whitelist2: Whitelist? = null
        var whitelist3: Whitelist? = null
        var whitelist4: Whitelist? = null
        var whitelist5: Whitelist? = null
        var label: String? = null
        var subtitle: String? = null
        var caption: String? = null
        var footnote: String? = null
        var action: ActionAbstract? = null
        var actions: List<ActionAbstract>? = null

        constructor() : super()
        constructor(src: Parcel) : super(src) {
            // Same flag-then-object pattern as the outer class, for twelve optional slots in write
            // order.
            reference = if (src.readInt() != 0) ParcelHelper.readParcelable(src) else null
            engineOptions = if (src.readInt() != 0) ParcelHelper.readParcelable(src) else null
            whitelist1 = if (src.readInt() != 0) ParcelHelper.readParcelable(src) else null
            whitelist2 = if (src.readInt() != 0) ParcelHelper.readParcelable(src) else null
            whitelist3 = if (src.readInt() != 0) ParcelHelper.readParcelable(src) else null
            whitelist4 = if (src.readInt() != 0) ParcelHelper.readParcelable(src) else null
            whitelist5 = if (src.readInt() != 0) ParcelHelper.readParcelable(src) else null
            label = if (src.readInt() != 0) src.readString() else null
            subtitle = if (src.readInt() != 0) src.readString() else null
            caption = if (src.readInt() != 0) src.readString() else null
            footnote = if (src.readInt() != 0) src.readString() else null
            action = if (src.readInt() != 0) ParcelHelper.readParcelable(src) else null
            // A negative size means the writer had a null list, so actions stays null; 0 gives an
            // empty list, keeping empty and null apart. For two actions the parcel holds 2, then
            // two class-name-plus-parcelable entries, read by two readParcelable calls.
            val actionsSize = src.readInt()
            if (actionsSize >= 0) {
                this.actions = ArrayList<ActionAbstract>().apply {
                    repeat(actionsSize) {
                        add(
                            ParcelHelper.readParcelable(src)
                        )
                    }
                }
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            super.writeToParcel(dest, flags)
            ParcelHelper.writeParcelable(dest, reference)
            ParcelHelper.writeParcelable(dest, engineOptions)
            ParcelHelper.writeParcelable(dest, whitelist1)
            ParcelHelper.writeParcelable(dest, whitelist2)
            ParcelHelper.writeParcelable(dest, whitelist3)
            ParcelHelper.writeParcelable(dest, whitelist4)
            ParcelHelper.writeParcelable(dest, whitelist5)
            // Strings are flagged inline: 1 then the text, or a lone 0, matching the readInt
            // checks before readString.
            if (label != null) {
                dest.writeInt(1)
                dest.writeString(label)
            } else {
                dest.writeInt(0)
            }
            if (subtitle != null) {
                dest.writeInt(1)
                dest.writeString(subtitle)
            } else {
                dest.writeInt(0)
            }
            if (caption != null) {
                dest.writeInt(1)
                dest.writeString(caption)
            } else {
                dest.writeInt(0)
            }
            if (footnote != null) {
                dest.writeInt(1)
                dest.writeString(footnote)
            } else {
                dest.writeInt(0)
            }
            ParcelHelper.writeParcelable(dest, action)
            // -1 marks a null list; the constructor's size check relies on it.
            dest.writeInt(actions?.size ?: -1)
            // list items: class name and parcelable, without a presence flag
            actions?.forEach {
                dest.writeString(it.javaClass.name)
                dest.writeParcelable(it, 0)
            }
        }

        override fun toString() = typename

        final override fun validate() {
            // Adds no checks beyond the superclass; every field of Result may be null.
            super.validate()
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Result> = object :
                Parcelable.Creator<Result> {
                override fun newArray(size: Int): Array<Result?> =
                    arrayOfNulls(size)

                override fun createFromParcel(source: Parcel): Result {
                    return Result(source)
                }
            }
        }
    }
}
