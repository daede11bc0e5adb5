package o;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * POST transport over {@link HttpURLConnection}
 */
public final class HttpConnection implements Connection {

    /**
     * Headers to be added to all POST connections
     */
    private static List<HttpHeader> defaultHeaders = Arrays.asList(
            new HttpHeader("Content-Type", "application/json"),
            new HttpHeader("Connection", "Close")
    );

    /**
     * Connect timeout is in milliseconds; a read timeout of zero means reads wait without limit.
     */
    private int connectTimeout, readTimeout;
    private Context context;
    private HttpURLConnection connection;
    private List<HttpHeader> headers;
    private Collection<String> names = null;
    private String url;

    /**
     * Creates an HTTP URL connection
     *
     * @param context context used for checking network connectivity
     * @param url     target URL for connection
     * @param headers HTTP headers to be added to the connection
     */
    private HttpConnection(Context context, String url, List<HttpHeader> headers) {
        this.context = context;
        this.headers = headers;
        this.url = url;

        // 60 * 1000 ms gives a one-minute connect timeout.
        connectTimeout = 60 * 1000;
        readTimeout = 0;
    }

    /**
     * Creates an HTTP URL connection with default settings
     *
     * @param context context used for checking network connectivity
     * @param url     target URL for connection
     */
    public HttpConnection(Context context, String url) {
        this(context, url, defaultHeaders);
    }

    @Override
    public final OutputStream openOutput() throws ConnectionException {
        /*
         * Verify internet connection
         */
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        // Only a null network or one neither connected nor connecting stops the request before any
        // socket work.
        boolean willNotWork = activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting();

        if (willNotWork)
            throw new ConnectionException(3, "Please check your Internet connection.");

        // Keeps the last stream failure so it can be attached as the cause after the retries run
        // out.
        IOException e = null;

        /*
         * Attempt IO actions ten times.
         */
        for (int i = 0; i <= 10 - 1; i++) {
            try {
                /*
                 * Disable keepAlive for Android SDKs older than Froyo
                 */
                if (Integer.parseInt(Build.VERSION.SDK) < Build.VERSION_CODES.FROYO) {
                    // This is a process-wide system property, so it affects every connection in
                    // the process, not just this one.
                    System.setProperty("http.keepAlive", "false");
                }

                /*
                 * Try prepare connection
                 */
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                // Streaming with length zero lets the body be sent without buffering it to learn
                // its size first.
                connection.setChunkedStreamingMode(0); // Default chunk length
                connection.setUseCaches(false);
                connection.setConnectTimeout(connectTimeout);
                connection.setReadTimeout(readTimeout);

                // Null headers are allowed and just skip header setup.
                if (headers != null)
                    for (HttpHeader header : headers)
                        connection.setRequestProperty(header.name, header.value);

            } catch (Throwable e0) {
                boolean debug = DebugConfig.enabled;
                // A setup failure, such as a malformed URL, ends the call at once without a retry.
                throw new ConnectionException(7, "Unable to execute request-response exchange.", e0);
            }

            /*
             * Attempt obtain output stream
             */
            try {
                // On success the connection stays open in the field so that openInput() can use it for
                // the response.
                return connection.getOutputStream();
            } catch (IOException e1) {
                e = e1;
                boolean debug = DebugConfig.enabled;
                // Disconnect before the next attempt so a failed connection is not left open when
                // the field is replaced.
                if (connection != null)
                    connection.disconnect();
            }
        }

        /*
         * All request attempts exhausted
         */
        throw new ConnectionException(4, "Error opening output stream.", e);
    }

    @Override
    public final InputStream openInput() throws ConnectionException {
        /*
         * Attempt obtain response code
         */
        try {
            // openInput() depends on the connection that openOutput() left in the field, so it must
            // only be called after openOutput() has returned.
            int responseCode = connection.getResponseCode();

            /*
             * Verify that server has accepted request
             */
            if (responseCode != HttpURLConnection.HTTP_OK)
                throw new ConnectionException(6, responseCode + " - " + connection.getResponseMessage());
        } catch (IOException e) {
            // Error code 5 covers both a failure to get the status and a failure to get the
            // response body.
            throw new ConnectionException(5, e.getMessage(), e);
        }

        /*
         * Attempt obtain input stream
         */
        try {
            // The wrapper ties disconnecting to close(), so the caller must close the returned
            // stream to release the connection.
            return new ConnectionInputStream(connection, connection.getInputStream());
        } catch (Throwable e) {
            throw new ConnectionException(5, "Error obtaining result stream.", e);
        }
    }

    /**
     * Wraps the connection's input stream and disconnects the {@link HttpURLConnection} when the stream is closed.
     */
    static final class ConnectionInputStream extends InputStream {

        private HttpURLConnection connection;
        private InputStream stream;

        /**
         * Creates input stream wrapper with given stream and HTTP URL connection
         *
         * @param connection HTTP URL connection
         * @param stream     input stream returned from connection
         */
        ConnectionInputStream(HttpURLConnection connection, InputStream stream) {
            this.connection = connection;
            this.stream = stream;
        }

        @Override
        public final int read() throws IOException {
            return stream.read();
        }

        @Override
        public final int available() throws IOException {
            return stream.available();
        }

        /**
         * The stream is closed first; if that throws, disconnect is skipped.
         */
        @Override
        public final void close() throws IOException {
            /*
             * Close stream
             */
            stream.close();

            /*
             * Close HTTP URL connection
             */
            connection.disconnect();
        }

        @Override
        public final void mark(int readlimit) {
            stream.mark(readlimit);
        }

        @Override
        public final boolean markSupported() {
            return stream.markSupported();
        }

        @Override
        public final int read(byte[] buffer) throws IOException {
            return stream.read(buffer);
        }

        @Override
        public final int read(byte[] buffer, int offset, int length) throws IOException {
            return stream.read(buffer, offset, length);
        }

        @Override
        public final void reset() throws IOException {
            synchronized (this) {
                stream.reset();
            }
        }

        @Override
        public final long skip(long byteCount) throws IOException {
            return stream.skip(byteCount);
        }
    }
}
