package app

import android.os.Parcelable

/** Root of the plain data models carried in parcels (an exchange rate's data): no file descriptors in them. */
interface ParcelableData : Parcelable {
    override fun describeContents(): Int = 0
}
