/*
 * Extends PoiDetails with optional key-value pairs, an optional parser result and optional
 * contacts, appended after the base class's parcel data. Both the Parcel constructor and
 * writeToParcel call super first, so the base fields stay at the front of the stream. The nested
 * Result extends PayerIdNativeGet with a list of strings and checks in validate that the list was
 * set.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class PoiDetailsTemplate : PoiDetails {

    override var name: String = "POIDetails"

    var pairs: List<KeyValuePair>? = null

    var result: PoiParser.Result? = null

    var contacts: List<PoiContact>? = null

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        val countDetails = parcel.readInt()
        // A negative count is expected here, because writeToParcel writes -1 for a null list, and
        // skipping the branch keeps pairs null.
        if (countDetails >= 0) {
            pairs = ArrayList<KeyValuePair>()
            for (nextIndex in 0 until countDetails) {
                (pairs as MutableList<KeyValuePair>).add(parcel.readParcelable()!!)
            }
        }

        // A nonzero int means a parcelled result follows, and 0 leaves result null.
        if (parcel.readInt() != 0) {
            result = parcel.readParcelable()!!
        }

        val countContacts = parcel.readInt()
        if (countContacts >= 0) {
            contacts = ArrayList<PoiContact>()
            for (nextIndex in 0 until countContacts) {
                (contacts as MutableList<PoiContact>).add(parcel.readParcelable()!!)
            }
        }
    }

    override fun writeToParcel(p0: Parcel, p1: Int) {
        super.writeToParcel(p0, p1)

        // A missing list is written as size -1
        pairs.let {
            p0.writeInt(it?.size ?: -1)
            it?.map {
                p0.writeString(it::class.java.name)
                p0.writeParcelable(it, 0)
            }
        }

        p0.writeNullableParcelable(result)

        // Contacts use the same -1-for-null encoding as pairs and come after the result.
        contacts.let {
            p0.writeInt(it?.size ?: -1)
            it?.map {
                p0.writeString(it::class.java.name)
                p0.writeParcelable(it, 0)
            }
        }
    }

    /**
     * Declared final so subclasses cannot override this check, and it adds nothing to the base
     * check.
     */
    final override fun checkRequiredFields() {
        super.checkRequiredFields()
    }

    override fun toString(): String {
        return "POIDetails"
    }

    open class Result : PayerIdNativeGet {

        private val responseType = "PickerItemOperationDelete"

        final override fun getTypeName() = responseType

        lateinit var items: List<String>

        constructor() : super()

        constructor(parcel: Parcel) : super(parcel) {
            val countItems = parcel.readInt()
            if (countItems >= 0) {
                items = ArrayList<String>()
                for (nextIndex in 0 until countItems) {
                    (items as MutableList<String>).add(parcel.readString() ?: "")
                }
            }
        }

        override fun writeToParcel(p0: Parcel, p1: Int) {
            super.writeToParcel(p0, p1)

            // Unlike the nullable lists in the outer class, items is required and writing before
            // it is set throws.
            p0.writeInt(items.size)
            items.map {
                p0.writeString(it)
            }
        }

        final override fun validate() {
            super.validate()

            // isInitialized catches an items list that was never assigned, for example after a
            // negative count in the Parcel constructor, and turns it into a descriptive
            // RuntimeException.
            if (!::items.isInitialized) {
                throw RuntimeException("Required response field elementIdList of type $responseType is missing")
            }
        }

        override fun toString(): String {
            return "PickerItemOperationDelete"
        }

        companion object {

            @JvmField
            @Suppress("unused")
            val CREATOR: Parcelable.Creator<Result> = object : Parcelable.Creator<Result> {

                override fun createFromParcel(p0: Parcel) = Result(p0)

                override fun newArray(size: Int) = arrayOfNulls<Result>(size)

            }
        }
    }

    companion object {

        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<PoiDetailsTemplate> = object : Parcelable.Creator<PoiDetailsTemplate> {

            override fun createFromParcel(p0: Parcel) = PoiDetailsTemplate(p0)

            override fun newArray(size: Int) = arrayOfNulls<PoiDetailsTemplate>(size)

        }
    }

}
