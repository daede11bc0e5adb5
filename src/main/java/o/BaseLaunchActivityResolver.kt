/*
 * Fetches the SessionStore instance from the given Koin scope on each invocation, with no
 * qualifier or parameters.
 */
package o

import org.koin.core.scope.Scope

class BaseLaunchActivityResolver(private val scope: Scope) : () -> Any? {
    private val qualifier: Qualifier? = null
    private val parameters: (() -> Any?)? = null

    override fun invoke(): Any? = scope.get(null, SessionStore::class, null)
}
