/*
 * Picks a model factory by exact class match among the initializers given at construction. create
 * scans every initializer and keeps the last match, throwing IllegalArgumentException when none
 * matches, while createDefault hands the class to ModelFactories.
 */
package app

class InitializerProvider(vararg initializers: ModelInitializer<*>) : ModelProvider.Factory {

    private val initializers = initializers

    // The last initializer registered for the class wins
    override fun <T : Model> create(modelClass: Class<T>, extras: ModelExtras): T {
        @Suppress("UNCHECKED_CAST")
        return initializers.fold(null as T?) { result: T?, initializer ->
            if (initializer.type == modelClass)
                initializer.factory(extras) as? Model as T?
            else
                result
        } ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
    }

    override fun createDefault(modelClass: Class<Model?>): Model = ModelFactories.instantiate(modelClass)
}
