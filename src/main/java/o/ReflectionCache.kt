package o

/**
 * The hidden-call code's class and method cache under the name the widget uses: the same class as
 * [ReflectionHelper], which resolves no class named by numbers (no decoder is part of this build).
 */
typealias ReflectionCache = ReflectionHelper
