/*
 * Suspends until DocumentFactory's item fetch for the given entries finishes.
 */
package o

interface LoadMediaItem {
    suspend fun loadMediaItem(color: Border, scale: Scale, list: List<Entry>) {
        // Unlike loadItem, the scale here is cast to Options rather than Preset.
        DocumentFactory.fetchItemAsync(color, (scale as Options).type, list)().await()
    }
}
