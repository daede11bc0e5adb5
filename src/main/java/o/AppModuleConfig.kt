/*
 * Reads a module id once from settings and builds remote sources on the API service.
 */
package o

class AppModuleConfig(private val application: MainApplication) : ModuleConfig {
    private val id = application.getSettings().readValue("1")
    override fun createSource() = RemoteSource(application.getApiService()) as Source<*>
    override fun id() = id
}
