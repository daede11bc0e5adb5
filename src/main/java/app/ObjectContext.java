package app;

/**
 * Context a {@link JsonWriter} may be built with; the writer does not use it.
 */
public interface ObjectContext {
}
