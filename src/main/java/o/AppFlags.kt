package o

/** Switches of the build type. */
object AppFlags {
    /** A production build (not a test build against a test server). */
    const val level: Boolean = true
}
