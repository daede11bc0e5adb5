package o

/** The hidden-call cache under the name the push handler uses: the same class as [ReflectionHelper]. */
typealias ClassResolver = ReflectionCache
