/*
 * Supplies, on each invocation, a fresh mutable ParamList holding the fragment's current state.
 */
package o

class AnalyticsLazyParams(private val file: AdaptiveScreenFragment) : Function0<ParamList> {
    override fun invoke() = resolve()

    private fun resolve() = ParamList(arrayOf<Any?>(file.state).toMutableList())
}
