/*
 * A Validator subtype holding a list of ValidationEntry items and a key string, both required. It
 * writes them to a Parcel and rebuilds them in the same order: superclass data first, then the
 * entry count, the entries, and the key. validate() throws for whichever required field was never
 * assigned.
 */
package app

import o.*
import android.os.Parcel
import android.os.Parcelable

open class AEGroupValidator : Validator {
    final override val typeName: String = "AEGroupValidator"
    lateinit var validationData: List<ValidationEntry>
    lateinit var validationKey: String

    constructor() : super()

    override fun toString(): String = "AEGroupValidator"

    public override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        // The count comes before the entries so the reading constructor knows how many typed items
        // to pull. Writing before validationData is set throws
        // UninitializedPropertyAccessException.
        dest.writeInt(validationData.size)
        for (listValue in validationData) {
            dest.writeString(listValue.javaClass.name)
            dest.writeParcelable(listValue as Parcelable, 0)
        }
        dest.writeString(validationKey)
    }

    final override fun validate() {
        super.validate()
        // Checking isInitialized on the property reference is how a lateinit is tested without
        // throwing. A parcel with a negative count leaves validationData unset, and this check
        // reports it.
        if (!(::validationData.isInitialized)) {
            throw RuntimeException("Required response field validationData of type AEGroupValidator is missing")
        }
        if (!(::validationKey.isInitialized)) {
            throw RuntimeException("Required response field validationKey of type AEGroupValidator is missing")
        }
    }

    public constructor(by: Parcel) : super(by) {
        val validationDataNum = by.readInt()
        // A negative count such as -1 skips the assignment entirely, so the property stays
        // uninitialized. A count of 0 yields an empty list because 1..0 is an empty range.
        if (validationDataNum >= 0) {
            validationData = ArrayList()
            for (i in 1..validationDataNum) {
                (validationData as MutableList<ValidationEntry>).add(ParcelHelper.readTyped(by))
            }
        }
        // A null key read back becomes an empty string, so it still passes validate.
        validationKey = by.readString() ?: ""
    }

    public companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AEGroupValidator> = object: Parcelable.Creator<AEGroupValidator> {
            override public fun createFromParcel(by: Parcel): AEGroupValidator {
                return AEGroupValidator(by)
            }

            override public fun newArray(size: Int): Array<AEGroupValidator?> {
                return arrayOfNulls<AEGroupValidator>(size)
            }
        }
    }
}
