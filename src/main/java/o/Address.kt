/*
 * Defines an address whose seven optional strings are written to a Parcel as presence-flagged
 * values, and a nested Result type carrying a code, a required activation string, extra text and
 * an optional Address. Address reads and writes only its own fields, in the order street, city,
 * postalCode, region, country, phone, email, with no base-class data. Result instead places its
 * fields after the base ParcelableResult data by calling super first in both directions, and
 * validate checks that activationData was set.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class Address : ParcelableModel {
     var typeName: String = "Address"
     var phone: String? = null
     var city: String? = null
     var country: String? = null
     var street: String? = null
     var email: String? = null
     var postalCode: String? = null
     var region: String? = null
    /**
     * Returns 0, reporting no special contents such as file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun toString(): String = "Address"
    constructor() 

    // Each optional value is preceded by a presence flag (1 = present, 0 = null)
    constructor(parcel: Parcel): this() {
    this.street = run {
    val x = parcel.readInt() 
    if (x != 0) parcel.readString() else null
  }
this.city = run {
    val x = parcel.readInt() 
    if (x != 0) parcel.readString() else null
  }
this.postalCode = run {
    val x = parcel.readInt() 
    if (x != 0) parcel.readString() else null
  }
this.region = run {
    val x = parcel.readInt() 
    if (x != 0) parcel.readString() else null
  }
this.country = run {
    val x = parcel.readInt() 
    if (x != 0) parcel.readString() else null
  }
this.phone = run {
    val x = parcel.readInt() 
    if (x != 0) parcel.readString() else null
  }
this.email = run {
    val x = parcel.readInt() 
    if (x != 0) parcel.readString() else null
  }
  }

    /**
     * Writes the same fields in the same order as the parcel constructor reads them; with only
     * city set, this writes 0, then 1 and the string, then five 0 flags.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
          parcel.run {
    val x = street
    if (x != null) {
          writeInt(1)
          writeString(x)
        } else writeInt(0)
  }
parcel.run {
    val x = city
    if (x != null) {
          writeInt(1)
          writeString(x)
        } else writeInt(0)
  }
parcel.run {
    val x = postalCode
    if (x != null) {
          writeInt(1)
          writeString(x)
        } else writeInt(0)
  }
parcel.run {
    val x = region
    if (x != null) {
          writeInt(1)
          writeString(x)
        } else writeInt(0)
  }
parcel.run {
    val x = country
    if (x != null) {
          writeInt(1)
          writeString(x)
        } else writeInt(0)
  }
parcel.run {
    val x = phone
    if (x != null) {
          writeInt(1)
          writeString(x)
        } else writeInt(0)
  }
parcel.run {
    val x = email
    if (x != null) {
          writeInt(1)
          writeString(x)
        } else writeInt(0)
  }
  }

      /**
       * Nested result type whose typeName and toString report ApplePayPushTokenizationData rather
       * than Address.
       */
      open class Result : ParcelableResult {
         var extra: String? = null
         override var typeName: String = "ApplePayPushTokenizationData"
         var code: String? = null
         lateinit var activationData: String
         var reference: Address? = null
        override fun toString(): String = "ApplePayPushTokenizationData"

        constructor() : super()

        constructor(parcel: Parcel) : super(parcel) {
    this.code = run {
    val x = parcel.readInt() 
    if (x != 0) parcel.readString() else null
  }
// activationData has no presence flag and a null string becomes empty, so after parcel reading it
// is always initialized and validate can only fail for instances from the no-arg constructor.
this.activationData = parcel.readString() ?: ""
this.extra = run {
    val x = parcel.readInt() 
    if (x != 0) parcel.readString() else null
  }
this.reference = run {
    val x = parcel.readInt() 
    if (x != 0) ParcelHelper.readParcelable(parcel) as Address else null
}
  }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
              parcel.run {
    val x = code
    if (x != null) {
          writeInt(1)
          writeString(x)
        } else writeInt(0)
  }
parcel.writeString(activationData)
parcel.run {
    val x = extra
    if (x != null) {
          writeInt(1)
          writeString(x)
        } else writeInt(0)
  }
// Read back by the flag-then-parcelable branch in the parcel constructor, so the order code,
// activationData, extra, reference must stay in step on both sides.
ParcelHelper.writeNullableParcelable(parcel, reference)
  }

        final override fun validate() {
            super.validate()
            if(!this::activationData.isInitialized) throw RuntimeException("Required response field activationData of type ApplePayPushTokenizationData is missing")
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Result> = object : Parcelable.Creator<Result> {
                override fun createFromParcel(source: Parcel): Result = Result(source)

                override fun newArray(size: Int): Array<Result?> = arrayOfNulls(size)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Address> = object : Parcelable.Creator<Address> {
            override fun createFromParcel(source: Parcel): Address = Address(source)

            override fun newArray(size: Int): Array<Address?> = arrayOfNulls(size)
        }
    }
}
