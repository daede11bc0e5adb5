package common

import android.content.Context
import android.content.Intent
import app.LaunchActivity

/**
 * Opens the public (pre-login) home screen, app.LaunchActivity.
 */
object PublicScreenLauncher {
    @JvmStatic
    fun createIntent(context: Context, autoEnroll: Boolean): Intent =
        Intent(context, LaunchActivity::class.java)
}
