package o

/** Whether this is a debug build: the app's debug-only logging checks it. */
object DebugFlags {
    @JvmField
    val enabled: Boolean = false
}
