package o

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/** A scope of the container that components are resolved from (Koin's [Scope]). */
class ServiceLocator(val scope: Scope) {
    fun <T> resolve(clazz: KClass<*>, qualifier: Qualifier?, parameters: ParametersDefinition?): T =
        scope.get(clazz, qualifier, parameters)

    fun <T> getInstance(clazz: KClass<*>, qualifier: Qualifier?, parameters: ParametersDefinition?): T =
        resolve(clazz, qualifier, parameters)

    companion object {
        // The app's container (its state is read from it) and how the components taken from it lazily are made.
        val registry get() = app.Registry.Current
        val lazyMode get() = AppServices.lazyMode()

        @OptIn(KoinInternalApi::class)
        /** The owner's view model of [clazz], made from the container's definition with [parameters] the first time. */
        fun <T : ViewModel> resolve(owner: ViewModelStoreOwner, qualifier: Qualifier?, clazz: KClass<T>, parameters: ParametersDefinition?): T =
            resolveViewModel(clazz, owner.viewModelStore, null, CreationExtras.Empty, qualifier, GlobalContext.get().scopeRegistry.rootScope, parameters)
    }
}
