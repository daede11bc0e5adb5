/*
 * Service contract whose activate call takes a key alias, algorithm and padding and returns an
 * engine-options value.
 */
package o

interface ActivationService : BaseService {

    fun activate(keyAlias: String, keyAlgorithm: String, encryptionPadding: String): `BlinkOCREngineOptions$1`

    companion object
}
