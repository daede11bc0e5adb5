package app

import android.os.Parcelable

/**
 * Data the server sends for pushing a card into a wallet.
 */
interface PushTokenizationData : Parcelable
