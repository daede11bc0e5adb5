package common

import android.content.Context
import android.content.Intent

/**
 * Opens the public (pre-login) home screen, app.LaunchActivity. It is named rather than
 * referenced while that screen is not in the build.
 */
object PublicScreenLauncher {
    @JvmStatic
    fun createIntent(context: Context, autoEnroll: Boolean): Intent =
        Intent().setClassName(context, "app.LaunchActivity")
}
