/*
 * Holds a list of connection specs with a mutable next-mode index and two flags, all starting at
 * zero or false.
 */
package o

class ConnectionSpecSelector(
  @JvmField internal val connectionSpecs: List<ConnectionSpec>
) {
  @JvmField internal var nextModeIndex = 0
  @JvmField internal var isFallback = false
  @JvmField internal var isRetryable = false
}
