/*
 * Filters the items to the controller's ids when they exist, then selects and stores a result
 * under its mutex, then signals completion.
 */
package o

import kotlinx.coroutines.sync.withLock

internal class CustomAttributeSaver constructor(
    private val builder: CustomAttributeController,
    private val items: List<PrimaryItem>
) {
    suspend fun run() {
        val ids = CustomAttributeController.getIds(builder)

        var filteredItems = if (ids != null) {
            items.filter { ids.contains(it.id) }
        } else items

        val mutex = CustomAttributeController.getMutex(builder)
        mutex.withLock {
            ItemSelector.select(filteredItems, builder.metadata.current())?.let {
                CustomAttributeController.resultOf(builder).update(it)
            }
        }

        // Runs after the lock is released, whether or not a result was selected.
        CustomAttributeController.onDone(builder)
    }
}
