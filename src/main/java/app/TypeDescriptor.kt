/*
 * Groups a target class with an optional Koin qualifier, an optional lazy parameter supplier,
 * optional Bundle extras, a required ViewModelStore and an optional SavedStateRegistryOwner. All
 * fields are read-only and exposed as plain Java fields.
 */
package app

import android.os.Bundle
import androidx.lifecycle.ViewModelStore as ModelStore
import androidx.savedstate.SavedStateRegistryOwner as StateOwner
import org.koin.core.parameter.ParametersHolder as Parameters
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

class TypeDescriptor<T : Any>(@JvmField val kClass: KClass<T>,
                              @JvmField val handler: Qualifier?,
                              @JvmField val initializer: (() -> Parameters)?,
                              @JvmField val extras: Bundle?,
                              @JvmField val event: ModelStore,
                              @JvmField val value: StateOwner?)
