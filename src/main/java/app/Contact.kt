package app

import android.net.Uri

/**
 * A device contact with a phone number, as the contact picker lists it.
 */
data class Contact(
    val name: String,
    val phone: String,
    val thumbnailUri: Uri?
)
