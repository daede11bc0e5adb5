/*
 * Builds a one-character signal, has the wrapped provider's processor process it, releases the
 * signal's source, and returns the processed result.
 */
package o

class SignalSource(private val value: SignalProvider) : SignalProvider(0.toByte()) {
    override fun createSignal(): EventSignal {
        val signal = EventSignal.of(charArrayOf('\''))
        val result = value.processor().process(signal, true)
        signal.source.release()
        return result
    }
}
