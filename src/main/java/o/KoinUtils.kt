package o

import android.content.ComponentCallbacks

/**
 * Returns the [LayoutState] for this [ComponentCallbacks]
 */
internal fun ComponentCallbacks.koinOf(): LayoutState = ((this as? AppHost)?.layoutState() ?: VinResultHolder.layoutState)
        ?: throw IllegalStateException("KoinApplication has not been started")


/**
 * Returns [Scope] instance from this [ComponentCallbacks]
 */
internal fun ComponentCallbacks.scopeOf(): Scope =
        when (this) {
            is ScopeProvider -> scope()
            is ScopeHolder -> scope()
            else -> koinOf().koin.rootScope
        }
