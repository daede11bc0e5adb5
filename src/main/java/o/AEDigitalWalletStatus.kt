/*
 * Parcelable wallet-status response holding one required digitalWalletData, written after the
 * superclass fields as the object's class name followed by the parcelable and read back in that
 * same order. validate throws when the field was never set, and CREATOR rebuilds instances through
 * the Parcel constructor.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class AEDigitalWalletStatus : BaseResponseModel {
    final override val walletType = "AEDigitalWalletStatus"
    lateinit var digitalWalletData: DigitalWalletData

    constructor()
    constructor(parcel: Parcel) :super(parcel) {
        digitalWalletData = ParcelHelper.readTypedParcelable(parcel) as DigitalWalletData
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        // Reading the lateinit field throws here when it was never assigned, which is the same
        // condition validate reports.
        digitalWalletData.let {
            parcel.writeString(it::class.java.name)
            parcel.writeParcelable(it, 0)
        }
    }

    final override fun validate() {
        super.validate()
        if(!::digitalWalletData.isInitialized) throw RuntimeException("Required response field digitalWalletData of type AEDigitalWalletStatus is missing")
    }

    override fun toString() = "AEDigitalWalletStatus"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AEDigitalWalletStatus> = object : Parcelable.Creator<AEDigitalWalletStatus> {
            override fun createFromParcel(parcel: Parcel) = AEDigitalWalletStatus(parcel)
            override fun newArray(size: Int) = arrayOfNulls<AEDigitalWalletStatus?>(size)
        }
    }
}
