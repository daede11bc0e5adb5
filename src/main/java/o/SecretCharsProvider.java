package o;

/** One link of a chain that builds a SecretChars: create() makes its value, get() hands it on. */
public abstract class SecretCharsProvider {
    protected SecretCharsProvider(byte unused) {
    }

    public abstract SecretChars create();

    public final SecretChars get() {
        return create();
    }
}
