/*
 * A KeyedPair subtype whose value is a required EngineOptions. Both writeToParcel and the Parcel
 * constructor handle the parent's fields first, then the value as a class name plus the
 * parcelable. Changing only one side would misalign every read that follows. validateFields runs
 * the parent checks before it checks value. pairType is not parceled.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class CzechiaAccountParserTemplateResult : KeyedPair {

    var pairType: String = "KeyImagePair"
    lateinit var value: EngineOptions

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        // This runs after super(parcel) has consumed the parent's fields, which matches the write
        // order below.
        value = ParcelHelper.readTypedParcelable(parcel) as EngineOptions
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        // Written as its class name followed by the parcelable itself
        val valueParcelable = value as Parcelable
        parcel.writeString(valueParcelable.javaClass.name)
        parcel.writeParcelable(valueParcelable, 0)
    }

    final override fun validateFields() {
        super.validateFields()
        // Reached only if none of the parent's checks threw.
        if (!this::value.isInitialized) {
            throw RuntimeException("Required response field value of type KeyImagePair is missing")
        }
    }

    override fun toString(): String {
        return "KeyImagePair"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CzechiaAccountParserTemplateResult> = object : Parcelable.Creator<CzechiaAccountParserTemplateResult> {
            override fun createFromParcel(parcel: Parcel): CzechiaAccountParserTemplateResult {
                return CzechiaAccountParserTemplateResult(parcel)
            }

            override fun newArray(size: Int): Array<CzechiaAccountParserTemplateResult?> {
                return arrayOfNulls(size)
            }
        }
    }

}
