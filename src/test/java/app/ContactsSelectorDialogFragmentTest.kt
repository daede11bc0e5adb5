/*
 * Drives a server screen end to end. ServerScreens serves a "transfer" screen whose
 * broadcast-receiver element runs a contacts-selector action on the PICK_PAYEE broadcast. The test
 * navigates there and fires the broadcast, then checks that the contacts permission is asked
 * before any selector appears. After the grant it clicks the single contact in the selector's
 * list. It expects the contact's name written on the SET channel under the target key "payee", the
 * selector gone and the activity still open. Contacts come from ContactsLoaderTest's fake provider
 * and its shared phoneRows.
 */
package app

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.ContactsContract
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ContactsLoaderTest.Companion.row
import common.EventListener
import hr.telleza.android.jimba.mUCI.si.R
import model.AEGroupVertical
import o.AEBroadcastReceiver
import o.ActionBroadcast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.waitUntil
import server.ServerScreens

/** A server screen's contacts-selector action opens the contacts selector once the contacts permission is granted. */
@RunWith(RobolectricTestRunner::class)
class ContactsSelectorDialogFragmentTest {

    @get:Rule
    val screens = ServerScreens()

    /**
     * Records each key and value written to the "payee" listener, in order.
     */
    private val written = mutableListOf<Pair<String, String?>>()
    private val payee = object : EventListener {
        override fun onEvent(channel: String, key: String, value: String?) { written += key to value }
    }

    @Before
    fun setUp() {
        // The same fake provider as in ContactsLoaderTest, so the selector reads phoneRows.
        Robolectric.buildContentProvider(ContactsLoaderTest.DeviceContacts::class.java).create(ContactsContract.AUTHORITY)
    }

    @Test
    fun theGrantedPermissionOpensTheSelectorWhosePickGoesToTheElementsKey() {
        screens.screen("transfer",
            """
            {"data#type": "AEScreenPanel",
             "left": {"data#type": "AEGroupVertical", "text": "transfer", "children": [
                {"data#type": "AEBroadcastReceiver", "broadcastType": "PICK_PAYEE",
                 "triggerAction": {"data#type": "ActionContactsSelectorDialog", "dialogTitle": "Payee",
                                   "contactGroups": [], "target": {"key": "payee"}}}]}}
            """
        )
        // A single contact, so the selector's list has exactly one row.
        ContactsLoaderTest.phoneRows = listOf(row(1, "Ana Horvat", "+385 91 111 1111"))
        val activity = Robolectric.buildActivity(AdaptiveScreenActivity::class.java).setup().get()
        // Navigating by tag loads the screen that ServerScreens holds for "transfer". waitUntil
        // polls until its fragment exists.
        activity.handleAction(ActionNavigatePublic().apply { tag = "transfer" })
        waitUntil { activity.currentActionFragment() != null }
        // The element of the key "payee" (the bus holds its listeners weakly: kept in a field).
        activity.currentActionFragment()!!.eventBus().channel("SET").subscribe(payee, "payee")

        // The broadcast reaches the receiver element with the matching type, which runs its
        // contacts-selector trigger action.
        activity.handleAction(ActionBroadcast().apply { broadcastType = "PICK_PAYEE" })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(activity).lastRequestedPermission.requestedPermissions.single())
        // No selector exists before the permission is granted.
        assertNull(activity.supportFragmentManager.findFragmentByTag("ContactsSelectorDialogFragment"))

        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_CONTACTS)
        // Reports the grant under the request's own code, which is what lets the pending selector
        // open.
        activity.onRequestPermissionsResult(shadowOf(activity).lastRequestedPermission.requestCode,
            arrayOf(Manifest.permission.READ_CONTACTS), intArrayOf(PackageManager.PERMISSION_GRANTED))
        shadowOf(Looper.getMainLooper()).idle()
        // The cast fails the test if no selector fragment exists.
        val selector = activity.supportFragmentManager.findFragmentByTag("ContactsSelectorDialogFragment") as ContactsSelectorDialogFragment
        val list = selector.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The contacts load asynchronously, so the test waits until the adapter holds the one
        // item.
        waitUntil { list.adapter?.itemCount == 1 }
        // Measuring and laying out the list makes it create view holders; without layout,
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The contact's name, not its number, is what the element of the target key receives.
        assertEquals(listOf("payee" to "Ana Horvat"), written)
        assertNull(activity.supportFragmentManager.findFragmentByTag("ContactsSelectorDialogFragment"))
        // Picking a contact closes only the selector, not the screen.
        assertFalse(activity.isFinishing)
    }
}
