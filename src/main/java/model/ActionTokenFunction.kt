/*
 * Parcels an action-token model and a nested MAC result variant that adds three strings and an
 * optional list of key-value pairs. Result's parcel constructor reads fields in the same order
 * writeToParcel writes them after the superclass data: tag, macInput, resultKey, then a count and
 * the entries. A count of -1 stands for a null list. onPrepare rejects a Result whose required
 * strings were never set.
 */
package model

import o.*
import android.os.Parcel
import android.os.Parcelable

open class ActionTokenFunction : ParcelableModel {

    /**
     * typeName and toString both return this constant, and Result swaps in its own.
     */
    private val tokenName: String = "ActionTokenFunction"

    constructor()
    constructor(parcel: Parcel) : super(parcel)

    fun typeName(): String = tokenName

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
    }

    fun onPrepare() {
        super.onPrepare()
    }

    override fun toString(): String = tokenName

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ActionTokenFunction> {
            override fun createFromParcel(p0: Parcel): ActionTokenFunction {
                return ActionTokenFunction(p0)
            }

            override fun newArray(p0: Int): Array<ActionTokenFunction?> {
                return arrayOfNulls(p0)
            }
        }
    }

    open class Result : ActionTokenFunction {
        constructor()
        constructor(parcel: Parcel) : super(parcel) {
            // A null string from the parcel becomes empty, so these lateinit fields are always set
            // after unparcelling and pass onPrepare.
            tag = parcel.readString() ?: ""
            macInput = parcel.readString() ?: ""
            resultKey = parcel.readString() ?: ""
            // A negative count means the list was absent
            val size = parcel.readInt()
            // A count of 2 reads two entries, 0 gives an empty list, and -1 leaves pairs null.
            if (size >= 0) {
                pairs = ArrayList()
                for (i in 0 until size) {
                    (pairs as MutableList<KeyValuePair>).add(readTypedParcelable(parcel))
                }
            }
        }

        private val macTokenName: String = "ActionTokenFunctionMAC"

        /**
         * Marked final, so any subclass of Result keeps the MAC type name.
         */
        final override fun typeName(): String = macTokenName
        lateinit var tag: String
        lateinit var macInput: String
        lateinit var resultKey: String
        @JvmField
        var pairs: List<KeyValuePair>? = null

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Result> {
                override fun createFromParcel(p0: Parcel): Result {
                    return Result(p0)

                }

                override fun newArray(p0: Int): Array<Result?> {
                    return arrayOfNulls(p0)
                }

            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            parcel.writeString(tag)
            parcel.writeString(macInput)
            parcel.writeString(resultKey)
            // Writing -1 for a null list lets the reader tell null apart from empty.
            parcel.writeInt(pairs?.size ?: -1)
            if (pairs != null) {
                // Each entry is written as its class name followed by the parcelable itself
                pairs!!.forEach {
                    // This cast throws if an entry is not Parcelable.
                    val parcelable = it as Parcelable
                    parcel.writeString(parcelable.javaClass.name)
                    parcel.writeParcelable(parcelable, 0)
                }
            }
        }

        final override fun onPrepare() {
            super.onPrepare()
            // Reading an unset lateinit property throws, so these checks give a clearer,
            // field-specific error first.
            if (!::tag.isInitialized) {
                throw RuntimeException("Required response field tag of type ActionTokenFunctionMAC is missing")
            }
            if (!::macInput.isInitialized) {
                throw RuntimeException("Required response field macInput of type ActionTokenFunctionMAC is missing")
            }
            if (!::resultKey.isInitialized) {
                throw RuntimeException("Required response field resultKey of type ActionTokenFunctionMAC is missing")
            }
        }

        override fun toString(): String = macTokenName
    }
}
