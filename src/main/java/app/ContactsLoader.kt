/*
 * Loads phone contacts from the Android contacts provider on the IO dispatcher and returns them as
 * a list of Contact. loadContacts tries up to three queries in turn, running each one only while
 * the shared contacts list is still empty. It hands every cursor to readCursor, which appends
 * valid, non-duplicate rows to that list and then closes the cursor. The first two queries exclude
 * three messenger account types, and the last uses no filter.
 */
package app

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ContactsLoader(
    private val context: Context
) {
    companion object {
        /**
         * These are the columns readCursor reads, and the same projection serves both the phone
         * table and the data table queries.
         */
        private val projection = arrayOf(
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI,
            ContactsContract.Data.MIMETYPE
        )

        // Account types of messenger apps whose synced contacts are skipped
        private val messengerPackages = arrayOf(
            "com.viber",
            "com.whatsapp",
            "org.telegram.messenger"
        )
    }

    /**
     * This list is shared by loadContacts and readCursor: rows accumulate here and the same list
     * object is returned.
     */
    private val contacts = ArrayList<Contact>()

    private val events: EventLogger by Injector.lazyInject(EventLogger::class.java)

    /**
     * Provider queries block, so the work runs on Dispatchers.IO. The three messenger packages
     * fill the three placeholders one each, so rows from any of those accounts are dropped, and
     * results are sorted by display name.
     */
    suspend fun loadContacts(): ArrayList<Contact> = withContext(Dispatchers.IO) {

        var cursor: Cursor? = null
        cursor = context.contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            projection,
            "account_type != ? AND account_type != ? AND account_type != ?",
            messengerPackages,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
        )
        // A null cursor is skipped, which leaves the list empty so the next query runs.
        cursor?.let { readCursor(it) }

        // Fall back to the generic data table, then to an unfiltered phone query
        if (contacts.isEmpty()) {
            // The generic data table holds rows of every mimetype, so readCursor's MIMETYPE check
            // keeps only phone rows.
            cursor = context.contentResolver.query(
                ContactsContract.Data.CONTENT_URI,
                projection,
                "account_type != ? AND account_type != ? AND account_type != ?",
                messengerPackages,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
            )
            cursor?.let {
                readCursor(it)
                events.log("ContactsContract.Data.CONTENT_URI contacts list size: ${contacts.size}")
            }
        }

        if (contacts.isEmpty()) {
            // As a last resort this queries the phone table with no account filter, so
            // messenger-synced contacts can appear.
            cursor = context.contentResolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                projection,
                null,
                null,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
            )
            cursor?.let {
                readCursor(it)
                events.log("ContactsContract.CommonDataKinds.Phone.CONTENT_URI vulgaris search contacts list size: ${contacts.size}")
            }
        }

        if (contacts.isEmpty()) {
            // This is logged only when none of the three queries produced a valid row.
            events.log("All 3 cases unsuccessful; contacts list size: ${contacts.size}")
        }

        contacts
    }

    private fun readCursor(cursor: Cursor) {
        // On an empty cursor moveToFirst leaves it after the last row, so the loop body never
        // runs.
        cursor.moveToFirst()

        while (!cursor.isAfterLast) {
            var isValid = false
            var name = ""
            var phone = ""

            // Any exception while reading a row leaves isValid false, so that row is skipped
            // instead of aborting the load.
            try {
                name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)) ?: ""
                phone = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)) ?: ""

                val isNumberNotEmpty = !phone.isBlank()
                val isNameNotEmpty = !name.isBlank()

                // A row counts only if it has a non-blank name, a non-blank number and the phone
                // item mimetype. For example, a row named "Ann" with number " " fails.
                isValid = isNumberNotEmpty && isNameNotEmpty &&
                        (cursor.getString(cursor.getColumnIndex(ContactsContract.Data.MIMETYPE)) ?: "") ==
                        ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE
            } catch (error: Exception) {
                error.message
            }

            if (isValid) {
                if (cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER)) > 0) {
                    // Duplicates are matched on exact name and number, so only the first such row
                    // in cursor order is kept.
                    val contactExists = contacts.any { it.name == name && it.phone == phone }
                    if (!contactExists) {
                        // A null thumbnail string gives a Contact with a null photo Uri.
                        val thumbUri = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI))
                        contacts.add(
                            Contact(
                                name,
                                phone,
                                thumbUri?.let { Uri.parse(it) }
                            )
                        )
                    }
                }
            }
            cursor.moveToNext()
        }
        // The cursor is closed here, so callers must not reuse it.
        cursor.close()
    }
}
