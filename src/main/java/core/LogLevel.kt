package core

/** The levels of [Logger]: Koin's logging levels (DEBUG, INFO, WARNING, ERROR, NONE). */
typealias LogLevel = org.koin.core.logger.Level
