package o;

public final class ImmutableList extends ValueProvider {

    private ValueProvider delegate;

    /**
     * Creates a <code>ImmutableList</code> instance which wraps the given provider.
     *
     * @param file
     *            the provider to be delegated to.
     */
    public ImmutableList(ValueProvider file) {
        super();
        delegate = file;
    }

    @Override // ValueProvider
    public final SensitiveString getValue() {
        SensitiveString equalsSign = SensitiveString.fromChars(new char[]{'='});
        // The delegate's transform is applied to a single "=" with the flag set.
        SensitiveString encodedData = delegate.getTransform().apply(equalsSign, true);
        // Clears the temporary one-character buffer once the transform has used it.
        equalsSign.data.read();
        return encodedData;
    }
}
