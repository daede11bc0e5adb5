/*
 * Sends an HTTP request to a base url with the method's name appended, and returns the response
 * body as a string. request checks its arguments, builds the url and calls doRequest in a loop of
 * up to three attempts. A successful attempt ends the loop; each failure is dropped until the
 * third, which is rethrown. doRequest opens a fresh connection through the inherited
 * openConnection, writes the optional body, rejects status codes above 210, and reads the body.
 * Nothing is shared between attempts, because each one opens and closes its own connection.
 */
package o;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.util.Map;

/**
 * Http Request implementation.
 */
final class HttpRequester extends BaseHttpClient {
    /**
     * Performs the request, trying up to three times.
     *
     * @param url    The base Url.
     * @param method The method to apply.
     * @param header The headers.
     * @param body   The body.
     * @return The request response.
     * @throws IOException when the last attempt fails
     */
    final String request(String url, ApiMethods.ApiMethod method, Map<String, String> header, String body) throws IOException {
        if (url == null) {
            throw new IllegalArgumentException("URL should not be null");
        }

        if (method == null) {
            throw new IllegalArgumentException("ApiMethods should not be null");
        }

        if (method.name == null) {
            throw new IllegalArgumentException("Method name should not be null");
        }

        if (method.type == null) {
            throw new IllegalArgumentException("Method type should not be null");
        }

        // The name is appended with no separator, so the base url must already end with whatever
        // separator the name needs.
        url += method.name;

        final boolean logEnabled = LogConfig.enabled;
        String response = null;

        // Every exception type is caught, including the IllegalStateException for a null
        // connection and other runtime errors, so all of them are retried; the break skips the
        // remaining attempts after a success.
        for (int i = 0; i < 3; i++) {
            try {
                response = doRequest(url, method.type, header, body);
                break;
            } catch (Exception e) {
                if (e.getMessage() != null) {
                    final String errorMsg = e.getMessage();
                }

                // Only the third failure escapes, so the caller sees the last cause and never the
                // earlier ones.
                if (i == 3 - 1) {
                    throw e;
                }
            }
        }
        // Null only when doRequest returned null, which happens when the connection gave no input
        // stream.
        return response;
    }

    private static String doRequest(String url, String method, Map<String, String> headers, String body) throws IOException {
        InputStream input = null;
        String response = null;
        HttpURLConnection connection = null;

        try {
            // Open the connection
            connection = openConnection(url, method, headers);

            if (connection == null) {
                throw new IllegalStateException("HttpURLConnection/HttpsUrlConnection object should not " + "be null");
            }

            // The body is written before connect() and before the status is read, so a request
            // body has to be supplied through this parameter and cannot be sent later.
            if (body != null) {
                final OutputStreamWriter out = new OutputStreamWriter(
                        connection.getOutputStream());
                out.write(body);
                out.flush();
            }

            connection.connect();

            int responseCode = connection.getResponseCode();
            String message = connection.getResponseMessage();

            // Codes above 210 are treated as server errors.
            if (responseCode > 210) {
                throw new IOException("HTTP error code: " + responseCode
                        + "HTTP message: " + message);
            }

            input = connection.getInputStream();

            if (input != null) {
                response = StreamUtils.readString(input);
            }
        } finally {
            if (input != null) {
                input.close();
            }

            if (connection != null) {
                connection.disconnect();
            }
        }
        return response;
    }
}
