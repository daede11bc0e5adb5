/*
 * Drives the app's launch screen under Robolectric. It starts the launcher's splash activity, lets
 * a second of the main looper pass, and builds LaunchActivity from the intent the splash started.
 * Tests then tap its options and check which activity it starts or which dialog it shows. Where
 * the token flow needs it, they first write the token-activated preference. The notification
 * permission request, a tapped notification's extras, the enabled accessibility services and the
 * insecure-device warning are each checked this way.
 */
package o

import android.accessibilityservice.AccessibilityServiceInfo
import android.app.AlertDialog
import android.view.accessibility.AccessibilityManager
import org.robolectric.util.ReflectionHelpers
import android.content.ComponentName
import android.content.DialogInterface
import android.os.Looper
import java.time.Duration
import app.LaunchActivity
import hr.telleza.android.jimba.mUCI.si.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

    /** From the launcher: the splash screen opens the public screen. */
    private fun launch(): LaunchActivity {
        val app = RuntimeEnvironment.getApplication()
        // The splash class is taken from the package's launch intent. The !! make the test fail if
        // the package has no launcher activity or the intent no component.
        val splash = Robolectric.buildActivity(Class.forName(
            app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component!!.className
        ).asSubclass(android.app.Activity::class.java)).setup().get()
        // idleFor moves the main looper's clock ahead by a second, so a delayed hand-over from the
        // splash runs before nextStartedActivity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return Robolectric.buildActivity(LaunchActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
    }

    private fun click(screen: LaunchActivity, id: Int) {
        screen.findViewById<android.view.View>(id).performClick()
        // Runs what the click posted to the main looper, so its started activity or shown dialog
        // is there to check.
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun supportOptionOpensTheSupportScreen() {
        val screen = launch()
        click(screen, R.id.optionSupport)
        assertEquals(SupportActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }

    @Test
    fun aPlainStartAsksForNotificationsAndATappedNotificationOpensTheLoginWithItsData() {
        // A start without notification extras asks for exactly one permission, POST_NOTIFICATIONS.
        assertEquals(listOf(android.Manifest.permission.POST_NOTIFICATIONS),
            shadowOf(launch()).lastRequestedPermission.requestedPermissions.toList())

        val app = RuntimeEnvironment.getApplication()
        // The "type" and "SECTION" extras make this look like a tapped notification, which goes
        // straight on to the login.
        val screen = Robolectric.buildActivity(LaunchActivity::class.java, android.content.Intent(app, LaunchActivity::class.java)
            .putExtra("type", "authorize3ds").putExtra("SECTION", "authorize3ds")).setup().get()
        val login = shadowOf(screen).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component?.className)
        // The notification's extras are passed on as KeyValue entries under "mtpd". single fails
        // if there is no "type" entry or more than one.
        assertEquals("authorize3ds", login.getParcelableArrayListExtra<KeyValue>("mtpd")!!.single { it.name == "type" }.value)
        // The default of true means the login intent must carry "ib" set explicitly to false.
        assertEquals(false, login.getBooleanExtra("ib", true))
        // On the notification path no permission is requested at all.
        assertEquals(null, shadowOf(screen).lastRequestedPermission)

        // the same notification reopened from the recent apps is a plain start: it is not handled again
        val recent = Robolectric.buildActivity(LaunchActivity::class.java, android.content.Intent(app, LaunchActivity::class.java)
            .putExtra("type", "authorize3ds").addFlags(android.content.Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY)).setup().get()
        assertEquals(listOf(android.Manifest.permission.POST_NOTIFICATIONS),
            shadowOf(recent).lastRequestedPermission.requestedPermissions.toList())
    }

    @Test
    fun anUnlistedAccessibilityServiceIsWarnedAboutUntilAccepted() {
        activate()
        val service = AccessibilityServiceInfo()
        // The component is set by reflection on the mComponentName field. The warning lists the
        // service by its package, as checked below.
        ReflectionHelpers.setField(service, "mComponentName", ComponentName("com.example.reader", "com.example.reader.ReaderService"))
        val manager = RuntimeEnvironment.getApplication().getSystemService(AccessibilityManager::class.java)
        shadowOf(manager).setEnabledAccessibilityServiceList(listOf(service))
        val screen = launch()

        click(screen, R.id.optionEnterToken)
        val warning = ShadowAlertDialog.getLatestDialog() as AlertDialog
        assertEquals(screen.getString(R.string.warning_accessibility_services_title), shadowOf(warning).title)
        assertTrue(shadowOf(warning).message.contains("\u2022 com.example.reader"))
        // Accepting the accessibility warning leads on to the insecure-device dialog, as the test
        // device is not set as secure.
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        val insecure = ShadowAlertDialog.getLatestDialog() as AlertDialog
        assertEquals(screen.getString(R.string.launch_insecure_device_token), shadowOf(insecure).message)

        // The same set of services, once accepted, is not warned about again.
        insecure.dismiss()
        // With the same service set already accepted, the tap skips straight to the
        // insecure-device dialog.
        click(screen, R.id.optionEnterToken)
        assertEquals(screen.getString(R.string.launch_insecure_device_token),
            shadowOf(ShadowAlertDialog.getLatestDialog() as AlertDialog).message)

        // Another service changes the set: it is warned about again.
        val other = AccessibilityServiceInfo()
        ReflectionHelpers.setField(other, "mComponentName", ComponentName("com.example.other", "com.example.other.OtherService"))
        // Adding a second service makes a set that was never accepted, so the warning title
        // returns.
        shadowOf(manager).setEnabledAccessibilityServiceList(listOf(service, other))
        click(screen, R.id.optionEnterToken)
        assertEquals(screen.getString(R.string.warning_accessibility_services_title),
            shadowOf(ShadowAlertDialog.getLatestDialog() as AlertDialog).title)
    }

    private fun activate() {
        val app = RuntimeEnvironment.getApplication()
        // The default preferences file is named after the package with "_preferences". commit
        // writes synchronously, so the flag is stored before the screen reads it.
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit()
            .putBoolean("hr.telleza.android.TOKEN_ACTIVATED", true).commit()
    }

    @Test
    fun tokenLoginOnAnUnsecuredDeviceWarnsThenOpensTheTokenLogin() {
        activate()
        val screen = launch()
        // Drops the activities started while launching, so the next one read is the login started
        // by the warning.
        shadowOf(screen).clearNextStartedActivities()

        click(screen, R.id.optionEnterToken)
        val warning = ShadowAlertDialog.getLatestDialog() as AlertDialog
        assertEquals(screen.getString(R.string.launch_insecure_device_token), shadowOf(warning).message)
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()

        val login = shadowOf(screen).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component?.className)
        assertEquals(false, login.getBooleanExtra("ib", true))
        // the login it opens asks for the m-token's PIN
        val tokenLogin = Robolectric.buildActivity(LoginActivity::class.java, login).setup().get()
        ShadowLooper.idleMainLooper()
        val form = tokenLogin.supportFragmentManager.findFragmentById(R.id.container) as LoginFragment
        assertEquals(screen.getString(R.string.login_pin_description_token), form.binding.titleView.text.toString())
        // Waits until the "online:token:login:enter+pin" page view reaches CrmbSender's hits.
        // toList searches a copy, because the hit is added from the background.
        server.waitUntil { app.CrmbSender.hits.toList().any { it.name == "online:token:login:enter+pin" } } // its page view, sent in the background, ends here
    }
}
