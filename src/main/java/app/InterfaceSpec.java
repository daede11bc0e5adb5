/*
 * Pairs a name with a list of bindings in final fields; the nested Builder starts from an empty
 * name and an empty mutable list.
 */
package app;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class InterfaceSpec {
    public final List<Binding> bindings;
    public final String name;

    public InterfaceSpec(String name, List<Binding> bindings) {
        this.name = name;
        // The list is kept as passed, so whether it can change depends on the caller.
        this.bindings = bindings;
    }

    public static final class Builder {
        public List<Binding> bindings;
        public String name;

        public Builder() {
            this.name = "";
            this.bindings = new ArrayList();
        }
    }

    static {
        Builder builder = new Builder();
        new InterfaceSpec(builder.name, Collections.unmodifiableList(builder.bindings));
    }
}
