/*
 * Supplies a FlowState on each call: invoke passes the held ComponentCallbacks to
 * getDateOfIssue.write and asks that result for FlowState, with both extra arguments null.
 */
package app

import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import o.extractExpiryDateNativeSet
import o.getDateOfIssue

class FlowStateProvider(private val callbacks: ComponentCallbacks) : Lambda<Any?>(0), () -> Any? {
    private val qualifier: extractExpiryDateNativeSet? = null
    private val parameters: (() -> Any?)? = null

    override fun invoke(): Any? {
        return getDateOfIssue.write(callbacks).write(FlowState::class, null, null)
    }
}
