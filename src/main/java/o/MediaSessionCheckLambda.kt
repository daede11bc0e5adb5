/*
 * Reports whether FeatureChecks.mediaSessionCheck passes, as a no-argument Boolean function.
 */
package o

internal object MediaSessionCheckLambda : () -> Boolean {
    override fun invoke() = check()

    fun check(): Boolean {
        return FeatureChecks.mediaSessionCheck()
    }
}
