/*
 * Exposes FeatureFlags.isEnabled as a no-argument function returning Boolean.
 */
package o

internal object BooleanFlagLambda : Function0<Boolean> {
    override fun invoke(): Boolean = flag()

    fun flag(): Boolean = FeatureFlags.isEnabled()
}
