package app

import android.os.Parcel

// The boolean reader as called with the parcel as argument.
fun readBooleanCompat(parcel: Parcel): Boolean = parcel.readBooleanCompat()
