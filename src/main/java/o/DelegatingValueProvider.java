/*
 * Provider that feeds a one-character value to the delegate's source function, with the flag true,
 * and returns the result after resetting the temporary value's state.
 */
package o;

public final class DelegatingValueProvider extends ValueProvider {
    private ValueProvider delegate;

    public DelegatingValueProvider(ValueProvider provider) {
        super((byte) 0);
        this.delegate = provider;
    }

    @Override // o.ValueProvider
    public final Value get() {
        Value value = Value.of(new char[]{'y'});
        Value result = this.delegate.source().apply(value, true);
        value.state.reset();
        return result;
    }
}
