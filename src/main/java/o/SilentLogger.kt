/*
 * Supplies a Koin logger at level NONE whose display drops every message.
 */
package o

import org.koin.core.logger.Level as LogLevel
import org.koin.core.logger.Logger as MessageLogger

class SilentLogger : MessageLogger(LogLevel.NONE) {
    override fun display(type: LogLevel, message: String) {
        // Messages are discarded.
    }
}
