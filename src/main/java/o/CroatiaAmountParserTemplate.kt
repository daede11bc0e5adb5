/*
 * Holds dialog data (amount, currency, country, note, optional texts, action lists, toolbar and
 * extra) and moves it through Android Parcels; the nested Result holds a card id, card type, token
 * reference ids and fetch data, and can check them with validate. In each class, writeToParcel
 * writes fields in a fixed order, and the Parcel constructor must read them back in exactly that
 * order, so any new field goes at the same position on both sides. Nullable strings are preceded
 * by a 1/0 presence int, and lists by their count, with -1 standing for null. The CREATOR
 * companions let Parcel rebuild instances and arrays.
 */
package o

import android.os.Parcel
import android.os.Parcelable

class CroatiaAmountParserTemplate : ParcelableModel {
    /**
     * tag is never written to the parcel, so an instance rebuilt from a Parcel keeps this default.
     */
    var tag: String = "DialogDataPIN"
    var alias: String?= null
    var reference: String?= null
    /**
     * amount, currency, country and note stay unset after the no-arg constructor; reading one
     * before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var amount: String
    lateinit var currency: String
    lateinit var country: String
    lateinit var note: String
    var memo: String? = null
    var items: List<Action>? = null
    var entries: List<Action>? = null
    var result: Action? = null
    var toolbar: ToolbarParcel? = null
    var extra: ExtraData? = null

    /**
     * rating is the last value written and read, after all flagged items.
     */
    var rating: Int = 0
    /**
     * Card payload with its own parcel layout: cardId, cardType, token count and tokens, then
     * fetchData.
     */
    open class Result : ParcelableModel {
        var kind: String = "DigitalWalletDataAbstract"

        var cardType: String = "cardType/debit"

        lateinit var cardId: String

        lateinit var tokenRefIds: List<String>

        lateinit var fetchData: FetchData

