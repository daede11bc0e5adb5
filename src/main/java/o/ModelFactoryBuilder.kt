/*
 * Collects model classes with their creation functions through register; build then hands every
 * initializer to InitializerFactory in registration order.
 */
package o

import kotlin.reflect.KClass

class ModelFactoryBuilder {

    private val features = mutableListOf<ModelInitializer<*>>()

    fun <T : BaseModel> register(
        kc: KClass<T>,
        function: Function1<in CreationArgs, out T>
    ) {
        features.add(ModelInitializer(kc.java, function))
    }

    fun build(): ModelProvider.Factory = InitializerFactory(*features.toTypedArray())

}
