package app

import java.util.UUID

/**
 * Makes the visitor id the trackers store once per installation.
 */
object IdGenerator {
    fun generate(): String = UUID.randomUUID().toString()
}
