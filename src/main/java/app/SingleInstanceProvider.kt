/*
 * Caches the first value that BaseProvider resolves, so later resolve and create calls return that
 * same instance. create fills the cache under a lock on this provider.
 */
package app

class SingleInstanceProvider<T>(result: InstanceDefinition<T>) : BaseProvider<T>(result) {

    private var instance: T? = null

    override fun resolve(context: InstanceContext): T {
        return instance ?: super.resolve(context)
    }

    override fun create(context: InstanceContext): T {
        PlatformTools.runLocked(this) {
            if (instance == null) {
                instance = resolve(context)
            }
        }
        return instance ?: error("Single instance created couldn't return value")
    }

}
