/*
 * Supplies a Koin Scope tied to a LifecycleOwner through property delegation. On construction it
 * reuses the scope already registered under the owner's scope id or builds one with the factory,
 * then adds an observer that closes the scope and clears this reference on destroy.
 */
package o

import androidx.lifecycle.LifecycleOwner
import org.koin.core.Koin as ActionHandler
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.getScopeId as scopeId
import org.koin.core.context.GlobalContext as VinResultHolder
import org.koin.core.context.KoinContext as ActionHandlerContext
import org.koin.core.scope.Scope
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

@OptIn(KoinInternalApi::class)
class ScopeProvider(
  /**
   * Owner for scope.
   */
  val owner: LifecycleOwner,
  /**
   * Template with controller for scopes.
   */
  val template: ActionHandlerContext = VinResultHolder,
  /**
   * Responsible for actual Scope creation.
   */
  val factory: (ActionHandler) -> Scope = ScopeFactory(owner)
) : ReadOnlyProperty<LifecycleOwner, Scope> {
  internal var scope: Scope? = null

  init {
    val controller = template.get()
    controller.logger.debug("setup scope: $scope for $owner")
    scope = controller.getScopeOrNull(owner.scopeId()) ?: factory(controller)
    controller.logger.debug("got scope: $scope for $owner")
    owner.lifecycle.addObserver(ScopeLifecycleObserver(controller.logger, this))
  }

  override fun getValue(thisRef: LifecycleOwner, property: KProperty<*>): Scope {
    // After the owner is destroyed the scope is null and this throws IllegalStateException.
    return checkNotNull(scope)
  }
}
