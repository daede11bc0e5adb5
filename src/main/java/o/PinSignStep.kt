/*
 * Records a PIN signing step under the template's name in the shared list, then shows verification
 * with a handler that dismisses the position on codes 0 or 2 and marks it loading on 1.
 */
package o

import androidx.databinding.ViewDataBinding

internal class PinSignStep(
    private val list: MutableList<SignStep>,
    private val template: PromptTemplate,
    private val host: HostActivity,
    private val receiver: CctBackendFactory.ResultReceiver<*, *>
) : (Position<ViewDataBinding>) -> Unit {
    override fun invoke(position: Position<ViewDataBinding>) {
        list += SignStep(template.name, "sign/pin")
        CctBackendFactory.showVerification(host, template, receiver, list, PositionStepHandler(position))
    }
}
