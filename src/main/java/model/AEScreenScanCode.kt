/*
 * Holds the data for two scan screens and moves it across an Android Parcel: the outer type
 * carries a code-scan screen and the nested AEScreenScanID carries an ID-scan screen. Each type's
 * Parcel constructor reads its fields, after the base class's fields, in exactly the order its
 * writeToParcel writes them, so the two methods must change together. Nullable values travel
 * behind a 1/0 presence int, and typed objects travel behind their class name. validate checks the
 * lateinit fields that a response must supply, and the CREATOR objects let Android rebuild either
 * type from a Parcel.
 */
package model

import o.*
import android.os.Parcel
import android.os.Parcelable

/**
 * Code-scan screen model in which accountKey and postScanAction are required, while the other
 * fields may be null or keep their defaults.
 */
open class AEScreenScanCode : BaseParcelable {
    /**
     * Type name.
     */
    final override val typeId: String = "AEScreenScanCode"

    /**
     * The title on the top.
     */
    var toolbar: ToolbarTemplate? = null

    var cancelAction: ScanAction? = null

    /**
     * Must be assigned before writeToParcel runs, since reading an unassigned lateinit property
     * throws.
     */
    lateinit var accountKey: String

    /**
     * The instructions would be shown.
     */
    var desc: String? = null

    var descTriple: Int = 0

    /**
     * The hint message would be shown.
     */
    var hint: String? = null

    var note: String? = null

    var imageCacheKey: ExtraValue? = null

    var e2eIdExtra: Details? = null

    /**
     * The object of [ActionResult].
     */
    lateinit var postScanAction: ActionResult

    var variantKeys: ExtraValue? = null

    /**
     * The default of 1 holds only for objects built with the empty constructor, because the Parcel
     * constructor overwrites it.
     */
    var mode: Int = 1

    /**
     * Data list
     */
    var items: List<TrackItem>? = null

    /**
     * Leaves accountKey and postScanAction unassigned, so callers must set them before validate or
     * writeToParcel.
     */
    constructor()

    /**
     * Reads in the same sequence that writeToParcel writes, so reordering any one read shifts
     * every later value. Each nullable field reads its presence int first, and a 0 skips the value
     * and leaves the field null.
     */
    constructor(parcel: Parcel) : super(parcel) {
        toolbar = if (parcel.readInt() != 0) ParcelUtils.readParcelable<ToolbarTemplate>(parcel) else null
        cancelAction = if (parcel.readInt() != 0) ParcelUtils.readParcelable<ScanAction>(parcel) else null
        // A null string in the Parcel becomes an empty string, so after unparceling this lateinit
        // is always assigned.
        accountKey = parcel.readString().orEmpty()
        desc = if (parcel.readInt() != 0) parcel.readString() else null
        descTriple = parcel.readInt()
        hint = if (parcel.readInt() != 0) parcel.readString() else null
        note = if (parcel.readInt() != 0) parcel.readString() else null
        imageCacheKey = if (parcel.readInt() != 0) ParcelUtils.readParcelable<ExtraValue>(parcel) else null
        e2eIdExtra = if (parcel.readInt() != 0) ParcelUtils.readParcelable<Details>(parcel) else null
        // No presence int comes before this read, matching the unconditional class name and value
        // that writeToParcel writes for it.
        postScanAction = ParcelUtils.readParcelable(parcel)
        variantKeys = if (parcel.readInt() != 0) ParcelUtils.readParcelable<ExtraValue>(parcel) else null
        mode = parcel.readInt()
        // A negative size means the list was absent
        val itemsSize = parcel.readInt()
        // A size of 0 yields an empty list rather than null, which keeps the two cases distinct;
        // for example, a size of 2 reads two items.
        if (itemsSize >= 0) {
            items = mutableListOf<TrackItem>().apply {
                repeat(itemsSize) {
                    add(ParcelUtils.readParcelable(parcel))
                }
            }
        }
    }

    /**
     * Runs the base checks first, then throws a RuntimeException naming the first required field
     * that is still unassigned.
     */
    final override fun validate() {
        super.validate()
        if (!::accountKey.isInitialized) {
            throw RuntimeException("Required response field accountKey of type AEScreenScanCode is missing")
        }
        if (!::postScanAction.isInitialized) {
            throw RuntimeException("Required response field postScanAction of type AEScreenScanCode is missing")
        }
    }

    /**
     * Returns only the type name, so no field values appear in logs.
     */
    override fun toString(): String {
        return "AEScreenScanCode"
    }

    /**
     * Each optional String writes 1 followed by the value, or only 0 when it is null; for example,
     * desc = null and hint = "x" write 0, then 1 and "x".
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        ParcelUtils.writeOptional(parcel, toolbar)
        ParcelUtils.writeOptional(parcel, cancelAction)
        parcel.writeString(accountKey)
        desc?.let {
            parcel.writeInt(1)
            parcel.writeString(it)
        } ?: parcel.writeInt(0)
        parcel.writeInt(descTriple)
        hint?.let {
            parcel.writeInt(1)
            parcel.writeString(it)
        } ?: parcel.writeInt(0)
        note?.let {
            parcel.writeInt(1)
            parcel.writeString(it)
        } ?: parcel.writeInt(0)
        ParcelUtils.writeOptional(parcel, imageCacheKey)
        ParcelUtils.writeOptional(parcel, e2eIdExtra)
        // The class name is written before the data so that the concrete type of postScanAction is
        // recorded alongside it.
        parcel.writeString(postScanAction::class.java.name)
        parcel.writeParcelable(postScanAction, 0)
        ParcelUtils.writeOptional(parcel, variantKeys)
        parcel.writeInt(mode)
        // -1 marks an absent list
        parcel.writeInt(items?.size ?: -1)
        // Each item is written as its class name followed by its own parcel data, in the same form
        // used for postScanAction.
        items?.forEach { item ->
            parcel.writeString(item::class.java.name)
            parcel.writeParcelable(item, 0)
        }
    }

    /**
     * ID-scan screen model nested in the code-scan type, in which proceedAction and imageCacheKey
     * are required.
     */
    open class AEScreenScanID : BaseParcelable {
        /**
         * Type name.
         */
        final override val typeId: String = "AEScreenScanID"

