package o

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

/**
 * Gives a screen its view model: the one kept in the owner's store, or a new one from the app's
 * Koin definitions, created with the parameters the screen supplies.
 */
object ViewModelResolver {
    fun <T : ViewModel> resolve(
        owner: ViewModelStoreOwner,
        qualifier: Qualifier?,
        clazz: KClass<T>,
        parameters: () -> ViewModelParams,
    ): T = ViewModelProvider(owner, object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <VM : ViewModel> create(modelClass: Class<VM>): VM =
            GlobalContext.get().get<T>(clazz, qualifier, parameters) as VM
    }).get(clazz.java)
}
