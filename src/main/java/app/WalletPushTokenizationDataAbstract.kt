/*
 * Parcelable PushTokenizationData whose parcel form carries nothing: writeToParcel writes no data
 * and the Parcel constructor reads none, so an instance rebuilt through CREATOR has the default
 * dataType.
 */
package app

import android.os.Parcel
import android.os.Parcelable

open class WalletPushTokenizationDataAbstract() : PushTokenizationData {
    /**
     * Not written to the parcel, so a changed value is lost across parceling.
     */
    @JvmField
    var dataType: String = "WalletPushTokenizationDataAbstract"

    constructor(parcel: Parcel) : this()

    override fun describeContents(): Int = 0
    /**
     * No-op here; subclasses can override it.
     */
    open fun clear() = Unit
    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<WalletPushTokenizationDataAbstract> = object : Parcelable.Creator<WalletPushTokenizationDataAbstract> {
            override fun newArray(size: Int): Array<WalletPushTokenizationDataAbstract?> = arrayOfNulls(size)
            override fun createFromParcel(source: Parcel): WalletPushTokenizationDataAbstract = WalletPushTokenizationDataAbstract(source)
        }
    }

    override fun toString(): String = "WalletPushTokenizationDataAbstract"
}
