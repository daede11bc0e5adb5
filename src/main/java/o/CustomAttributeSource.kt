/*
 * Exposes observable item lists, selection and visibility flags, a settable counter and listener,
 * plus suspending refresh and per-key fetch.
 */
package o

import androidx.lifecycle.LiveData

interface CustomAttributeSource {
    val primaryItems: LiveData<List<PrimaryItem>>
    val secondaryItems: LiveData<List<SecondaryItem>>

    val isSelected: Boolean
    val isVisible: Boolean

    var counterValue: Int

    var callback: Listener?

    suspend fun refresh()
    suspend fun fetch(key: String): ItemDetails?
}
