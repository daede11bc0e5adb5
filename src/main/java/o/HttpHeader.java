package o;

/** An HTTP request header an {@link HttpConnection} sets: its name and value. */
public final class HttpHeader {
    public final String name;
    public final String value;

    public HttpHeader(final String name, final String value) {
        this.name = name;
        this.value = value;
    }
}
