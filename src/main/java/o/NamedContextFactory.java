/*
 * Creates an instance by looking up the Context from the lookup, passing it through the extractor,
 * and pairing the result with the stored name through ClassSerializer.of.
 */
package o;

import android.content.Context;

public final class NamedContextFactory implements InstanceFactory {
    private String name;
    private EnumSerializer.ValueExtractor factory;
    @Override
    public final Object create(ComponentLookup creationalContext) {
        return ClassSerializer.of(
                this.name,
                this.factory.extract((Context) creationalContext.get(Context.class))
        );
    }
    public NamedContextFactory(String name, EnumSerializer.ValueExtractor factory) {
        this.name = name;
        this.factory = factory;
    }
}
