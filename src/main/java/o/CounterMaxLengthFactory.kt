package o

/**
 * Only dependency is ConfigEntry from the scope; call parameters are ignored.
 */
object CounterMaxLengthFactory : (Scope, ParametersHolder) -> CounterMaxLength {
    override fun invoke(scope: Scope, params: ParametersHolder) = CounterMaxLength(
        entry = scope.get(ConfigEntry::class, null, null)
    )
}
