/*
 * Holds the data of an amount input element, meaning its currency key, currency list and label,
 * optional texts, input and output amounts, tracks, main result, flag and hint, and moves it
 * through an Android Parcel. writeToParcel writes these fields after the superclass part in a
 * fixed order, and the Parcel constructor reads them back in that same order. A nullable value is
 * preceded by a 1 or 0 flag, and a list is preceded by its size. validate checks the three
 * required lateinit fields, and CREATOR is how Android rebuilds an instance.
 */
package o

import android.os.Build
import android.os.Parcel
import android.os.Parcelable

/**
 * Input element with the type name AEInputAmount.
 *
 * @property currencyKey   Required, checked in [validate].
 * @property currencies    Required, checked in [validate].
 * @property currencyLabel Required, checked in [validate].
 */
open class AmountInputElement : InputElement {

    /**
     * Both type and typeName() return this value, so the element reports the same type name either
     * way.
     */
    private val __typename = "AEInputAmount"

    override val type: String get() = __typename

    lateinit var currencyKey: String

    lateinit var currencies: List<CroatiaAmountParser>

    lateinit var currencyLabel: String

    @JvmField
    var optionalText1: String? = null

    @JvmField
    var optionalText2: String? = null

    @JvmField
    var optionalText3: String? = null

    @JvmField
    var inputAmount: AEInputAmountInputAmount? = null

    @JvmField
    var outputAmount: AEInputAmountOutputAmount? = null

    @JvmField
    var tracks: List<AEInputAmountTrack>? = null

    @JvmField
    var mainResult: AEInputAmountTrack? = null

    @JvmField
    var optionalText4: String? = null

    @JvmField
    var flag: Boolean = false

    @JvmField
    var hint: AEInputHint? = null

    // What the presenter and the binding read that the fields above don't hold: the action of the
    // info icon, the action run on each change and the one run once typing has paused (its wait).
    var action: Action? = null
    var changeAction: Action? = null
    var delayedAction: CroatiaAmountParser.Result? = null

    constructor(): super()

    /**
     * Reads the fields in the order writeToParcel wrote them. Changing one order without the other
     * shifts every later read.
     */
    constructor(parcel: Parcel): super(parcel) {
        // A null string read here becomes an empty string, so currencyKey is always set once this
        // constructor returns.
        this.currencyKey = parcel.readString() ?: ""

        val _size = parcel.readInt()
        // A negative size leaves currencies unset, and validate then reports it. writeToParcel
        // writes the plain size of this list.
        if (_size >= 0) {
            this.currencies = mutableListOf()

            for (_i in 0 until _size) {
                (this.currencies as MutableList<CroatiaAmountParser>).add(ParcelHelper.readTypedParcelable(parcel))
            }
        }

        this.currencyLabel = parcel.readString() ?: ""

        // Each nullable field is preceded by an int flag. A nonzero flag means a value follows,
        // and zero means null with nothing following.
        this.optionalText1 = if (parcel.readInt() != 0) parcel.readString() else null

        this.optionalText2 = if (parcel.readInt() != 0) parcel.readString() else null

        this.optionalText3 = if (parcel.readInt() != 0) parcel.readString() else null

        this.inputAmount = if (parcel.readInt() != 0) ParcelHelper.readTypedParcelable(parcel) else null

        this.outputAmount = if (parcel.readInt() != 0) ParcelHelper.readTypedParcelable(parcel) else null

        // A size of -1 is how writeToParcel marks a null tracks list. For example, -1 skips the
        // loop and leaves tracks null, while 2 reads two entries.
        val _size2 = parcel.readInt()
        if (_size2 >= 0) {
            this.tracks = mutableListOf()

            for (_i2 in 0 until _size2) {
                (this.tracks as MutableList<AEInputAmountTrack>).add(ParcelHelper.readTypedParcelable(parcel))
            }
        }

        this.mainResult = if (parcel.readInt() != 0) ParcelHelper.readTypedParcelable(parcel) else null

        this.optionalText4 = if (parcel.readInt() != 0) parcel.readString() else null

        this.flag = ParcelHelper.readBoolean(parcel)

        this.hint = if (parcel.readInt() != 0) ParcelHelper.readTypedParcelable(parcel) else null
    }

    final fun typeName(): String {
        return __typename
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)

        parcel.writeString(currencyKey)

        // Each entry is written as its class name followed by the parcelable itself, the pair that
        // the constructor reads back for each entry with ParcelHelper.readTypedParcelable.
        parcel.writeInt(currencies!!.size)
        for (_v in currencies!!) {
            val _value = _v as Parcelable
            parcel.writeString(_value::class.java.name)
            parcel.writeParcelable(_value, 0)
        }

        parcel.writeString(currencyLabel)

        val optionalText1 = optionalText1
        if (optionalText1 != null) {
            parcel.writeInt(1)
            parcel.writeString(optionalText1)
        } else {
            parcel.writeInt(0)
        }

        val optionalText2 = optionalText2
        if (optionalText2 != null) {
            parcel.writeInt(1)
            parcel.writeString(optionalText2)
        } else {
            parcel.writeInt(0)
        }

        val optionalText3 = optionalText3
        if (optionalText3 != null) {
            parcel.writeInt(1)
            parcel.writeString(optionalText3)
        } else {
            parcel.writeInt(0)
        }

        ParcelHelper.writeNullableParcelable(parcel, inputAmount as Parcelable?)

        ParcelHelper.writeNullableParcelable(parcel, outputAmount as Parcelable?)

        // Writes -1 for a null list, so the reader can tell a null list from an empty one.
        parcel.writeInt(if (tracks != null) tracks!!.size else -1)
        val tracks = this@AmountInputElement.tracks
        if (tracks != null) {
            for (_v3 in tracks) {
                val _value3 = _v3 as Parcelable
                parcel.writeString(_value3::class.java.name)
                parcel.writeParcelable(_value3, 0)
            }
        }

        ParcelHelper.writeNullableParcelable(parcel, mainResult as Parcelable?)

        val optionalText4 = optionalText4
        if (optionalText4 != null) {
            parcel.writeInt(1)
            parcel.writeString(optionalText4)
        } else {
            parcel.writeInt(0)
        }

        // Parcel.writeBoolean, available from Android Q, stores the flag as an int, so both
        // branches leave the same 1 or 0 in the parcel.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            parcel.writeBoolean(flag)
        } else {
            parcel.writeInt(if (flag) 1 else 0)
        }

        ParcelHelper.writeNullableParcelable(parcel, hint as Parcelable?)
    }

    /**
     * Runs the superclass checks first. It then throws a RuntimeException naming the first of
     * currencyKey, currencies and currencyLabel that is still unset.
     */
    final override fun validate() {
        super.validate()

        if (! this::currencyKey.isInitialized) {
            throw RuntimeException("Required response field currencyKey of type AEInputAmount is missing");
        }

        if (! this::currencies.isInitialized) {
            throw RuntimeException("Required response field currencies of type AEInputAmount is missing");
        }

        if (! this::currencyLabel.isInitialized) {
            throw RuntimeException("Required response field currencyLabel of type AEInputAmount is missing");
        }

    }

    /**
     * Returns only the type name, not any field values.
     */
    override fun toString(): String {
        return "AEInputAmount"
    }

    companion object {
        /**
         * Android uses this creator to rebuild the element through the Parcel constructor.
         */
        @JvmField val CREATOR: Parcelable.Creator<AmountInputElement> = object : Parcelable.Creator<AmountInputElement> {

            override fun newArray(size: Int): Array<AmountInputElement?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): AmountInputElement {
                return AmountInputElement(parcel)
            }
        }
    }

}
