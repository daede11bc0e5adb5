package o;

public final class EmptyInputLogWrapper extends SecretCharsSource {
    private SecretCharsSource delegate;

    @Override
    public final SecretChars create() {
        SecretChars empty = SecretChars.fromChars(new char[0]);

        SecretChars result = delegate.get().concat(empty, true);
        empty.sealer.destroy();
        return result;
    }

    public EmptyInputLogWrapper(SecretCharsSource delegate) {
        super((byte) 0);
        this.delegate = delegate;
    }
}
