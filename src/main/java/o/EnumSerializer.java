/*
 * Builds a component definition for ClassSerializer that needs a Context. Instances come from a
 * ContextValueFactory that wraps the given string and Factory.
 */
package o;

import android.content.Context;

import java.util.Objects;

public final class EnumSerializer {
    public static ComponentDefinition<?> create(String str, Factory<Context> factory) {
        ComponentDefinition.DefinitionBuilder builder = new ComponentDefinition.DefinitionBuilder(ClassSerializer.class, new Class[0], (byte) 0);
        builder.type = 1;
        ComponentDefinition.DefinitionBuilder withDependency = builder.addDependency(new ComponentDependency(Context.class, 1, 0));
        ContextValueFactory valueFactory = new ContextValueFactory(str, factory);
        Objects.requireNonNull(valueFactory, "Null factory");
        withDependency.factory = (InstanceFactory) valueFactory;
        return withDependency.build();
    }

    /**
     * Turns a value of T, here a Context, into a string.
     */
    public interface Factory<T> {
        String write(T t);
    }
}
