package o;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * One request-response exchange with a server ({@link HttpConnection}): the request is written to
 * {@link #openOutput()} and closed, then the response is read from {@link #openInput()}.
 */
public interface Connection {

    OutputStream openOutput() throws ConnectionException;

    InputStream openInput() throws ConnectionException;
}
