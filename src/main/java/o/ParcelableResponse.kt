package o

import android.os.Parcelable

/**
 * A server response model that travels in Bundles and Intents.
 */
interface ParcelableResponse : Parcelable
