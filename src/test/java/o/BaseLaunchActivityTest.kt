package o

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import app.LaunchActivity
import hr.telleza.android.jimba.mUCI.si.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class BaseLaunchActivityTest {

    private fun launch(): LaunchActivity = Robolectric.buildActivity(
        LaunchActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), LaunchActivity::class.java)
    ).setup().get()

    private fun click(screen: LaunchActivity, id: Int) {
        screen.findViewById<android.view.View>(id).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun supportOptionOpensTheSupportScreen() {
        val screen = launch()
        click(screen, R.id.optionSupport)
        assertEquals(SupportActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }

    @Test
    fun tokenLoginOnAnUnsecuredDeviceWarnsThenOpensTheTokenLogin() {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit()
            .putBoolean("hr.telleza.android.TOKEN_ACTIVATED", true).commit()
        val screen = launch()
        shadowOf(screen).clearNextStartedActivities()

        click(screen, R.id.optionEnterToken)
        val warning = ShadowAlertDialog.getLatestDialog() as AlertDialog
        assertEquals(screen.getString(R.string.launch_insecure_device_token), shadowOf(warning).message)
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()

        val login = shadowOf(screen).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component?.className)
        assertEquals(false, login.getBooleanExtra("ib", true))
    }
}
