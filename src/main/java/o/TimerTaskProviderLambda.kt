/*
 * Each call resolves a TimerTask for the owner through ViewModelResolver, passing null and the
 * given function.
 */
package o

import kotlin.jvm.internal.Lambda

class TimerTaskProviderLambda(private val owner: ViewModelOwner, private val function: () -> Any?) : Lambda<Any?>(0), () -> Any? {
    private var qualifier: ViewModelQualifier? = null
    override fun invoke() = ViewModelResolver.resolve(owner, null, TimerTask::class, function)
}
