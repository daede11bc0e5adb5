/*
 * Gives Java callers a static entry point that resolves a model of type T by delegating to
 * ModelResolver.
 */
package o

import kotlin.reflect.KClass

class ModelProvider {
    companion object {
        /**
         * JVM statics for interop Java
         */
        @JvmStatic
        fun <T : BaseModel> provide(
            actionHandler: ActionHandler,
            settings: ResolveSettings?,
            useLegacyLocals: () -> ModelOwner,
            clazz: KClass<T>,
            createInstance: (() -> ModelParameters)?
        ): T {
            // Resolution always starts from the root scope of the action handler's registry, and
            // the other arguments pass through unchanged.
            return ModelResolver.resolve(
                actionHandler.registry.rootScope,
                settings,
                null,
                useLegacyLocals,
                clazz,
                createInstance
            )
        }
    }
}
