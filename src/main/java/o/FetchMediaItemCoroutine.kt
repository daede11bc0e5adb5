/*
 * Suspends until DocumentFactory's media item fetch for the entries finishes.
 */
package o

interface FetchMediaItemCoroutine {
    suspend fun fetchMediaItem(color: Border, scale: Scale, list: List<Entry>) {
        // The fetch is built, invoked, then awaited; a scale that is not a Preset throws
        // ClassCastException.
        DocumentFactory.fetchMediaItemAsync(color, (scale as Preset).type, list)().await()
    }
}
