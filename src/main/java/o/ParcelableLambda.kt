/*
 * Supplies a CertificatePinning by creating a fresh CertificatePinningImpl, ignoring both scope
 * and params.
 */
package o

internal object ParcelableLambda : Function2<DefinitionScope, ParamsHolder, CertificatePinning> {
    override fun invoke(scope: DefinitionScope, params: ParamsHolder): CertificatePinning {
        return CertificatePinningImpl()
    }
}
