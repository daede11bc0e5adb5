/*
 * Produces a new sealed copy of the delegate's value by appending an empty sequence; concat
 * destroys the delegate value's sealer, then the empty temporary is destroyed.
 */
package o;

public final class EmptyInputFileWrapper extends SecretCharsProvider {
    private SecretCharsProvider delegate;

    @Override
    public final SecretChars create() {
        SecretChars empty = SecretChars.fromChars(new char[0]);

        SecretChars result = delegate.get().concat(empty, true);
        empty.sealer.destroy();
        return result;
    }

    public EmptyInputFileWrapper(SecretCharsProvider delegate) {
        super((byte) 0);
        this.delegate = delegate;
    }
}
