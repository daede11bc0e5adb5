/*
 * Registers one shared SettingsProvider, a SettingsProviderImpl built from five Koin-resolved
 * dependencies.
 */
package o

import org.koin.core.module.Module
import org.koin.dsl.module

internal val settings: Module = module {
    single<SettingsProvider> { SettingsProviderImpl(get(), get(), get(), get(), get()) }
}
