/*
 * Value set whose two constructors pass the same default instance to the base class.
 */
package o;

public final class ValueSet extends BaseValueSet {
    private ValueSet() {
        super(Defaults.DEFAULT_INSTANCE);
    }

    ValueSet(ContextualDeserializer contextualDeserializer) {
        super(Defaults.DEFAULT_INSTANCE);
    }
}
