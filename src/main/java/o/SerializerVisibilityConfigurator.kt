/*
 * Obtains a string value asynchronously and hands it to PushNotificationHelper.updateToken, with
 * the application as context. configure reuses the format's existing wrapper when there is one.
 * Otherwise it creates a visitor, runs the task built by newWith through the format's execute
 * method, and takes the visitor's IconCompatParcelizer value. A listener is then registered on the
 * result.
 */
package o

import android.content.Context

object SerializerVisibilityConfigurator {

    @JvmStatic
    fun configure(app: MainApplication) {
        val format = findAndAddSecondarySerializer.write()
        val visibleWrapper = format.MediaDescriptionCompat
        val visibilityStd: `VisibilityChecker$Std`<String> = if (visibleWrapper != null) {
            visibleWrapper.`MediaBrowserCompat$CustomActionResultReceiver`()
        } else {
            val visitor = JsonAnyFormatVisitor<String>()
            format.`MediaBrowserCompat$SearchResultReceiver`.execute(newWith(format, visitor))
            visitor.IconCompatParcelizer
        }
        // Forwards the value once the asynchronous request has completed successfully
        visibilityStd.IconCompatParcelizer(withFieldVisibility<String> { visibilityChecker ->
            if (!visibilityChecker.`MediaBrowserCompat$CustomActionResultReceiver`()) {
                // On the failed branch only read() is called, and no token update happens.
                visibilityChecker.read()
                return@withFieldVisibility
            }
            val field = visibilityChecker.write()
            val context: Context = app
            PushNotificationHelper.updateToken(context, field)
        })
    }
}
