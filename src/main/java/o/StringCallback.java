package o;

public final class StringCallback implements ObjectFunction {
    public final String value;

    /**
     * Passes the stored string to the given sink and always returns null.
     */
    @Override
    public final Object apply(Object obj) {
        StringSink sink = (StringSink) obj;
        sink.accept(this.value);
        return null;
    }

    public StringCallback(String value) {
        this.value = value;
    }
}
