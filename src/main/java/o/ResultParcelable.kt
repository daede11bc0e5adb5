package o

import android.os.Parcelable

/**
 * A result the server sends for a call, handed on in parcels.
 */
interface ResultParcelable : Parcelable
