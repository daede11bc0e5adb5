/*
 * Carries a wallet response as a Parcelable whose Parcel constructor restores fields in exactly
 * the order writeToParcel stores them, after the superclass has handled its own part. The
 * constructor reads an int before each nullable item and reads the item only when that int is
 * non-zero. The required digitalWalletData and every track entry are each written as a class name
 * followed by the parcelable. validate reports a missing digitalWalletData, and CREATOR hands the
 * Parcel constructor to Android.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class AEDigitalWallet : BaseResponseModel {
    final override val walletType = "AEDigitalWallet"
    var firstData: WalletItem? = null
    var secondData: WalletItem? = null
    lateinit var digitalWalletData: DigitalWalletData
    var trackData: List<TrackData>? = null
    var details:Details? = null

    constructor()
    constructor(parcel: Parcel):super(parcel){
        firstData = if (parcel.readInt() != 0) ParcelHelper.readTypedParcelable(parcel) as WalletItem else null
        secondData = if (parcel.readInt() != 0) ParcelHelper.readTypedParcelable(parcel) as WalletItem else null

        digitalWalletData = ParcelHelper.readTypedParcelable(parcel) as DigitalWalletData
        // a negative size means the list was null
        val trackDataSize = parcel.readInt()
        // A stored size of 0 gives an empty list, while -1 gives null, so the two cases stay
        // distinct across the round trip; for example, three entries are written as 3 followed by
        // three pairs.
        if(trackDataSize>=0){
            trackData = ArrayList()
            repeat(trackDataSize){
                (trackData as MutableList<TrackData>).add(ParcelHelper.readTypedParcelable(parcel) as TrackData)
            }
        }
        details = if (parcel.readInt() != 0) ParcelHelper.readTypedParcelable(parcel) as Details else null
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        ParcelHelper.writeNullableParcelable(parcel, firstData)
        ParcelHelper.writeNullableParcelable(parcel, secondData)

        // Reading the lateinit field throws when it was never assigned, so only objects that have
        // it set can be parceled.
        digitalWalletData.let {
            parcel.writeString(it::class.java.name)
            parcel.writeParcelable(it, 0)
        }

        trackData?.let {trackData ->
            parcel.writeInt(trackData.size)

            trackData.forEach { it2 ->
                parcel.writeString(it2::class.java.name)
                parcel.writeParcelable(it2, 0)
            }
        }?: parcel.writeInt(-1)


        ParcelHelper.writeNullableParcelable(parcel, details)

    }

    final override fun validate() {
        super.validate()
        if(!::digitalWalletData.isInitialized) throw RuntimeException("Required response field digitalWalletData of type AEDigitalWallet is missing")
    }

    override fun toString() = "AEDigitalWallet"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AEDigitalWallet> = object : Parcelable.Creator<AEDigitalWallet> {
            override fun createFromParcel(parcel: Parcel) = AEDigitalWallet(parcel)
            override fun newArray(size: Int) = arrayOfNulls<AEDigitalWallet?>(size)
        }
    }
}
