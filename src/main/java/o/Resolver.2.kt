/*
 * Builds a Registry for a requested Entity type and returns an instance from it. resolve reads the
 * event and reader from the Holder it is given and packs them with the type, parent and factory
 * into a Request. create then picks a strategy and a lookup path from that Request.
 */
package o

import android.os.Bundle
import kotlin.reflect.KClass

object Resolver {
    @JvmStatic
    fun <T : Entity> resolve(
        owner: Owner,
        parent: Parent?,
        bundle: (() -> Bundle?)?,
        holderProvider: () -> Holder,
        type: KClass<T>,
        factory: (() -> Factory?)?
    ): T {
        val holder = holderProvider()
        return create(owner, Request(type, parent, factory, null, holder.event, holder.reader))
    }

    private fun <T : Entity> create(owner: Owner, request: Request<T>): T {
        val event = request.event
        val registry = Registry(
            event,
            if (request.factory == null || request.fallback == null) {
                // Chosen when either the factory or the fallback of the request is absent, so
                // FactoryStrategy runs only when both are set.
                DirectStrategy(owner, request)
            } else {
                FactoryStrategy(owner, request)
            }
        )

        val javaType = request.type.java
        val parent = request.parent

        // With a parent, the lookup is keyed by the parent's string form; without one, obtain
        // takes only the Java class.
        return if (request.parent != null) {
            registry.resolve(parent.toString(), javaType)
        } else {
            registry.obtain(javaType)
        }
    }
}
