/*
 * Returns the delegate's value with the character '1' appended as a new sealed sequence; concat
 * destroys the delegate value's sealer and the temporary is destroyed afterwards.
 */
package o;

public final class OneInputWrapper extends SecretCharsProvider {
    private SecretCharsProvider delegate;

    @Override
    public final SecretChars create() {
        SecretChars one = SecretChars.fromChars(new char[] { '1' });

        SecretChars result = delegate.get().concat(one, true);
        one.sealer.destroy();
        return result;
    }

    public OneInputWrapper(SecretCharsProvider delegate) {
        super((byte) 0);
        this.delegate = delegate;
    }
}
