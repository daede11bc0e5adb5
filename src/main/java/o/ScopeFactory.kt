package o

/**
 * Default scope creation: a scope with the owner's scope id, qualified by the owner's class.
 */
internal class ScopeFactory(private val owner: LifecycleOwner) : (ActionHandler) -> Scope {
  override fun invoke(controller: ActionHandler): Scope {
    // The qualifier is the owner's runtime class, so subclasses get distinct qualifiers.
    return controller.createScope(owner.scopeId(), ClassQualifier(owner::class), null)
  }
}
