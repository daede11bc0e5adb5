/*
 * Defers a launch that uses the repository's session and session key with the two captured
 * keywords, and returns Launcher's Deferred without adding any logic.
 */
package o

import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Deferred

// Lambda definition inside o.ErrorIconHolder
internal class ErrorIconAction4(private val repository: Repository, private val firstKeyword: Keyword, private val secondKeyword: Keyword) : Lambda<Any?>(0),
    Function0<Any?> {
    override fun invoke(): Any? = invokeDeferred()

    fun invokeDeferred(): Deferred<Outcome<Result<*>>> = Launcher.launch(repository.session, repository.sessionKey, firstKeyword, secondKeyword)
}
