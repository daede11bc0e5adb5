/*
 * Hosts ContactSearchFragment in a dialog-themed activity, backed by a test contacts provider
 * whose rows each test sets through ContactsLoaderTest. A stub picker records each chosen contact
 * and hands out the test's EventBus. On that bus's "SET" channel, a listener records what is
 * written for the "payee" key. Loading and filtering finish in the background, so each check first
 * waits until the list's item count reaches the expected value.
 */
package o

import android.provider.ContactsContract
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.Contact
import app.ContactsLoaderTest
import app.ContactsLoaderTest.Companion.row
import common.EventListener
import hr.telleza.android.ae.core.architecture.EventBus
import hr.telleza.android.jimba.mUCI.si.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.waitUntil

/** The contacts search lists the device's contacts, narrows them by the query, and hands the picked one to its picker. */
@RunWith(RobolectricTestRunner::class)
class ContactSearchFragmentTest {

    /**
     * Contacts handed to the stub picker's selectContact.
     */
    private val picked = mutableListOf<Contact>()
    /**
     * Key and value pairs the bus listener received.
     */
    private val written = mutableListOf<Pair<String, String?>>()
    private val bus = EventBus()
    private val listener = object : EventListener {
        override fun onEvent(channel: String, key: String, value: String?) {
            written += key to value
        }
    }

    @Before
    fun setUp() {
        // Registers the provider under the contacts authority before any fragment queries it.
        Robolectric.buildContentProvider(ContactsLoaderTest.DeviceContacts::class.java).create(ContactsContract.AUTHORITY)
        // Subscribes to "payee" only, the key of the selector's target set in open.
        bus.channel("SET").subscribe(listener, "payee")
    }

    private fun open(): Pair<AppCompatActivity, ContactSearchFragment> {
        // The theme is set before setup, so the fragment's views inflate with it.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme_Dialog) }.setup().get()
        val fragment = ContactSearchFragment().apply {
            selector = ActionContactsSelectorDialog().apply {
                dialogTitle = "Payee"
                contactGroups = emptyList()
                target = ActionTarget().apply { key = "payee" }
            }
            contactPicker = object : ContactPicker<Unit, Unit> {
                override fun selectContact(contact: Contact) { picked += contact }
                override fun eventBus() = bus
            }
        }
        // commitNow attaches the fragment before returning, so its binding can be read at once.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity to fragment
    }

    @Test
    fun pickedContactGoesToThePickerAndItsElement() {
        ContactsLoaderTest.phoneRows = listOf(row(1, "Ana Horvat", "+385 91 111 1111"), row(2, "Ivo Kovač", "+385 98 222 2222"))
        val (activity, fragment) = open()
        val list = fragment.binding.recyclerView
        waitUntil { list.adapter?.itemCount == 2 }
        assertEquals(2, list.adapter?.itemCount)
        // the loading dialog is gone once the contacts are listed
        assertTrue(org.robolectric.shadows.ShadowDialog.getShownDialogs().none { it.isShowing })

        // Passing false sets the query text without submitting it. The lowercase "ivo" still
        // matches "Ivo Kovač", so the filter ignores case.
        fragment.binding.searchView.setQuery("ivo", false)
        waitUntil { list.adapter?.itemCount == 1 }
        assertEquals(1, list.adapter?.itemCount)

        // A RecyclerView creates its view holders only once measured and laid out; before that
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        // One click goes to the picker, writes the name under the target's key on the bus, and
        // finishes the activity.
        assertEquals(listOf("Ivo Kovač"), picked.map { it.name })
        assertEquals(listOf("payee" to "Ivo Kovač"), written)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun emptyQueryListsAllAgainAndNoContactsShowTheEmptyState() {
        ContactsLoaderTest.phoneRows = listOf(row(1, "Ana Horvat", "+385 91 111 1111"), row(2, "Ivo Kovač", "+385 98 222 2222"))
        val (_, fragment) = open()
        val list = fragment.binding.recyclerView
        waitUntil { list.adapter?.itemCount == 2 }
        // No contact matches "zz", so the list empties.
        fragment.binding.searchView.setQuery("zz", false)
        waitUntil { list.adapter?.itemCount == 0 }
        assertEquals(0, list.adapter?.itemCount)
        // Clearing the query lists every contact again.
        fragment.binding.searchView.setQuery("", false)
        waitUntil { list.adapter?.itemCount == 2 }
        assertEquals(2, list.adapter?.itemCount)

        // Both row sets are emptied before a new fragment loads.
        ContactsLoaderTest.phoneRows = emptyList()
        ContactsLoaderTest.dataRows = emptyList()
        val (_, empty) = open()
        waitUntil { empty.binding.emptyContainer.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, empty.binding.emptyContainer.visibility)
        // With no contacts, the empty state shows and the list is hidden.
        assertEquals(View.GONE, empty.binding.recyclerView.visibility)
    }
}
