/*
 * A Parcelable EngineOptions subtype that holds a required string identifier and a required nested
 * EngineOptions. writeToParcel appends both after the parent's fields, and the Parcel constructor
 * reads them back in the same order through ParcelHelper. validate then checks that neither
 * lateinit field was left unset.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class CzechiaAccountParserResult : EngineOptions {

    lateinit var identifier: String
    lateinit var placeholder: EngineOptions

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        // A null string here becomes "", so identifier is always initialized after reading from a
        // parcel.
        identifier = parcel.readString() ?: ""
        // The cast throws ClassCastException if the value read back is not an EngineOptions.
        placeholder = ParcelHelper.readTypedParcelable(parcel) as EngineOptions

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(identifier)
        // Written as its class name followed by the parcelable itself
        val placeholderParcelable = placeholder as Parcelable
        parcel.writeString(placeholderParcelable.javaClass.name)
        parcel.writeParcelable(placeholderParcelable, 0)
    }

    final override fun validate() {
        super.validate()
        // The checks run in order. An object built with the no-argument constructor fails on
        // identifier, and placeholder is never checked.
        if (!this::identifier.isInitialized) {
            throw RuntimeException("Required response field identifier of type ImageUserContact is missing")
        }
        if (!this::placeholder.isInitialized) {
            throw RuntimeException("Required response field placeholder of type ImageUserContact is missing")
        }
    }

    /**
     * Returns the same fixed name that toString returns.
     */
    final val responseType: String
        get() {
            return userContactName
        }

    override fun toString(): String {
        return userContactName
    }

    companion object {
        private val userContactName = "ImageUserContact"

        @JvmField
        val CREATOR: Parcelable.Creator<CzechiaAccountParserResult> = object : Parcelable.Creator<CzechiaAccountParserResult> {
            override fun createFromParcel(parcel: Parcel): CzechiaAccountParserResult {
                return CzechiaAccountParserResult(parcel)
            }

            override fun newArray(size: Int): Array<CzechiaAccountParserResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
