/*
 * Suspends until DocumentFactory's rating fetch for the given entries finishes.
 */
package o

interface LoadRating {
    suspend fun loadRating(color: Border, scale: Scale, list: List<Entry>) {
        // Any Scale that is not Described throws ClassCastException at this cast.
        DocumentFactory.fetchRatingAsync(color, (scale as Described).type, list)().await()
    }
}
