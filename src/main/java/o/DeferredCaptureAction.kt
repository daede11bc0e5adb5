package o

import javax.crypto.Cipher

import kotlinx.coroutines.Deferred

/**
 * Handles starting the capture
 */
internal class DeferredCaptureAction(
    private val flag: Boolean,
    private val host: CaptureHost,
    private val cipher: Cipher?,
    private val screen: String?
) : () -> Deferred<Outcome<CaptureOptions<*>>> {
    override fun invoke(): Deferred<Outcome<CaptureOptions<*>>> = run()

    /**
     * Starts the capture, with the cipher when the flag is set, else with the settings for the screen
     *
     * @return [Deferred] The pending result of the capture
     */
    internal fun run(): Deferred<Outcome<CaptureOptions<*>>> {
        // When flag is set, capture starts through the delegate and uses the cipher, which may be
        // null.
        return if (flag) {
            host.context().delegate().start(host.retrieve(), cipher = cipher)
        } else {
            // Otherwise the cipher is unused and the settings come from the screen name, which may
            // be null.
            host.context().read(
                source = host.retrieve(),
                settings = screen.asSettings()
            )
        }
    }
}
