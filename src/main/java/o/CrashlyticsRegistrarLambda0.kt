/*
 * Listener for badged-state changes, with readiness, rating check and rating reset.
 */
package o

interface CrashlyticsRegistrarLambda0 {
    fun onChanged(isBadged: Boolean)
    fun isReady(): Boolean
    fun hasRating(): Boolean
    fun resetRating()
}
