/*
 * Serves as the attribute source, built on a repository, selection flags, a counter and an item
 * store, and runs repository work on an injected dispatcher that defaults to IO. Each property
 * reads through to its backing object on every access, so nothing is cached here. refresh copies
 * the store's list into the repository, and fetch loads details for one key. The companion helper
 * moves entries that share identical coordinates.
 */
package o

import androidx.lifecycle.LiveData
import kotlin.math.cos
import kotlin.math.sin
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CustomAttributeRepository private constructor(
    private val repository: Repository,
    private val selection: Selection,
    private val timer: Timer,
    private val counter: Counter,
    private val itemStore: ItemStore,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : CustomAttributeSource {
    override var callback: Listener? = null

    override var counterValue: Int
        get() = counter.current()
        set(value) {
            counter.update(value)
        }

    override val primaryItems: LiveData<List<PrimaryItem>>
        get() = itemStore.primaryItems()

    override val secondaryItems: LiveData<List<SecondaryItem>>
        get() = itemStore.secondaryItems()

    override val isSelected: Boolean
        get() = selection.isEnabled()

    override val isVisible: Boolean
        get() = selection.isVisible()

    override suspend fun refresh() {
        withContext(dispatcher) {
            val storedItems = itemStore.itemList()

            // An empty stored list clears the repository instead of storing nothing, so old
            // entries do not stay behind.
            if (storedItems.isEmpty()) {
                clearItems()
            } else {
                val pairs = storedItems.map {
                    ItemPair(it.key, it.value)
                }
                persistItems(pairs)
            }
        }
    }

    override suspend fun fetch(key: String): ItemDetails? {
        return withContext(dispatcher) {
            // Returns null when the loaded result has no details, and the fetcher then delivers
            // nothing.
            ItemDetailsLoader.request(repository, key).invoke().await().details
        }
    }

    private suspend fun persistItems(pairs: List<ItemPair>) {
        withContext(dispatcher) {
            repository.storeItems(pairs)
        }
    }

    private suspend fun clearItems() {
        withContext(dispatcher) {
            repository.removeItems()
        }
    }

    companion object {
        fun spreadOverlapping(cities: List<PrimaryItem>) {
            if (cities.isEmpty()) return
            // Spread entries that share the same coordinates around a small circle
            val radiusDegrees = 0.00006
            // Integer division happens before the conversion, so seven entries give 360 / 7 = 51,
            // which becomes 51.0.
            val angleStep = (360 / cities.size).toDouble()

            for (city in cities) {
                val sameCountry = cities.filter {
                    it.key == city.key && it.value == city.value
                }

                if (sameCountry.size > 1) {
                    // The first match keeps its position. With four entries, index 1 is moved at
                    // angle 90.0 and index 2 at angle 180.0.
                    sameCountry.forEachIndexed { index, city ->
                        if (index > 0) { // Keep the first one at original position
                            val angle = angleStep * index
                            city.key = city.key + (radiusDegrees * cos(angle))
                            city.value = city.value + (radiusDegrees * sin(angle))
                        }
                    }
                }
            }
        }

    }
}
