/*
 * Implements CodeGenerator with a fixed name, tag and payload, and answers every code request with
 * a new random six-digit CachedSettings, ignoring the arguments; reset does nothing.
 */
package o

import kotlin.random.Random
import kotlin.text.padStart

class DemoCodeGenerator(private val read: String) : CodeGenerator {
    private val lookup = Unit
    private val write = "demo"

    override fun name() = read
    override fun tag() = write
    override fun payload(): Any = lookup

    /**
     * Random.nextInt(1000000) gives 0..999999, and padStart keeps leading zeros, so 4207 becomes
     * "004207".
     */
    private fun next(): CachedSettings = CachedSettings.valueOf(Random.nextInt(1000000).toString().padStart(6, '0'))

    override fun lookupWith(settings: CachedSettings, set: String?) = next()
    override fun lookup(settings: String?) = next()
    override fun read(settings: CachedSettings, set: String?) = next()

    override fun reset() {}

    override fun mode(p0: String?) = CodeFormat.NUMERIC
    override fun size(p0: String?) = 8
}
