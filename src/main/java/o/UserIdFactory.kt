/*
 * Ignores its scope and parameters and builds a new DefaultUserIdProvider on every invocation.
 */
package o

object UserIdFactory : 
    (DiScope, DiParameters) ->
    UserIdProvider {
    override fun invoke(p1: DiScope, p2: DiParameters): UserIdProvider =
        DefaultUserIdProvider()
    }
