/*
 * Sends JSON-RPC 2.0 requests for four token operations over a Connection and parses each reply
 * into a result object. Every public method follows one path: open an output stream into a fresh
 * JsonWriter, write the version, any stored headers, the method name and a params object, then
 * finish with an id from nextId, which also closes the stream. Next it opens the input into a
 * fresh reader, checks the version, turns an error member into a thrown exception, refreshes the
 * stored headers, reads the result and skips the id. The inherited writer and reader fields and
 * the headers map are shared by all calls, so one call must finish before the next begins.
 */
package o;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class TokenApiClient extends JsonRpcBase implements TokenApi {

    /**
     * Supplies a new output stream for each request and a new input stream for its reply.
     */
    private Connection connection;
    /**
     * Passed to every JsonWriter created for a request.
     */
    private Context appContext;
    /**
     * Next request id; it starts at 0 and is advanced only inside nextId while holding this
     * object's lock.
     */
    private Long requestId = 0L;
    /**
     * Headers sent with each request; readResponseHeaders replaces this map with the ones from the
     * last reply, so the server's headers go out again on the next call.
     */
    private Map<String, Object> headers = new HashMap<String, Object>();

    public TokenApiClient(final Context context, final Connection connection){
    
        this.connection = connection;
        this.appContext= context;
    }

    /**
     * Returns the id before incrementing, so ids run 0, 1, 2 across calls: with requestId at 0 it
     * becomes 1 and 0 is returned. The lock keeps two threads from getting the same id.
     */
    private Long nextId() {
        synchronized(this) {
            ++requestId;
            return requestId - 1;
        }
    }

    /**
     * Writes the id member and closes both the request object and the output stream, so it must be
     * the last write of a request.
     */
    private void writeRequestId(final Long requestId) throws DataException {
        
        writer.name("id");
        if (requestId != null) {
            // The number goes out unquoted as its decimal text, so 7 is written as 7 rather than
            // as a string.
            writer.rawValue(requestId.toString());
        }
        // end the request object
        try {
            boolean debug = writer.debug;
            // The top-level object is closed by writing its end byte straight to the stream.
            writer.out.write(JsonWriter.OBJECT_END, 0, 1);
        } catch (IOException e) {
            throw new DataException("Error while writing bytes.", e);
        }
        // The byte write goes around the writer's own methods, so its state field is set here by
        // hand.
        writer.state = 4;
        boolean debug = writer.debug;
        try {
            writer.out.close();
        } catch (IOException e) {
            throw new DataException("Error while closing output stream.", e);
        }
    }

    /**
     * Consumes the opening of the response object and its jsonrpc member; any value other than
     * "2.0" fails the whole call with a DataException.
     */
    private void readVersion() throws DataException {
        reader.beginObject();
        reader.expectName("jsonrpc");
        if (!reader.nextString().equals("2.0")) {
            throw new DataException("Unexpected JSON key value read.");
        }
    }

    /**
     * Reads the rest of an error response, a code and message inside an error object followed by
     * the id, then closes the reader. Every path ends in an exception, so callers never continue
     * past it: a well-formed error becomes an RpcException with the server's code and message, and
     * a DataException while parsing becomes an RpcException wrapping it.
     */
    private void readError() throws JsonRpc.RpcException {
        
        try {
            reader.expectName("error");
            reader.beginObject();
            reader.expectName("code");
            Integer errCode = (Integer) reader.nextValue(Integer.class);
            reader.expectName("message");
            String errMessage;
            // When this check is true the message is taken as absent: the next non-whitespace byte
            // must end the member, and the message stays null.
            if (reader.peekIsString()) {
                reader.skipWhitespace();
                Number umb;
                // skip whitespace bytes
                do {
                    umb = reader.nextNonWhitespace();
                } while (umb != null && umb.byteValue() <= 32);
                if (umb.byteValue() == 44 || umb.byteValue() == 125 || umb.byteValue() == 93) {
                    // A closing '}' or ']' is pushed back so the following endObject can consume
                    // it; a ',' is simply consumed.
                    if (umb.byteValue() == 125 || umb.byteValue() == 93) {
                        reader.unread(umb.byteValue());
                    }
                    errMessage = null;
                } else {
                    throw new DataException("Expected ',', ']' or '}' character, but found: '" + umb.byteValue() + "'");
                }
            } else {
                errMessage = reader.nextString();
            }
            reader.endObject();
            reader.expectName("id");
            // The id value is skipped only when the check is false; otherwise nothing is read
            // before the final endObject.
            if (!reader.peekIsString()) {
                reader.skipValue();
            }
            reader.endObject();
            new JsonRpc.RpcException(errCode, errMessage);
            StringBuilder responseBuffer = reader.buffer;
            try {
                reader.close();
            } catch (Exception ex) {
            }
            // This exception is not a DataException, so it passes the catch below and reaches the
            // caller unchanged.
            throw new JsonRpc.RpcException(errCode, errMessage);
        } catch (DataException e) {
            try {
                reader.close();
            } catch (Exception ex) {
            }
            throw new JsonRpc.RpcException("Error while parsing received error message.", e);
        }
    }

    /**
     * Adds a headers object between the version and method members; with a null or empty map
     * nothing is written. A null key aborts the request after part of the object has already been
     * written.
     */
    private void writeHeaders() throws JsonRpc.RpcException, DataException {
        if (headers != null && !headers.isEmpty()) {
            writer.name("headers");
            writer.beginObject();
            for (Map.Entry<String, Object> entry : headers.entrySet()) {
                String headerName = entry.getKey();
                Object headerValue = entry.getValue();
                if (headerName == null) {
                    throw new JsonRpc.RpcException("Header with null key found.");
                }
                writer.name(headerName);
                writer.value(headerValue);
            }
            // end the headers object
            try {
                boolean debug = writer.debug;
                writer.out.write(JsonWriter.OBJECT_END, 0, 1);
            } catch (IOException e) {
                throw new DataException("Error while writing bytes.", e);
            }
            writer.state = 4;
        }
    }

    /**
     * Always starts a new map, so a reply with no headers member clears the headers that the next
     * request would send.
     */
    private void readResponseHeaders() throws DataException {
        headers = new HashMap<String, Object>();
        if (reader.nameEquals("headers")) {
            reader.expectName("headers");
            reader.beginObject();
            Number umb;
            while (true) {
                // skip whitespace bytes
                do {
                    umb = reader.nextNonWhitespace();
                } while (umb != null && umb.byteValue() <= 32);
                if (umb == null) {
                    throw new DataException("Error while looking for JSON array end tag. No data available");
                } else {
                    // The byte is only peeked: it is pushed back so that either endObject or
                    // nextName sees it.
                    reader.unread(umb.byteValue());
                }
                // A '}' (byte 125) ends the headers object; any other byte starts another name and
                // value pair, and each value is read and stored as a string.
                if ((umb.byteValue() == 125 ? Boolean.TRUE : Boolean.FALSE) == Boolean.TRUE) {
                    break;
                }
                String headerName = reader.nextName();
                String headerValue = (String) reader.nextString();
                headers.put(headerName, headerValue);
            }
            reader.endObject();
        }
    }
    
    /**
     * Sends getAccessToken with organizationId, tokensn and otp and returns the parsed
     * AccessToken; the caller's serial number goes out under the key tokensn.
     */
    @Override
    public final AccessToken getAccessToken(final Integer organizationId, final String tokenSerialNumber, final String otp) {
        try {
            try {
                // keeps the ServiceException handler reachable
                if (false) {
                    throw (ServiceException) null;
                }
                writer = new JsonWriter(appContext, connection.openOutput());
                writer.beginObject();
                writer.name("jsonrpc");
                writer.stringValue("2.0");
                writeHeaders();
                writer.name("method");
                writer.stringValue("getAccessToken");
                writer.name("params");
                writer.beginObject();
                writer.name("organizationId");
                writer.value(organizationId);
                writer.name("tokensn");
                writer.value(tokenSerialNumber);
                writer.name("otp");
                writer.value(otp);
                // end the params object
                try {
                    boolean debug = writer.debug;
                    writer.out.write(JsonWriter.OBJECT_END, 0, 1);
                } catch (IOException e) {
                    throw new DataException("Error while writing bytes.", e);
                }
                writer.state = 4;

                // Finishes the request with the id and closes the output stream, which happens
                // before the response stream is opened.
                writeRequestId(nextId());
                StringBuilder requestBuffer = writer.buffer;
                
                // The reply is read from a fresh input stream taken from the same connection.
                reader = new MicroblinkSDK(connection.openInput(), (byte) 0);
                readVersion();
                // An error member in place of headers or result always ends the call with an
                // exception thrown from readError.
                if (reader.nameEquals("error")) {
                    readError();
                }
                readResponseHeaders();
                // The result follows the optional headers member and is parsed by readAccessToken.
                reader.expectName("result");

                AccessToken _result_ = readAccessToken();

                reader.expectName("id");
                reader.skipValue();
                reader.close();
                StringBuilder responseBuffer = reader.buffer;
                return _result_;

            } catch (ServiceException e) {
                // Service exceptions pass through without wrapping.
                throw e;
            } catch (Exception e) {
                // Any other failure, such as an IOException from the connection, is wrapped in an
                // RpcException carrying its message; an RpcException closes the reader and is
                // rethrown as is.
                if (!(e instanceof JsonRpc.RpcException)) {
                    throw new JsonRpc.RpcException("Unable to execute method: " + e.getMessage(), e);
                } else {
                    try {
                        reader.close();
                    } catch (Exception ex) {
                        
                    }
                    throw (JsonRpc.RpcException) e;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow lets checked exceptions leave this method even though its signature
            // declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sends activateTokenOnExistingMobileApp with the existing mobile app id, token data, otp and
     * application name, and returns the parsed ExistingAppActivation.
     */
    @Override
    public final ExistingAppActivation activateTokenOnExistingMobileApp(final Integer organizationId, final String sxsMobileApplicationId, final String tokenSerialNumber, final Integer tokenTypeId, final String otp, final String applicationName, final String bundleId, final String platform) {
        try {
            try {
                // keeps the ServiceException handler reachable
                if (false) {
                    throw (ServiceException) null;
                }
                writer = new JsonWriter(appContext, connection.openOutput());
                writer.beginObject();
                writer.name("jsonrpc");
                writer.stringValue("2.0");
                writeHeaders();
                writer.name("method");
                writer.stringValue("activateTokenOnExistingMobileApp");
                writer.name("params");
                writer.beginObject();
                writer.name("organizationId");
                writer.value(organizationId);
                writer.name("sxsMobileApplicationId");
                writer.value(sxsMobileApplicationId);
                writer.name("tokensn");
                writer.value(tokenSerialNumber);
                writer.name("tokenTypeId");
                writer.value(tokenTypeId);
                writer.name("otp");
                writer.value(otp);
                writer.name("applicationName");
                writer.value(applicationName);
                // bundleId and platform are sent only as a pair: if either is null or empty,
                // neither key is written, so bundleId "x" with platform "" sends only the six
                // other params.
                if (!TextUtils.isEmpty(bundleId) && !TextUtils.isEmpty(platform)) {
                    writer.name("bundleId");
                    writer.value(bundleId);
                
                    writer.name("platform");
                    writer.value(platform);
                }
                // end the params object
                try {
                    boolean debug = writer.debug;
                    writer.out.write(JsonWriter.OBJECT_END, 0, 1);
                } catch (IOException e) {
                    throw new DataException("Error while writing bytes.", e);
                }
                writer.state = 4;

                writeRequestId(nextId());
                StringBuilder requestBuffer = writer.buffer;
                
                reader = new MicroblinkSDK(connection.openInput(), (byte) 0);
                readVersion();
                if (reader.nameEquals("error")) {
                    readError();
                }
                readResponseHeaders();
                reader.expectName("result");

                // The result is parsed by readExistingAppActivation once the optional headers have
                // been consumed.
                ExistingAppActivation _result_  = readExistingAppActivation();

                reader.expectName("id");
                reader.skipValue();
                reader.close();
                StringBuilder responseBuffer = reader.buffer;
                return _result_;

            } catch (ServiceException e) {
                throw e;
            } catch (Exception e) {
                if (!(e instanceof JsonRpc.RpcException)) {
                    throw new JsonRpc.RpcException("Unable to execute method: " + e.getMessage(), e);
                } else {
                    try {
                        reader.close();
                    } catch (Exception ex) {
                        
                    }
                    throw (JsonRpc.RpcException) e;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sends activateTokenOnNewMobileApp; it matches the existing-app call except that no
     * sxsMobileApplicationId is sent and the result is a NewAppActivation.
     */
    @Override
    public final NewAppActivation activateTokenOnNewMobileApp(final Integer organizationId, final String tokenSerialNumber, final Integer tokenTypeId, final String otp, final String applicationName, final String bundleId, final String platform) {
        try {
            try {
                // keeps the ServiceException handler reachable
                if (false) {
                    throw (ServiceException) null;
                }
                writer = new JsonWriter(appContext, connection.openOutput());
                writer.beginObject();
                writer.name("jsonrpc");
                writer.stringValue("2.0");
                writeHeaders();
                writer.name("method");
                writer.stringValue("activateTokenOnNewMobileApp");
                writer.name("params");
                writer.beginObject();
                writer.name("organizationId");
                writer.value(organizationId);
                writer.name("tokensn");
                writer.value(tokenSerialNumber);
                writer.name("tokenTypeId");
                writer.value(tokenTypeId);
                writer.name("otp");
                writer.value(otp);
                writer.name("applicationName");
                writer.value(applicationName);
                // Same pairing rule: both bundleId and platform must be non-empty for either key
                // to be sent.
                if (!TextUtils.isEmpty(bundleId) && !TextUtils.isEmpty(platform)) {
                    writer.name("bundleId");
                    writer.value(bundleId);
                
                    writer.name("platform");
                    writer.value(platform);
                }
                // end the params object
                try {
                    boolean debug = writer.debug;
                    writer.out.write(JsonWriter.OBJECT_END, 0, 1);
                } catch (IOException e) {
                    throw new DataException("Error while writing bytes.", e);
                }
                writer.state = 4;

                writeRequestId(nextId());
                StringBuilder requestBuffer = writer.buffer;
                
                reader = new MicroblinkSDK(connection.openInput(), (byte) 0);
                readVersion();
                if (reader.nameEquals("error")) {
                    readError();
                }
                readResponseHeaders();
                reader.expectName("result");

                NewAppActivation _result_ = readNewAppActivation();

                reader.expectName("id");
                // The reply's id is read and discarded; it is not compared with the id that was
                // sent.
                reader.skipValue();
                reader.close();
                StringBuilder responseBuffer = reader.buffer;
                return _result_;

            } catch (ServiceException e) {
                throw e;
            } catch (Exception e) {
                if (!(e instanceof JsonRpc.RpcException)) {
                    throw new JsonRpc.RpcException("Unable to execute method: " + e.getMessage(), e);
                } else {
                    try {
                        reader.close();
                    } catch (Exception ex) {
                        
                    }
                    throw (JsonRpc.RpcException) e;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sends changeMobilePin with organizationId, tokensn, applicationName and otp, and returns the
     * parsed PinChangeResult.
     */
    @Override
    public final PinChangeResult changeMobilePin(final Integer organizationId, final String tokenSerialNumber, final String applicationName, final String otp) {
        try {
            try {
                // keeps the ServiceException handler reachable
                if (false) {
                    throw (ServiceException) null;
                }
                writer = new JsonWriter(appContext, connection.openOutput());
                writer.beginObject();
                writer.name("jsonrpc");
                writer.stringValue("2.0");
                writeHeaders();
                writer.name("method");
                writer.stringValue("changeMobilePin");
                writer.name("params");
                writer.beginObject();
                writer.name("organizationId");
                writer.value(organizationId);
                writer.name("tokensn");
                writer.value(tokenSerialNumber);
                writer.name("applicationName");
                writer.value(applicationName);
                writer.name("otp");
                writer.value(otp);
                // end the params object
                try {
                    boolean debug = writer.debug;
                    writer.out.write(JsonWriter.OBJECT_END, 0, 1);
                } catch (IOException e) {
                    throw new DataException("Error while writing bytes.", e);
                }
                writer.state = 4;

                writeRequestId(nextId());
                StringBuilder requestBuffer = writer.buffer;
                
                reader = new MicroblinkSDK(connection.openInput(), (byte) 0);
                readVersion();
                if (reader.nameEquals("error")) {
                    readError();
                }
                // Headers from this reply replace the stored ones and go out with the next
                // request.
                readResponseHeaders();
                reader.expectName("result");

                PinChangeResult _result_ = readPinChangeResult();

                reader.expectName("id");
                reader.skipValue();
                reader.close();
                StringBuilder responseBuffer = reader.buffer;
                return _result_;

            } catch (ServiceException e) {
                throw e;
            } catch (Exception e) {
                if (!(e instanceof JsonRpc.RpcException)) {
                    throw new JsonRpc.RpcException("Unable to execute method: " + e.getMessage(), e);
                } else {
                    try {
                        reader.close();
                    } catch (Exception ex) {
                        
                    }
                    throw (JsonRpc.RpcException) e;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at each call site, so no throws clause is required;
        // the cast has no effect at run time and the original throwable is thrown. The return type
        // only lets callers write throw sneakyThrow(...) so the compiler sees the method end.
        throw (T) thrown;
    }
}
