/*
 * Exercises how AdaptiveScreenActivity handles server actions: static navigation by tag, back,
 * permission actions with their allow and deny follow-ups, stopping the SMS receiver, a contacts
 * permission refused for good, and a notification opened during the session. Each action is built
 * from JSON through ModelReader. Effects are read off Robolectric shadows: started intents,
 * requested permissions, toasts, dialogs and the clipboard. ActionCopyText serves as the follow-up
 * action because its payload lands on the clipboard, where the test can see which follow-up ran.
 */
package app

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.fasterxml.jackson.databind.ObjectMapper
import o.MainApplication
import o.ModelReader
import o.SupportActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BaseActionActivityTest {

    /**
     * Jackson reads the JSON into a map, ModelReader builds the model its data#type names, and the
     * result is cast to Action.
     */
    private fun action(json: String) = ModelReader.read(ObjectMapper().readValue(json, Map::class.java) as Map<String, Any?>) as model.Action

    /**
     * setup() takes the activity through create, start and resume before any action is handled.
     */
    private fun start() = Robolectric.buildActivity(AdaptiveScreenActivity::class.java).setup().get()

    @Test
    fun staticNavigationOpensTheAppScreenItNamesAndSaysWhenThereIsNone() {
        val activity = start()
        // nextStartedActivity takes each started intent off the shadow's queue, so each check sees
        // only what the latest action started.
        activity.handleAction(action("""{"data#type": "ActionNavigateStatic", "tag": "contact_us"}"""))
        assertEquals(SupportActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // This tag opens the platform's notification settings for the app, matched by intent
        // action rather than by component.
        activity.handleAction(action("""{"data#type": "ActionNavigateStatic", "tag": "system_notification_settings"}"""))
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(activity).nextStartedActivity.action)

        // The branch and ATM map, only while the device's location is on.
        val locationManager = shadowOf(activity.getSystemService(LocationManager::class.java))
        locationManager.setLocationEnabled(true)
        activity.handleAction(action("""{"data#type": "ActionNavigateStatic", "tag": "lbs"}"""))
        assertEquals(o.MapActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        locationManager.setLocationEnabled(false)
        // With location off, "lbs" starts nothing, so the queue stays empty.
        activity.handleAction(action("""{"data#type": "ActionNavigateStatic", "tag": "lbs"}"""))
        assertNull(shadowOf(activity).nextStartedActivity)

        // A tag with no screen in the app starts nothing and shows a toast instead.
        activity.handleAction(action("""{"data#type": "ActionNavigateStatic", "tag": "cards"}"""))
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals("This screen is not available in the app.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun backActionClosesTheScreenWhenThereIsNothingToGoBackTo() {
        val activity = start()
        // The screen the activity opened first: on the back stack, with nothing before it.
        activity.showScreen(activity.createScreen(ModelReader.read(mapOf("data#type" to "AEScreenPanel", "left" to mapOf("data#type" to "AESeparator", "color" to "#CCCCCC"))) as o.ResponseModel), true)
        // Lets the screen's fragment be shown before the back action runs.
        ShadowLooper.idleMainLooper()
        // Back with nothing earlier on the back stack finishes the activity.
        activity.handleAction(action("""{"data#type": "ActionBack"}"""))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun locationPermissionActionGoesOnWithoutAskingWhileLocationIsOff() {
        val activity = start()
        // Location is switched off before the action, so the location permission is never asked.
        shadowOf(activity.getSystemService(LocationManager::class.java)).setLocationEnabled(false)
        activity.handleAction(action("""{"data#type": "ActionPermission", "permissionType": "permissionType/location",
            "allowAction": {"data#type": "ActionCopyText", "payload": "next"}}"""))

        // No permission was requested, yet the allow action ran, as its payload on the clipboard
        // shows.
        assertNull(shadowOf(activity).lastRequestedPermission)
        assertEquals("next", activity.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
    }

    @Test
    fun cameraPermissionActionAsksAndRunsItsDenyOrItsAllowAction() {
        val activity = start()
        val clipboard = activity.getSystemService(ClipboardManager::class.java)
        val permission = action("""{"data#type": "ActionPermission", "permissionType": "permissionType/camera",
            "allowAction": {"data#type": "ActionCopyText", "payload": "allowed"},
            "denyAction": {"data#type": "ActionCopyText", "payload": "denied"}}""")

        // Camera is not yet granted, so the action requests it.
        activity.handleAction(permission)
        // The request code and permissions are kept and passed back in each simulated result
        // below.
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions.single())
        // A denied result runs the deny action.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals("denied", clipboard.primaryClip!!.getItemAt(0).text)

        // Asked again; this time the permission is granted before the result is reported, so the
        // allow action runs.
        activity.handleAction(permission)
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals("allowed", clipboard.primaryClip!!.getItemAt(0).text)

        // Already granted: the allow action runs without asking.
        clipboard.clearPrimaryClip()
        activity.handleAction(permission)
        // The clip was cleared just before, so this text comes from this run of the action.
        assertEquals("allowed", clipboard.primaryClip!!.getItemAt(0).text)

        // Refused, with no deny action: the allow action runs.
        shadowOf(activity.application).denyPermissions(Manifest.permission.CAMERA)
        clipboard.clearPrimaryClip()
        activity.handleAction(action("""{"data#type": "ActionPermission", "permissionType": "permissionType/camera",
            "allowAction": {"data#type": "ActionCopyText", "payload": "allowed"}}"""))
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        // The clip was cleared, so "allowed" shows that the allow action ran after the refusal.
        assertEquals("allowed", clipboard.primaryClip!!.getItemAt(0).text)
    }

    @Test
    fun smsReceiverStopDropsTheCodeKeptForTheScreen() {
        val activity = start()
        // The received code is kept as the activity's descriptionText.
        activity.onSmsCode("482913")
        assertEquals("482913", activity.descriptionText)

        // Stopping the SMS receiver clears the kept code.
        activity.handleAction(action("""{"data#type": "ActionSMSReceiverStop"}"""))
        assertNull(activity.descriptionText)
    }

    @Test
    fun contactsPermissionRefusedForGoodOffersTheAppSettings() {
        val activity = start()
        // Runs main-looper work due within the next 300 ms before the action is handled.
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS)
        // The contacts selector needs READ_CONTACTS, so the action requests it first.
        activity.handleAction(action("""{"data#type": "ActionContactsSelectorDialog", "dialogTitle": "Payee", "contactGroups": []}"""))
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(Manifest.permission.READ_CONTACTS, request.requestedPermissions.single())

        shadowOf(activity).nextStartedActivityForResult // the permission prompt
        // A denial here shows an AlertDialog with the contacts permission message.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(hr.telleza.android.jimba.mUCI.si.R.string.contacts_permission_message),
            dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        // The positive button opens the app's details settings.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()

        val settings = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.action)
        // The settings screen is started for result with request code 2001.
        assertEquals(2001, settings.requestCode)

        // allowed there, the contacts selector opens on return
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_CONTACTS)
        // Even a cancelled result opens the selector, because the permission is now granted.
        shadowOf(activity).receiveResult(settings.intent, android.app.Activity.RESULT_CANCELED, null)
        ShadowLooper.idleMainLooper()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("ContactsSelectorDialogFragment") is ContactsSelectorDialogFragment)
    }

    @Test
    fun notificationOpenedDuringTheSessionOpensTheMainActivityWithItsValues() {
        val activity = start()
        // sendBroadcastSync delivers the broadcast before it returns, so the started activity can
        // be checked straight after.
        LocalBroadcastManager.getInstance(activity).sendBroadcastSync(Intent("NOTIFICATION_INTENT").putExtra("SECTION", "payments"))

        val opened = shadowOf(activity).nextStartedActivity
        // The main activity class comes from the app component, and the notification's SECTION
        // extra is passed along to it.
        assertEquals(MainApplication.get(activity).appComponent().mainActivityClass().name, opened.component!!.className)
        assertEquals("payments", opened.getStringExtra("SECTION"))
    }
}