        /**
         * The title on the top.
         */
        var toolbar: ToolbarTemplate? = null

        /**
         * The page's title.
         */
        var title: String? = null

        /**
         * The instructions would be shown.
         */
        var desc: String? = null

        /**
         * The hint would be shown.
         */
        var hint: String? = null

        lateinit var imageCacheKey: String

        var triple: Int? = null

        /**
         * The defaults for count, cs1 and limit apply only to the empty constructor, because the
         * Parcel constructor replaces them.
         */
        var count: Int = 2590

        lateinit var proceedAction: ScanAction

        var color: ExtraValue? = null

        var cs1: Int = 70

        var limit: Int = 2590

        var popupTitle: String? = null

        var subtitle: String? = null

        var screenId: Int = 0

        var frame: ScanAction? = null

        constructor()

        /**
         * The read order differs from the declaration order, with cs1, count and limit coming
         * right after toolbar, and it must keep matching writeToParcel below.
         */
        constructor(parcel: Parcel) : super(parcel) {
            toolbar = if (parcel.readInt() != 0) ParcelUtils.readParcelable<ToolbarTemplate>(parcel) else null
            cs1 = parcel.readInt()
            count = parcel.readInt()
            limit = parcel.readInt()
            title = if (parcel.readInt() != 0) parcel.readString() else null
            desc = if (parcel.readInt() != 0) parcel.readString() else null
            // triple is read as a presence int followed by the value, which keeps null and 0
            // distinct; this pairs with writeOptionalInt.
            triple = if (parcel.readInt() != 0) parcel.readInt() else null
            color = if (parcel.readInt() != 0) ParcelUtils.readParcelable<ExtraValue>(parcel) else null
            screenId = parcel.readInt()
            proceedAction = ParcelUtils.readParcelable(parcel)
            // A null string becomes an empty string here, so validate never reports imageCacheKey
            // missing after unparceling.
            imageCacheKey = parcel.readString().orEmpty()
            hint = if (parcel.readInt() != 0) parcel.readString() else null
            popupTitle = if (parcel.readInt() != 0) parcel.readString() else null
            subtitle = if (parcel.readInt() != 0) parcel.readString() else null
            frame = if (parcel.readInt() != 0) ParcelUtils.readParcelable<ScanAction>(parcel) else null
        }

        final override fun validate() {
            super.validate()
            if (!::proceedAction.isInitialized) {
                throw RuntimeException("Required response field proceedAction of type AEScreenScanID is missing")
            }
            if (!::imageCacheKey.isInitialized) {
                throw RuntimeException("Required response field imageCacheKey of type AEScreenScanID is missing")
            }
        }

        override fun toString(): String {
            return "AEScreenScanID"
        }

        /**
         * Calling this before proceedAction and imageCacheKey are assigned throws, because both
         * are lateinit.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            ParcelUtils.writeOptional(parcel, toolbar)
            parcel.writeInt(cs1)
            parcel.writeInt(count)
            parcel.writeInt(limit)
            title?.let {
                parcel.writeInt(1)
                parcel.writeString(it)
            } ?: parcel.writeInt(0)
            desc?.let {
                parcel.writeInt(1)
                parcel.writeString(it)
            } ?: parcel.writeInt(0)
            ParcelUtils.writeOptionalInt(parcel, triple)
            ParcelUtils.writeOptional(parcel, color)
            parcel.writeInt(screenId)
            parcel.writeString(proceedAction::class.java.name)
            parcel.writeParcelable(proceedAction, 0)
            parcel.writeString(imageCacheKey)
            hint?.let {
                parcel.writeInt(1)
                parcel.writeString(it)
            } ?: parcel.writeInt(0)
            popupTitle?.let {
                parcel.writeInt(1)
                parcel.writeString(it)
            } ?: parcel.writeInt(0)
            subtitle?.let {
                parcel.writeInt(1)
                parcel.writeString(it)
            } ?: parcel.writeInt(0)
            ParcelUtils.writeOptional(parcel, frame)
        }

        companion object {

            /**
             * JvmField exposes CREATOR as a static field, which Android requires to rebuild
             * AEScreenScanID from a Parcel.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<AEScreenScanID> = object : Parcelable.Creator<AEScreenScanID> {
                override fun createFromParcel(parcel: Parcel): AEScreenScanID {
                    return AEScreenScanID(parcel)
                }

                override fun newArray(size: Int): Array<AEScreenScanID?> {
                    // Returns an array of nulls of the given size for the framework to fill.
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object {

        /**
         * Exposed as a static field for the same reason as the nested CREATOR, so that Android can
         * rebuild the outer type.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AEScreenScanCode> = object : Parcelable.Creator<AEScreenScanCode> {
            override fun createFromParcel(parcel: Parcel): AEScreenScanCode {
                return AEScreenScanCode(parcel)
            }

            override fun newArray(size: Int): Array<AEScreenScanCode?> {
                return arrayOfNulls(size)
            }
        }
    }
}
