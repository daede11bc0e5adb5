/*
 * Holds the settings of a split-transaction input element and carries them across an Android
 * Parcel. The parcel constructor reads each field in exactly the order writeToParcel writes it,
 * after the superclass has handled its own part, so adding or moving a field means changing both
 * methods together. Required fields are lateinit or Delegates.notNull, and validate() turns any
 * that are still unset into a RuntimeException naming the field. note and alternateAmountFormat
 * are optional and travel behind a 1/0 presence flag.
 */
package o

import android.os.Parcel
import android.os.Parcelable
import hr.fenlevik.mobile.smap.services.muci.ae.library.android.model.AmountFormat
import java.math.BigDecimal
import java.math.BigInteger
import kotlin.properties.Delegates

open class AESplitTransaction : InputElement {
    lateinit var currency: String
    lateinit var minSplitAmount: BigDecimal
    var note: String? = null
    lateinit var displayAmountFormat: AmountFormat
    var alternateAmountFormat: AmountFormat? = null
    lateinit var initialSplits: List<TransactionSplit>
    lateinit var newSplitText: String
    lateinit var changeCategoryAction: RequestAction
    lateinit var addSplitText: String
    lateinit var resultCategoryIdsKey: String
    lateinit var resultAmountsKey: String
    /**
     * Delegates.notNull throws IllegalStateException when read before assignment, which validate
     * relies on to detect a missing value.
     */
    var minSplits: Int by Delegates.notNull()
    var maxSplits: Int by Delegates.notNull()
    lateinit var categories: List<Category>

    /**
     * Fixed tag; type returns this same value.
     */
    final override val typeName: String = "AESplitTransaction"
    override val type: String get() = typeName

    /**
     * Default constructor
     */
    constructor() : super()
    internal constructor(parcel: Parcel) : super(parcel) {
        currency = parcel.readString() ?: ""
        // The amount travels as its unscaled value in two's-complement bytes plus its scale; for
        // 1.50 that is 150 and scale 2, rebuilt here as BigDecimal(150, 2).
        minSplitAmount = BigDecimal(BigInteger(parcel.createByteArray()), parcel.readInt())
        // A nonzero flag means a note string follows; zero means nothing follows and note stays
        // null.
        note = if (parcel.readInt() != 0) parcel.readString() else null
        displayAmountFormat = parcel.readTyped() as AmountFormat
        alternateAmountFormat = if (parcel.readInt() != 0) parcel.readTyped() as AmountFormat else null

        val initialSplitsSize = parcel.readInt()
        // A negative count leaves initialSplits unset, so a later validate() throws; zero gives an
        // empty list.
        if (initialSplitsSize >= 0) {
            initialSplits = ArrayList<TransactionSplit>().apply {
                repeat(initialSplitsSize) {
                    add(parcel.readTyped() as TransactionSplit)
                }
            }
        }
        newSplitText = parcel.readString() ?: ""
        changeCategoryAction = parcel.readTyped() as RequestAction
        addSplitText = parcel.readString() ?: ""
        resultCategoryIdsKey = parcel.readString() ?: ""
        resultAmountsKey = parcel.readString() ?: ""
        minSplits = parcel.readInt()
        maxSplits = parcel.readInt()

        val categoriesSize = parcel.readInt()
        // Same count rule as initialSplits: a negative count leaves categories unset.
        if (categoriesSize >= 0) {
            categories = ArrayList<Category>().apply {
                repeat(categoriesSize) {
                    add(parcel.readTyped() as Category)
                }
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, typeParam: Int) {
        super.writeToParcel(parcel, typeParam)

        parcel.writeString(currency)
        // Paired with the scale written next; the constructor needs both to restore the exact
        // amount, trailing zeros included.
        parcel.writeByteArray(minSplitAmount.unscaledValue().toByteArray())
        parcel.writeInt(minSplitAmount.scale())
        note?.let {
            parcel.writeInt(1)
            parcel.writeString(it)
        } ?: parcel.writeInt(0)
        displayAmountFormat.let {
            // Class name first, then the object: the pair the constructor reads back with
            // readTyped at the same position.
            parcel.writeString(it::class.java.name)
            parcel.writeParcelable(it, 0)
        }
        parcel.writeTypedOrNull(alternateAmountFormat)

        // The count precedes the elements so the constructor knows how many to read.
        parcel.writeInt(initialSplits.size)
        initialSplits.forEach {
            parcel.writeString(it::class.java.name)
            parcel.writeParcelable(it, 0)
        }
        parcel.writeString(newSplitText)
        changeCategoryAction.let {
            parcel.writeString(it::class.java.name)
            parcel.writeParcelable(it, 0)
        }
        parcel.writeString(addSplitText)
        parcel.writeString(resultCategoryIdsKey)
        parcel.writeString(resultAmountsKey)
        parcel.writeInt(minSplits)
        parcel.writeInt(maxSplits)

        parcel.writeInt(categories.size)
        categories.forEach {
            parcel.writeString(it::class.java.name)
            parcel.writeParcelable(it, 0)
        }
    }

    /**
     * Rejects an instance whose required fields were never assigned; the superclass check runs
     * first.
     */
    final override fun validate() {
        super.validate()

        if (!this::currency.isInitialized)
            throw RuntimeException("Required response field currency of type AESplitTransaction is missing")

        if (!this::minSplitAmount.isInitialized)
            throw RuntimeException("Required response field minSplitAmount of type AESplitTransaction is missing")

        if (!this::displayAmountFormat.isInitialized)
            throw RuntimeException("Required response field displayAmountFormat of type AESplitTransaction is missing")

        if (!this::initialSplits.isInitialized)
            throw RuntimeException("Required response field initialSplits of type AESplitTransaction is missing")

        if (!this::newSplitText.isInitialized)
            throw RuntimeException("Required response field newSplitText of type AESplitTransaction is missing")

        if (!this::changeCategoryAction.isInitialized)
            throw RuntimeException("Required response field changeCategoryAction of type AESplitTransaction is missing")

        if (!this::addSplitText.isInitialized)
            throw RuntimeException("Required response field addSplitText of type AESplitTransaction is missing")

        if (!this::resultCategoryIdsKey.isInitialized)
            throw RuntimeException("Required response field resultCategoryIdsKey of type AESplitTransaction is missing")

        if (!this::resultAmountsKey.isInitialized)
            throw RuntimeException("Required response field resultAmountsKey of type AESplitTransaction is missing")

        // Delegated Int properties offer no isInitialized, so reading the value and catching the
        // delegate's exception serves as the check.
        try {
            minSplits
        } catch (e: IllegalStateException) {
            throw RuntimeException(
                "Required response field minSplits of type AESplitTransaction is missing"
            )
        }

        try {
            maxSplits
        } catch (e: IllegalStateException) {
            throw RuntimeException(
                "Required response field maxSplits of type AESplitTransaction is missing"
            )
        }

        if (!this::categories.isInitialized)
            throw RuntimeException("Required response field categories of type AESplitTransaction is missing")
    }

    /**
     * Returns only the type name, never field values.
     */
    override fun toString(): String = "AESplitTransaction"

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AESplitTransaction> {
            override fun createFromParcel(parcel: Parcel): AESplitTransaction = AESplitTransaction(parcel)
            // Returns an array of nulls for the caller to fill.
            override fun newArray(size: Int): Array<AESplitTransaction?> = arrayOfNulls(size)
        }
    }
}
