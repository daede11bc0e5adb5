package o;

/**
 * Returns the delegate's value with the character '7' appended as a new sealed sequence; concat
 * destroys the delegate value's sealer and the temporary is destroyed afterwards.
 */
public final class SevenInputWrapper extends SecretCharsProvider {
    private SecretCharsProvider delegate;

    @Override
    public final SecretChars create() {
        SecretChars seven = SecretChars.fromChars(new char[] { '7' });

        SecretChars result = delegate.get().concat(seven, true);
        seven.sealer.destroy();
        return result;
    }

    public SevenInputWrapper(SecretCharsProvider delegate) {
        super((byte) 0);
        this.delegate = delegate;
    }
}
