/*
 * Builds a ConfigEntryImpl from five dependencies resolved from the scope by type, with no
 * qualifier or parameters; the params argument is not used.
 */
package o

object AppConfigFactory : Function2<DependencyScope, ParamsHolder, ConfigEntry> {
    override fun invoke(scope: DependencyScope, params: ParamsHolder): ConfigEntry {
        // The cast throws if the scope's application context is not a MainApplication.
        return ConfigEntryImpl(
            sessionStore = scope.resolve(SessionStore::class, null, null),
            deviceInfo = scope.resolve(DeviceInfo::class, null, null),
            preferences = scope.resolve(Preferences::class, null, null),
            apiGateway = scope.resolve(Logger::class, null, null),
            menuService = scope.resolve(Analytics::class, null, null),
            context = ContextProvider.context(scope).applicationContext as MainApplication
        )
    }
}
