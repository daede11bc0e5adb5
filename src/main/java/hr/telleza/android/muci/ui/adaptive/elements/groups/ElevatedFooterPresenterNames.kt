package hr.telleza.android.muci.ui.adaptive.elements.groups

import org.koin.core.Koin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.registry.ScopeRegistry
import o.Registry
import o.ServiceLocator

// The elevated footer group reaches the container's root scope (its components) under these names.
@OptIn(KoinInternalApi::class)
val Koin.scope: ScopeRegistry
    get() = scopeRegistry

@OptIn(KoinInternalApi::class)
val ScopeRegistry.registry: Registry
    get() = ServiceLocator(rootScope)
