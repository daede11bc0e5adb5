package o

import java.util.concurrent.atomic.AtomicReference

/**
 * Registers the callback under a freshly generated key and stores what the registry returns.
 */
internal class GeneratedKeySetter(
    private val fragment: BaseFragment,
    private val provider: RegistryProvider,
    private val reference: AtomicReference<Any?>,
    private val contract: ResultContract,
    private val callback: ResultCallback,
) : BaseFragment.PendingAction() {
    override fun run() {
            // A new key is generated on every run, so each run registers a separate entry.
            val s = fragment.generateActivityResultKey()
            val listener = provider.provide(null)
            val launcher = (listener as ResultRegistry)
                .register(s, fragment, contract, callback)
            // The launcher is published through the reference for callers outside this action.
            reference.set(launcher)
        }
}
