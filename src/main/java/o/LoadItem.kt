/*
 * Suspends until the same media item fetch used by fetchMediaItem finishes.
 */
package o

interface LoadItem {
    suspend fun loadItem(color: Border, scale: Scale, list: List<Entry>) {
        // The scale must be a Preset, or the cast throws ClassCastException.
        DocumentFactory.fetchMediaItemAsync(color, (scale as Preset).type, list)().await()
    }
}
