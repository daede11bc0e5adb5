/*
 * Wraps the scope's context, cast through NoDataTextTypeface to StartIconCheckable, in a
 * SuperclassWrapper.
 */
package o

object SuperclassFactory : (ScopeOwner, ParametersHolder) -> Superclass  {
    override operator fun invoke(scope: ScopeOwner, parameters: ParametersHolder) = SuperclassWrapper(ScopeContext.from(scope) as NoDataTextTypeface as StartIconCheckable) as Superclass
}
