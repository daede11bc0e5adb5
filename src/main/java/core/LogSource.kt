package core

/**
 * A component whose server calls are reported to a [CallLogger].
 */
interface LogSource
