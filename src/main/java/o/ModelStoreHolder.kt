package o

import androidx.lifecycle.ViewModelStore as ModelStore
import androidx.lifecycle.ViewModelStoreOwner as ModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner as OwnerState

/**
 * Holds a [ModelStore] together with an optional [OwnerState].
 */
class ModelStoreHolder private constructor(
    @JvmField val event: ModelStore,
    @JvmField val value: OwnerState? = null
) {

    /**
     * The holder created here never carries an OwnerState.
     */
    companion object {
        /**
         * Creates a [ModelStoreHolder] from the store of the given [ModelStoreOwner].
         */
        fun fromOwner(parent: ModelStoreOwner) =
            ModelStoreHolder(parent.viewModelStore)
    }
}
