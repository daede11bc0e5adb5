package o

import android.content.SharedPreferences
import android.util.Base64

/** Stores bytes as SecurePreferences keeps them (Base64 text), to be read back with getBytes. */
fun SharedPreferences.Editor.putBytes(key: String, value: ByteArray): SharedPreferences.Editor =
    putString(key, Base64.encodeToString(value, Base64.NO_WRAP))
