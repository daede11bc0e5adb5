/*
 * Reports whether FeatureChecks.ratingCheck passes, as a no-argument Boolean function.
 */
package o

internal object RatingCheckLambda : () -> Boolean {
    override fun invoke() = check()

    fun check(): Boolean {
        return FeatureChecks.ratingCheck()
    }
}
