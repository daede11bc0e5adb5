package o;

/**
 * Makes a model loader, taking the loaders it hands on to from the registry (written from
 * o.UriLoader.Factory, its one implementer).
 */
public interface DataLoaderFactory<Model, Data> {
    ModelLoader<Model, Data> build(LoaderRegistry registry);
}
