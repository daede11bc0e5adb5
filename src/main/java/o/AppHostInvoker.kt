/*
 * Each call resolves AppServices.Service, with both extra arguments null, from the host's own
 * scope when it is a ScopedHost.Result, otherwise from the container registry's root scope.
 */
package o

/**
 * Resolves an [AppServices.Service] through the host's scope.
 */
class AppHostInvoker(private val appHost: AppHost) : () -> Any? {
    private var parametersProvider: (() -> Any?)? = null
    private var qualifier: LookupQualifier? = null

    override fun invoke(): Any? {
        val host = when (appHost) {
            is ScopedHost.Result -> appHost.scope()
            else -> appHost.container().registry.rootScope
        }

        return host.resolve(AppServices.Service::class, null, null)
    }
}
