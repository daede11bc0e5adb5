/*
 * Supplies view model injection parameters holding only the fragment's settingsStore.
 */
package o

class DependencyListFactory(private val file: AdaptiveScreenFragment) : () -> InjectionParameters {
    override fun invoke(): InjectionParameters {
        return InjectionParameters(mutableListOf<Any?>(file.settingsStore))
    }

}
