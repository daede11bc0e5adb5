/*
 * Reports whether FeatureChecks.mediaMetadataCheck passes, as a no-argument Boolean function.
 */
package o

internal object MediaMetadataCheckLambda : () -> Boolean {
    override fun invoke() = check()

    fun check(): Boolean {
        return FeatureChecks.mediaMetadataCheck()
    }
}
