/*
 * A zero-argument function that returns CryptoStore.Companion.getInstance() on every call.
 */
package o

internal object StoreFactoryLambda : Function0<CryptoStore> {
    override fun invoke(): CryptoStore = CryptoStore.Companion.getInstance()
    }
