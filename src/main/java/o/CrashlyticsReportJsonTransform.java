package o;

public final class CrashlyticsReportJsonTransform extends SecretProvider {
    private SecretProvider delegate;

    public CrashlyticsReportJsonTransform(SecretProvider provider) {
        super((byte) 0);
        this.delegate = provider;
    }

    // Appends a fixed suffix to the delegate's value, then clears the temporary suffix buffer.
    @Override
    public final SecretValue create() {
        SecretValue suffix = SecretValue.fromChars(new char[0]);
        SecretValue result = this.delegate.provide().append(suffix, true);
        suffix.buffer.clear();
        return result;
    }
}
