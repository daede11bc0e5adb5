/*
 * Once a cipher is supplied, starts biometric authentication on the host with it, handing over a
 * fingerprint step as the follow-up callback.
 */
package o

import javax.crypto.Cipher

internal class CctBackendFactoryClosure3(
    private val host: HostActivity,
    private val list: MutableList<SignStep>,
    private val template: PromptTemplate,
    private val receiver: CctBackendFactory.ResultReceiver<*, *>
) : (Cipher) -> Unit {
    override fun invoke(cipher: Cipher) {
        BiometricHelper.authenticate(host, cipher, FingerprintSignStep(list, template, host, receiver))
    }
}
