/*
 * For a given position, records a PIN signing step under the template's name, then shows
 * verification with a handler that cancels the position on codes 0 or 2 and marks it loading on 1.
 */
package o

import androidx.databinding.ViewDataBinding

internal class CctBackendFactoryClosure4x4(
    private val list: MutableList<SignStep>,
    private val template: PromptTemplate,
    private val host: HostActivity,
    private val receiver: CctBackendFactory.ResultReceiver<*, *>
) : (Position<ViewDataBinding>) -> Unit {
    override fun invoke(position: Position<ViewDataBinding>) {
        list += SignStep(template.name, "sign/pin")
        CctBackendFactory.showVerification(host, template, receiver, list, ResultStepHandler(position))
    }
}
