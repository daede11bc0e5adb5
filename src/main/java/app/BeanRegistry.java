package app;

/** Registers readers by name (NamedBeanReference). */
public interface BeanRegistry {
    void register(String name, BeanReader reader);
}
