/*
 * Reports whether the device exposes a default NFC adapter, returning false when that adapter is
 * null.
 */
@file:JvmName("NfcSupport")

package o

import android.content.Context
import android.nfc.NfcManager

fun isNfcAvailable(context: Context): Boolean {
    val manager = context.getSystemService(Context.NFC_SERVICE)
    val nfcManager = manager as NfcManager
    return nfcManager.defaultAdapter != null
}
