/*
 * Records a fingerprint signing step under the template's name in the shared list, then shows
 * verification with no step handler.
 */
package o

internal class FingerprintSignStep(
    private val list: MutableList<SignStep>,
    private val template: PromptTemplate,
    private val host: HostActivity,
    private val receiver: CctBackendFactory.ResultReceiver<*, *>
) : () -> Unit {

    override fun invoke() {
        list += SignStep(template.name, "sign/fingerprint")
        CctBackendFactory.showVerification(host, template, receiver, list, null)
    }
}
