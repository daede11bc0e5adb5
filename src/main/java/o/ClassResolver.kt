package o

/** The hidden-call cache under the name the push handler uses: the same object as [ReflectionCache]. */
typealias ClassResolver = ReflectionCache
