/*
 * Pairs a Class<T> for a _throwInternal subtype with a factory that builds T from a flush.
 */
package o

class overrideStdFeatures<T : _throwInternal>(
    internal val clazz: Class<T>,
    internal val factory: (flush) -> T
)
