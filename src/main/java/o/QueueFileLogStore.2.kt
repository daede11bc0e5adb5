/*
 * Supplies a log store's dependencies, mostly straight from the AppContext given at construction,
 * while the FirebaseApp behind appSource is resolved lazily through the DI container. Only
 * container() and logEventSource stay open to overriding in a subclass.
 */
package o

open class QueueFileLogStore(private val appContext: AppContext) : LogStoreSource, DiComponent {

    // Resolved from the component's own scope when it has one, else from the root scope.
    private val firebaseApp: Lazy<FirebaseApp> = lazy(DiPlatform.defaultLazyMode()) {
        // The lookup runs on the first read of appSource, not at construction.
        val component: DiComponent = this
        (if (component is ScopeComponent) component.scope() else component.container().scopeRegistry.rootScope)
            .resolve<FirebaseApp>(FirebaseApp::class, null, null)
    }

    /**
     * The lazy FirebaseApp lookup uses this container's root scope whenever the instance is not a
     * ScopeComponent.
     */
    override fun container(): DiContainer = DiPlatform.defaultContext().get()

    final override fun logHandler(): LogHandler = DefaultLogHandler()

    final override val appSource: AppSource
        get() = firebaseApp.value

    final override fun uuidResult(): UuidResult = UuidWriter.create(appContext, this)

    override val logEventSource: LogEventSource
        get() = AnalyticsEventLogger

    final override fun gmpAppId(): GmpAppIdResult = GmpAppId.appIdResult(appContext)

    final override fun writeTarget(): WriteTarget = appContext
}
