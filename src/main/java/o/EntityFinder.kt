/*
 * Answers typed lookups by fetching from the registry with the descriptor's read, write and cache
 * keys; scoped lookups go to Resolvers.
 */
package o

class EntityFinder<T: Entity>(private val registry: Registry, private val descriptor: Descriptor<T>): EntityProvider.Finder {
  @Suppress("UNCHECKED_CAST")
  override fun <T: Entity> find(requestedType: Class<T>): T {
    return registry.fetch(descriptor.readKey, descriptor.writeKey, descriptor.cacheKey) as T
  }

  override fun find(spec: Class<*>, scope: Scope): Entity? = Resolvers.resolve(this, spec, scope)
}
