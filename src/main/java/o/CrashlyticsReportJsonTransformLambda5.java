package o;

public final class CrashlyticsReportJsonTransformLambda5 extends SecretSource {
    private SecretSource delegate;

    public CrashlyticsReportJsonTransformLambda5(SecretSource source) {
        super((byte) 0);
        this.delegate = source;
    }

    // Appends a fixed suffix to the delegate's value, then clears the temporary suffix buffer.
    @Override
    public final SecretValue compute() {
        SecretValue suffix = SecretValue.fromChars(new char[0]);
        SecretValue result = this.delegate.get().append(suffix, true);
        suffix.buffer.clear();
        return result;
    }
}
