package app;

/** Hands a reader to its registry and returns the registry. */
public interface BeanReference {
    BeanRegistry resolve(BeanReader reader);
}
