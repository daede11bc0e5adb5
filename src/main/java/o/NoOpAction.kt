/*
 * A singleton callback whose invoke delegates to write, which does nothing.
 */
package o

internal object NoOpAction : () -> Unit {
    override fun invoke() {
        write()
    }
    public fun write() {
        // Do nothing
    }
}
