/*
 * Builds a one-element parameter list for dependency resolution from the host's component
 * argument, read through its delegated property; the cast throws if that value has another type.
 */
package o

class ServiceParametersFactory(private val host: ComponentHost) :
    Function0<DependencyParameters?> {
    override fun invoke(): DependencyParameters {
        val patternNativeSet = arrayOfNulls<Any>(1)
        patternNativeSet[0] = host.argumentDelegate.getValue(
            host as DelegateOwner,
            ComponentHost.delegatedProperties[0]
        ) as ComponentArgument
        return DependencyParameters(patternNativeSet.toMutableList())
    }
}