        constructor() {
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * A null string from the parcel becomes "", so cardId and cardType are always assigned
         * here.
         */
        constructor(parcel: Parcel) : this() {
            cardId = parcel.readString() ?: ""
            cardType = parcel.readString() ?: ""

            // A negative count leaves tokenRefIds uninitialized, which makes validate throw
            // afterwards.
            val arrayTokenRefIdsSize = parcel.readInt()
            if (arrayTokenRefIdsSize >= 0) {
                tokenRefIds = mutableListOf()
                var index = 0
                while (index < arrayTokenRefIdsSize) {
                    (tokenRefIds as MutableList<String>).add(parcel.readString() ?: "")
                    index++
                }
            }

            // fetchData has no presence int on either side, so it is read unconditionally.
            fetchData = readItem(parcel)
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(cardId)
            dest.writeString(cardType)

            // Count first, then each token; for ["a", "b"] this writes 2, "a", "b".
            dest.writeInt(tokenRefIds.size)
            tokenRefIds.forEach { element ->
                dest.writeString(element)
            }

            // Written as class name followed by the parcelable, without a presence flag
            val parcelable = fetchData as Parcelable
            dest.writeString(parcelable::class.java.name)
            dest.writeParcelable(parcelable, 0)
        }

        /**
         * Only the lateinit fields are checked, because cardType always has a value from its
         * default or the parcel.
         */
        open fun validate() {
            if (!this::cardId.isInitialized) {
                throw RuntimeException("Required response field cardId of type DigitalWalletDataAbstract is missing")
            }

            if (!this::tokenRefIds.isInitialized) {
                throw RuntimeException("Required response field tokenRefIds of type DigitalWalletDataAbstract is missing")
            }

            if (!this::fetchData.isInitialized) {
                throw RuntimeException("Required response field fetchData of type DigitalWalletDataAbstract is missing")
            }
        }

        /**
         * Returns a constant, so logs never show card or token values.
         */
        override fun toString() = "DigitalWalletDataAbstract"

        companion object CREATOR : Parcelable.Creator<Result> {
            override fun createFromParcel(parcel: Parcel): Result {
                return Result(parcel)
            }

            override fun newArray(size: Int): Array<Result?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Leaves the lateinit fields unset; callers must assign them before writeToParcel, which reads
     * amount, currency, country and note.
     */
    constructor()

    constructor(
            alias: String?,
            amount: String,
            currency: String,
            country: String,
            note: String,
            memo: String?,
            items: List<Action>?,
            entries: List<Action>?,
            result: Action?
    ) : this() {
        // This constructor always clears reference, toolbar and extra and zeroes rating; set them
        // afterwards if needed.
        this.tag = "DialogDataPIN"
        this.alias = alias
        this.reference = null
        this.amount = amount
        this.currency = currency
        this.country = country
        this.note = note
        this.memo = memo
        this.items = items
        this.entries = entries
        this.result = result
        this.toolbar = null
        this.extra = null
        this.rating = 0
    }


    constructor(parcel: Parcel) : this() {
        // A 0 flag yields null without consuming a string, matching the write side, which skips
        // the string for null.
        alias = (if (parcel.readInt() != 0) parcel.readString() else null)

        reference = (if (parcel.readInt() != 0) parcel.readString() else null)
        // A null string becomes "", so these lateinit fields are always assigned by this
        // constructor.
        amount = (parcel.readString() ?: "")
        currency = (parcel.readString() ?: "")
        country = (parcel.readString() ?: "")
        note = (parcel.readString() ?: "")
        memo = (if (parcel.readInt() != 0) parcel.readString() else null)

        // A count of -1 skips the loop and leaves items null; a count of 2 reads two items through
        // readItem.
        val arrayItemsSize = parcel.readInt()
        if (arrayItemsSize >= 0) {
            items = mutableListOf()
            var index = 0
            while (index < arrayItemsSize) {
                (items as MutableList<Action>).add(readItem(parcel))
                index++
            }
        }

        val arrayEntriesSize = parcel.readInt()
        if (arrayEntriesSize >= 0) {
            entries = mutableListOf()
            var index = 0
            while (index < arrayEntriesSize) {
                (entries as MutableList<Action>).add(readItem(parcel))
                index++
            }
        }

        // result, toolbar and extra each expect a presence int first; 0 means null and nothing
        // more is read.
        result = (if (parcel.readInt() != 0) readItem(parcel) else null)
        toolbar= if (parcel.readInt() != 0) readItem(parcel)
        else null

        extra = (if (parcel.readInt() != 0) readItem(parcel) else null)
        rating = parcel.readInt()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Presence int first, then the string only when it is non-null.
        dest.writeInt(if (alias != null) 1 else 0)
        when (alias) {
            null -> {
            }
            else -> dest.writeString(alias)
        }
        dest.writeInt(if (reference != null) 1 else 0)
        when (reference) {
            null -> {
            }
            else -> dest.writeString(reference)
        }
        dest.writeString(amount)
        dest.writeString(currency)
        dest.writeString(country)
        dest.writeString(note)
        dest.writeInt(if (memo != null) 1 else 0)
        when (memo) {
            null -> {
            }
            else -> dest.writeString(memo)
        }

        // A size of -1 marks a missing list
        dest.writeInt(items?.count() ?: -1)
        // Each element is written as its class name followed by the parcelable; a non-Parcelable
        // element throws ClassCastException.
        items?.forEach { element ->
            val parcelable = element as Parcelable
            dest.writeString(parcelable::class.java.name)
            dest.writeParcelable(parcelable, 0)
        }

        dest.writeInt(entries?.count() ?: -1)
        entries?.forEach { element ->
            val parcelable = element as Parcelable
            dest.writeString(parcelable::class.java.name)
            dest.writeParcelable(parcelable, 0)
        }

        // A null value is passed straight to writeItem as a null Parcelable.
        writeItem(dest, result as Parcelable?)

        writeItem(dest, toolbar as Parcelable?)

        writeItem(dest, extra as Parcelable?)

        dest.writeInt(rating)
    }


    override fun toString(): String = "DialogDataPIN"

    companion object CREATOR : Parcelable.Creator<CroatiaAmountParserTemplate> {
        override fun createFromParcel(parcel: Parcel): CroatiaAmountParserTemplate {
            return CroatiaAmountParserTemplate(parcel)
        }

        /**
         * The array starts filled with nulls for Parcel to populate.
         */
        override fun newArray(size: Int): Array<CroatiaAmountParserTemplate?> {
            return arrayOfNulls(size)
        }
    }
}
