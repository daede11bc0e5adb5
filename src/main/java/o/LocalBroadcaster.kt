package o

import androidx.localbroadcastmanager.content.LocalBroadcastManager

/** Broadcasts that stay inside the app's process. */
typealias LocalBroadcaster = LocalBroadcastManager
