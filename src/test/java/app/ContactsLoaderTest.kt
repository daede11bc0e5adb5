/*
 * Checks ContactsLoader against a fake contacts provider registered under
 * ContactsContract.AUTHORITY. The provider answers data-table queries with dataRows, phone queries
 * that have a selection with phoneRows, and a phone query without a selection with phoneRows plus
 * messengerRows. Each test sets these companion lists to shape what the loader finds. The first
 * test checks filtering and de-duplication of phone rows, and the second checks the fallbacks when
 * the phone table is empty.
 */
package app

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ContactsLoaderTest {
    /** The device's contacts: rows of the phone table and of the generic data table. */
    class DeviceContacts : ContentProvider() {
        /**
         * Returning true marks the provider as ready for queries.
         */
        override fun onCreate() = true

        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?): Cursor {
            // The rows' six values fill the projection's columns in order, so they only line up
            // with a six-column projection in row()'s order.
            val cursor = MatrixCursor(projection)
            // Which rows come back depends on the table queried and on whether a selection was
            // given.
            val rows = when {
                uri == ContactsContract.Data.CONTENT_URI -> dataRows
                selection == null -> phoneRows + messengerRows // the query without the messenger accounts' filter
                else -> phoneRows
            }
            rows.forEach { cursor.addRow(it) }
            return cursor
        }

        /**
         * Only queries are used; the write methods return null or 0.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /**
     * These lists are shared with ContactsSelectorDialogFragmentTest, which imports row and sets
     * phoneRows. They are not reset in setUp.
     */
    companion object {
        var phoneRows = listOf<Array<Any?>>()
        var dataRows = listOf<Array<Any?>>()
        var messengerRows = listOf<Array<Any?>>()

        // columns: contact id, name, has number, number, thumbnail, mime type
        fun row(id: Int, name: String?, number: String?, mime: String = Phone.CONTENT_ITEM_TYPE, thumb: String? = null) =
            arrayOf<Any?>(id, name, 1, number, thumb, mime)
    }

    @Before
    fun setUp() {
        // Adds an EventLogger single to the Koin modules before the loader runs.
        loadKoinModules(module { single { EventLogger() } })
        // Registers the fake provider under the contacts authority, so the application's content
        // resolver reaches it.
        Robolectric.buildContentProvider(DeviceContacts::class.java).create(ContactsContract.AUTHORITY)
    }

    @Test
    fun contactsWithNameAndNumberAreLoadedOnce() {
        // The rows are a repeat of contact 1 (the first with a thumbnail), a blank name, an empty
        // number and an email-type row. Only contact 1, once, and contact 2 are expected back.
        phoneRows = listOf(
            row(1, "Ana Horvat", "+385 91 111 1111", thumb = "content://com.android.contacts/1/photo"),
            row(1, "Ana Horvat", "+385 91 111 1111"),
            row(2, "Ivo Kovač", "+385 98 222 2222"),
            row(3, "   ", "+385 95 333 3333"),
            row(4, "No Number", ""),
            row(5, "Mail Only", "ivo@example.com", mime = ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE)
        )

        // loadContacts is a suspending call, so runBlocking runs it to completion on the test
        // thread.
        val contacts = runBlocking { ContactsLoader(RuntimeEnvironment.getApplication()).loadContacts() }

        assertEquals(listOf("Ana Horvat" to "+385 91 111 1111", "Ivo Kovač" to "+385 98 222 2222"), contacts.map { it.name to it.phone })
        // The contact 1 entry kept is the first row, the one that carries the thumbnail.
        assertEquals(Uri.parse("content://com.android.contacts/1/photo"), contacts[0].thumbnailUri)
    }

    @Test
    fun emptyPhoneTableFallsBackToTheDataTable() {
        // With the phone table empty, the loader is expected to take its contacts from dataRows.
        phoneRows = emptyList()
        dataRows = listOf(row(7, "Marko Marić", "+385 99 777 7777"), row(8, "Petra Perić", "+385 91 888 8888"))

        val contacts = runBlocking { ContactsLoader(RuntimeEnvironment.getApplication()).loadContacts() }

        assertEquals(listOf("Marko Marić", "Petra Perić"), contacts.map { it.name })

        // contacts synced only from messenger apps: the last query, without the account filter, finds them
        dataRows = emptyList()
        // These rows come back only for the phone query without a selection.
        messengerRows = listOf(row(9, "Iva Babić", "+385 92 999 9999"))
        try {
            assertEquals(listOf("Iva Babić"), runBlocking { ContactsLoader(RuntimeEnvironment.getApplication()).loadContacts() }.map { it.name })
        } finally {
            // Cleared so later tests do not get these rows.
            messengerRows = emptyList()
        }
    }
}
