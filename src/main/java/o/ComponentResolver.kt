/*
 * Resolves a view model of class kc for an owner, passing along the qualifier, the parameters and
 * a lazy koinOf(owner) lookup. Owners that are ComponentCallbacks resolve through their own
 * container, and other owners resolve through the global application.
 */
package o

import android.content.ComponentCallbacks
import kotlin.reflect.KClass

fun <T : BaseViewModel> resolve(
    structure: ModelStoreOwner,
    qualifier: Qualifier?,
    kc: KClass<T>,
    function: (() -> ParametersHolder)?
): T {
    return if (structure is ComponentCallbacks) {
        containerOf(structure).resolveFromOwner(
            qualifier,
            null,
            { KoinRegistry.koinOf(structure) },
            kc,
            function
        )
    } else {
        // Fails at once if the application has not been started, instead of resolving from
        // nothing.
        val koinApp = VinResultHolder.koinApp ?: throw IllegalStateException("KoinApplication has not been started")
        koinApp.resolveFromApplication(
            qualifier,
            { KoinRegistry.koinOf(structure) },
            kc,
            function
        )
    }
}
