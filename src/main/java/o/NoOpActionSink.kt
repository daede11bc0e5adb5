/*
 * Implements ActionSink with an empty close and flush, a fixed NONE state, and a timeout stored on
 * the mode.
 */
package o

class NoOpActionSink : ActionSink {
    override fun applyTimeout(mode: RecognitionMode, duration: Long) {
        mode.timeout = duration
    }

    override fun close() {
    }

    override fun flush() {
    }

    override fun state(): ActionState = ActionState.NONE
}
