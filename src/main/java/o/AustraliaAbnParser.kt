/*
 * Carries a response whose required data model, optional extra, flag, two optional lists and
 * optional read state are written to a Parcel and rebuilt by the Parcel constructor, which CREATOR
 * calls. The constructor reads the fields in the same order that writeToParcel writes them: base
 * fields, data, extra, flag, deep links, key-value pairs, then read. validate() passes only once
 * data is set, so a default-constructed instance needs data assigned before it is validated.
 * Result is a nested parcelable item with a required id and an optional action.
 */
package o

import android.os.Build
import android.os.Parcel
import android.os.Parcelable

open class AustraliaAbnParser : BaseComponent {

    final fun responseName(): String {
        return appName
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        // data and each list element are written as their runtime class name followed by the
        // parcelable itself, with flags 0.
        parcel.writeString(data.javaClass.name)
        parcel.writeParcelable(data, 0)
        ParcelUtils.writeParcelable(parcel, extra)
        // Android Q and later write a native boolean, while older versions write 1 or 0 as an int.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            parcel.writeBoolean(flagEnabled)
        } else {
            parcel.writeInt(if (flagEnabled) 1 else 0)
        }
        // A size of -1 marks a missing list
        if (deepLinks != null) {
            // For a two-item list this writes 2, then a class name and a parcelable for each item.
            // An empty list writes 0 and is read back as an empty list, not null.
            parcel.writeInt(deepLinks!!.size)
            for (value in deepLinks!!) {
                parcel.writeString(value.javaClass.name)
                parcel.writeParcelable(value, 0)
            }
        } else {
            parcel.writeInt(-1)
        }
        if (keyValues != null) {
            parcel.writeInt(keyValues!!.size)
            for (value in keyValues!!) {
                parcel.writeString(value.javaClass.name)
                parcel.writeParcelable(value, 0)
            }
        } else {
            parcel.writeInt(-1)
        }
        ParcelUtils.writeBoolean(parcel, read)
    }

    final override fun validate() {
        super.validate()
        // data is lateinit, so an unassigned value is reported here as a RuntimeException naming
        // the field.
        if (!this::data.isInitialized) {
            throw RuntimeException("Required response field data of type AEWebView is missing")
        }
    }

    override fun toString(): String {
        return appName
    }

    private val appName = "AEWebView"

    lateinit var data: DataModel

    @JvmField
    var extra: ExtraModel? = null

    @JvmField
    var flagEnabled = false

    @JvmField
    var deepLinks: List<DeepLinkHandler>? = null

    @JvmField
    var keyValues: List<KeyValuePair>? = null

    @JvmField
    var read: Boolean? = null

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        data = ParcelUtils.readParcelable(parcel)
        // A nonzero int means extra follows; on zero, extra stays null.
        if (parcel.readInt() != 0) {
            extra = ParcelUtils.readParcelable(parcel)
        }
        flagEnabled = ParcelUtils.readBoolean(parcel)
        // A negative count leaves deepLinks null. Otherwise the post-decrement loop runs exactly
        // that many times, so a count of 2 reads two items.
        var numberOfDeepLinks = parcel.readInt()
        if (numberOfDeepLinks >= 0) {
            deepLinks = ArrayList()
            while (numberOfDeepLinks-- > 0) {
                val value: DeepLinkHandler = ParcelUtils.readParcelable(parcel)
                (deepLinks as MutableList<DeepLinkHandler>).add(value)
            }
        }
        var numberOfKeyValues = parcel.readInt()
        if (numberOfKeyValues >= 0) {
            keyValues = ArrayList()
            while (numberOfKeyValues-- > 0) {
                val value: KeyValuePair = ParcelUtils.readParcelable(parcel)
                (keyValues as MutableList<KeyValuePair>).add(value)
            }
        }
        // read stays null unless a nonzero int comes before the boolean.
        if (parcel.readInt() != 0) {
            read = ParcelUtils.readBoolean(parcel)
        }
    }

    /**
     * A page of the swipeable-headers screen (o.LicensePlatesParser's items): its id, the action a
     * tap on it runs, and its kind, the type name of the item (what its toString() gives). The
     * required id is checked by write().
     */
    open class Result : ResponseModel {
        lateinit var id: String

        @JvmField
        var itemData: Action? = null

        /**
         * Defaults to toString(), so a subclass can override either one to change kind() and the
         * error text in write().
         */
        open val title: String
            get() = toString()

        fun kind(): String = title

        constructor() : super()

        constructor(parcel: Parcel) : super(parcel) {
            // A null string becomes empty, so id is always initialized after parcel construction
            // and write() does not throw for it.
            id = parcel.readString() ?: ""
            itemData = if (parcel.readInt() != 0) ParcelUtils.readParcelable(parcel) as Action? else null
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            parcel.writeString(id)
            ParcelUtils.writeParcelable(parcel, itemData)
        }

        open fun write() {
            if (!this::id.isInitialized) throw RuntimeException("Required response field id of type $title is missing")
        }

        override fun validate() {
            super.validate()
            // Base validation runs before the id check.
            write()
        }
    }

    /**
     * CREATOR lets Android rebuild single instances and arrays; createFromParcel hands the parcel
     * to the Parcel constructor.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AustraliaAbnParser> = object : Parcelable.Creator<AustraliaAbnParser> {

            override fun createFromParcel(parcel: Parcel): AustraliaAbnParser {
                return AustraliaAbnParser(parcel)
            }

            override fun newArray(size: Int): Array<AustraliaAbnParser?> {
                return arrayOfNulls(size)
            }
        }
    }
}
