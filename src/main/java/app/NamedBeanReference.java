/*
 * Binds a fixed name to a registry: resolving registers the given reader under that name and
 * returns the same registry.
 */
package app;

final class NamedBeanReference implements BeanReference {
    private final BeanRegistry owner;
    private final String name;

    @Override
    public final BeanRegistry resolve(BeanReader beanReader) {
        this.owner.register(this.name, beanReader);
        return this.owner;
    }

    public NamedBeanReference(BeanRegistry registry, String str) {
        this.owner = registry;
        this.name = str;
    }
}
