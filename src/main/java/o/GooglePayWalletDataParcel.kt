/*
 * Extends CroatiaAmountParserTemplate.Result with one required string, tokenProvider, which is
 * written to a Parcel after all parent data and read back in that order, through super(parcel)
 * first.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class GooglePayWalletDataParcel : CroatiaAmountParserTemplate.Result {
    lateinit var tokenProvider: String

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        // A null read becomes "", so an instance built from a parcel always passes the
        // tokenProvider check in validate().
        tokenProvider = parcel.readString() ?: ""
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(this.tokenProvider)
    }

    override fun toString(): kotlin.String  = "GooglePayWalletData"

    // Fails when a required response field was never set
    final override fun validate() {
        // The parent's check runs before the tokenProvider check.
        super.validate()
        if (!::tokenProvider.isInitialized) throw RuntimeException("Required response field tokenProvider of type GooglePayWalletData is missing")
    }

    @JvmField
    var type = "GooglePayWalletData"

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GooglePayWalletDataParcel> {
            override fun createFromParcel(parcel: Parcel): GooglePayWalletDataParcel = GooglePayWalletDataParcel(parcel)
            override fun newArray(size: Int): Array<GooglePayWalletDataParcel?> = arrayOfNulls(size)
        }
    }
}
