/*
 * Sends payloads of type T by packing each one with a fixed source context, tag, encoder and
 * settings into a Request. It then hands that Request and an error listener to the
 * RequestTransport. All fields are set once in the constructor and reused for every dispatch.
 */
package app;

public final class EncodedRequest<T> implements Dispatcher<T> {
    public final RequestContext source;
    private final String tag;
    private final RequestSettings settings;
    private final Converter<T, byte[]> encoder;
    private final RequestTransport transport;

    EncodedRequest(RequestContext source, String tag, RequestSettings settings, Converter<T, byte[]> encoder, RequestTransport transport) {
        this.source = source;
        this.tag = tag;
        this.settings = settings;
        this.encoder = encoder;
        this.transport = transport;
    }

    /**
     * Uses DefaultErrorListener.INSTANCE when the caller gives no listener.
     */
    @Override
    public final void dispatch(Payload<T> handler2use) {
        dispatch(handler2use, DefaultErrorListener.INSTANCE);
    }

    /**
     * Builds a new Request on each call, so the shared fields are the only state carried between
     * dispatches.
     */
    @Override
    public final void dispatch(Payload<T> handler2use, ErrorListener error) {
        transport.send((new Request.Builder()).setContext(source).setPayload(handler2use).setTag(tag).setEncoder(encoder).setSettings(settings).build(), error);
    }
}
