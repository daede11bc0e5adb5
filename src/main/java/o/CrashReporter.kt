/*
 * Forwards plain messages and caught exceptions to Firebase Crashlytics through two static
 * overloads.
 */
package o

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

object CrashReporter {
    @JvmStatic
    fun log(message: String) {
        Firebase.crashlytics.log(message)
    }

    @JvmStatic
    fun log(exception: Exception) {
        Firebase.crashlytics.recordException(exception)
    }
}
