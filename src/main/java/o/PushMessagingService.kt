package o

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/** The push-message service base (Firebase Cloud Messaging). */
typealias PushMessagingService = FirebaseMessagingService

/** One received push message. */
typealias PushMessage = RemoteMessage
