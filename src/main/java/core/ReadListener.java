package core;

/**
 * Listener a {@link JsonStreamReader} may be given for its reads.
 */
public interface ReadListener {
}
