package o;

/**
 * The model loaders by model and data class (written from o.UriLoader.Factory, which takes the
 * URL loader from it).
 */
public interface LoaderRegistry {
    <Model, Data> ModelLoader<Model, Data> getLoader(Class<Model> modelClass, Class<Data> dataClass);
}
