/*
 * Supplies a new CardCryptoProvider as the default card crypto result on each call.
 */
package o

object DefaultResultFactory: (NativeOwner, NativeReader) -> CardCrypto.DefaultResult {
    override fun invoke(p1: NativeOwner, p2: NativeReader) = CardCryptoProvider()
}
