package app;

/** What a BeanRegistry registers under a name. */
public interface BeanReader {
}
