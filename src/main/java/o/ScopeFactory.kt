package o

import androidx.lifecycle.LifecycleOwner
import org.koin.core.Koin as ActionHandler
import org.koin.core.component.getScopeId as scopeId
import org.koin.core.qualifier.TypeQualifier as ClassQualifier
import org.koin.core.scope.Scope

/**
 * Default scope creation: a scope with the owner's scope id, qualified by the owner's class.
 */
internal class ScopeFactory(private val owner: LifecycleOwner) : (ActionHandler) -> Scope {
  override fun invoke(controller: ActionHandler): Scope {
    // The qualifier is the owner's runtime class, so subclasses get distinct qualifiers.
    return controller.createScope(owner.scopeId(), ClassQualifier(owner::class), null)
  }
}
