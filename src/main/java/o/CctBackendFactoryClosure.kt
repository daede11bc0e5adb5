/*
 * Shows the received message on the host, then starts verification again with a PIN step that
 * appends to the same shared step list.
 */
package o

internal class CctBackendFactoryClosure(
    private val host: HostActivity,
    private val template: PromptTemplate,
    private val list: MutableList<SignStep>,
    private val receiver: CctBackendFactory.ResultReceiver<*, *>
) : (Int, CharSequence) -> Unit {

    override fun invoke(type: Int, code: CharSequence) {
        Messenger.showMessage(host, code.toString())
        CctBackendFactory.startVerification(host, template, PinSignStep(list, template, host, receiver))
    }
}
