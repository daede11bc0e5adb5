/*
 * Creates a LogRepositoryImpl around the LogBytes instance resolved from the scope, ignoring
 * params.
 */
package o

object LogBytesFactory : Function2<DependencyScope, ParamsHolder, LogRepository> {
    override fun invoke(scope: DependencyScope, params: ParamsHolder): LogRepository {
        return LogRepositoryImpl(params = scope.resolve(LogBytes::class, null, null))
    }
}
