/*
 * Makes one JSON-RPC 2.0 "setup" call over a Connection and turns the reply into a SetupResult.
 * The request carries jsonrpc, an optional headers object built from the stored header table, the
 * method name, params with userKey and initData, and an id from a counter. The output stream is
 * closed before the input stream is opened and read. An error reply becomes a CallException with
 * the server code and message. A normal reply replaces the stored headers with those it sends and
 * must hold a sessionID string and may hold a sessionKey byte array. The writer, reader and header
 * table are fields shared by every call on an instance.
 */
package app;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;

import core.JsonStreamReader;
import o.Connection;

public final class SetupRpcClient
implements HeaderStore
{
    /**
     * Source of the streams; each setup call opens one output stream and then one input stream
     * from it.
     */
    private Connection transport;
    private JsonStreamReader reader;
    private JsonWriter writer;
    /**
     * Counter for request ids; the first request gets id 0.
     */
    private Long nextId = Long.valueOf(0L);
    /**
     * Hashtable throws NullPointerException for a null name or value, so every stored header has
     * both.
     */
    private Hashtable<String, Object> headers = new Hashtable();
    
    @Override
    public final void setHeader(final String name, final Object value) {
        // A later call with the same name replaces the earlier value.
        this.headers.put(name, value);
    }
    
    @Override
    public final Object getHeader(final String name) {
        return this.headers.get(name);
    }
    
    public SetupRpcClient(final Connection transport) {
        this.transport = transport;
    }
    
    /**
     * Returns the value before the increment, so with nextId at 0 it returns 0 and leaves 1; the
     * lock keeps two callers from getting the same id.
     */
    private Long nextRequestId() {
        synchronized (this) {
            this.nextId = Long.valueOf(this.nextId + 1L);
            return this.nextId - 1L;
        }
    }
    
    /**
     * Writes the whole request and then reads the whole reply in one pass; any stream, format or
     * server error surfaces as Rpc.CallException.
     */
    public final SetupResult setup(final String userKey, final ArrayList<Byte> initData) throws Rpc.CallException {
        try {
            this.writer = new JsonWriter(this.transport.openOutput());
        }
        catch (JsonStreamException e) {
            throw new Rpc.CallException("Error while obtaining request stream.", e);
        }
        try {
            this.writer.beginObject();
            this.writer.name("jsonrpc");
            this.writer.stringValue("2.0");
        }
        catch (JsonStreamException e) {
            throw new Rpc.CallException("Error while serializing bethod beginning.", e);
        }
        // With an empty table, as on a first call with no setHeader, the request has no "headers"
        // key at all.
        if (this.headers != null && this.headers.size() != 0) {
            try {
                this.writer.name("headers");
                this.writer.beginObject();
            }
            catch (JsonStreamException e) {
                throw new Rpc.CallException("Error while serializing headers block.", e);
            }
            for (final Map.Entry<String, Object> entry : this.headers.entrySet()) {
                final String key = entry.getKey();
                final Object value = entry.getValue();
                if (key == null) {
                    throw new Rpc.CallException("Header with null key found.");
                }
                try {
                    this.writer.name(key);
                    this.writer.value(value);
                }
                catch (JsonStreamException e) {
                    throw new Rpc.CallException("Error while serializing header.", e);
                }
            }
            try {
                this.writer.endObject();
            }
            catch (JsonStreamException e) {
                throw new Rpc.CallException("Error while serializing headers end block.", e);
            }
        }
        try {
            this.writer.name("method");
            this.writer.stringValue("setup");
            this.writer.name("params");
        }
        catch (JsonStreamException e) {
            throw new Rpc.CallException("Error while writing params key.", e);
        }
        try {
            this.writer.beginObject();
        }
        catch (JsonStreamException e) {
            throw new Rpc.CallException("Error while writing param object beginning.", e);
        }
        try {
            this.writer.name("userKey");
            // The cast selects the value(Object) overload rather than stringValue.
            this.writer.value((Object)userKey);
        }
        catch (JsonStreamException e) {
            throw new Rpc.CallException("Error while preparing request message.", e);
        }
        try {
            this.writer.name("initData");
            this.writer.value(initData);
        }
        catch (JsonStreamException e) {
            throw new Rpc.CallException("Error while preparing request message.", e);
        }
        try {
            this.writer.endObject();
        }
        catch (JsonStreamException e) {
            throw new Rpc.CallException("Error while writing param object ending.", e);
        }
        try {
            // The id is taken only after params serialized, so a request that fails earlier
            // consumes no id.
            final Long id = this.nextRequestId();
            this.writer.name("id");
            if (id != null) {
                // The id is sent as a string, for example "0", while the reply's id is read as a
                // number.
                this.writer.value(id.toString());
            }
            this.writer.endObject();
            try {
                // The request stream is closed before the response stream is opened below.
                this.writer.out.close();
            }
            catch (IOException e) {
                // Wrapping the IOException lets the outer handler report it as a method-ending
                // error.
                throw new JsonStreamException("Error while closing output stream.", e);
            }
        }
        catch (JsonStreamException e) {
            throw new Rpc.CallException("Error while serializing method ending.", e);
        }
        try {
            this.reader = new JsonStreamReader(this.transport.openInput());
        }
        catch (JsonStreamException e) {
            throw new Rpc.CallException("Error while obtaining response stream.", e);
        }
        try {
            this.reader.beginObject();
            this.reader.expectKey("jsonrpc");
            // The reply must open with a jsonrpc key whose value is exactly "2.0"; anything else
            // fails here.
            if (!this.reader.nextString().equals("2.0")) {
                throw new JsonStreamException("Unexpected JSON key value read.");
            }
        }
        catch (JsonStreamException e) {
            throw new Rpc.CallException("Error while parsing method response begining.", e);
        }
        try {
            // A server error is turned into an exception carrying its code and message.
            if (this.reader.hasKey("error")) {
                String message = null;
                try {
                    // Keys are read in fixed order: error with code then message, then id;
                    // expectKey fails on any other order.
                    this.reader.expectKey("error");
                    this.reader.beginObject();
                    this.reader.expectKey("code");
                    final String code = this.reader.nextNumber();
                    this.reader.expectKey("message");
                    // The message may be null, in which case the exception carries a null message.
                    if (!this.reader.isNull()) {
                        message = this.reader.nextString();
                    }
                    else {
                        this.reader.nextNull();
                    }
                    this.reader.endObject();
                    this.reader.expectKey("id");
                    // The error reply's id may be null; a number is read and discarded.
                    if (!this.reader.isNull()) {
                        this.reader.nextNumber();
                    }
                    this.reader.endObject();
                    // Integer.parseInt on a code such as "1.5" throws NumberFormatException, which
                    // the JsonStreamException handlers here do not catch.
                    throw new Rpc.CallException(Integer.valueOf(Integer.parseInt(code)), message);
                }
                catch (JsonStreamException e) {
                    throw new Rpc.CallException("Error while parsing received error messasge.", e);
                }
            }
        }
        catch (JsonStreamException e) {
            throw new Rpc.CallException("Error while parsing response message headers.", e);
        }
        // Reached only after a non-error reply, so an error keeps the old table; a reply without
        // headers leaves the table empty and the next request sends none.
        this.headers = new Hashtable();
        try {
            if (this.reader.hasKey("headers")) {
                this.reader.expectKey("headers");
                this.reader.beginObject();
                while (!this.reader.isObjectEnd()) {
                    final String name = this.reader.nextKey();
                    // Every response header value is read as a string.
                    final String value = this.reader.nextString();
                    this.headers.put(name, value);
                }
                this.reader.endObject();
            }
        }
        catch (JsonStreamException e) {
            throw new Rpc.CallException("Error while parsing response message headers.", e);
        }
        final SetupResult result;
        try {
            // The result key must come directly after jsonrpc or the optional headers.
            this.reader.expectKey("result");
            result = new SetupResult();
            this.reader.beginObject();
            // This exception is caught by the Throwable handler below and rewrapped as "Error
            // while parsing response data." with this one as its cause.
            if (!this.reader.hasKey("sessionID")) {
                throw new Rpc.CallException("Missing required response data filed: sessionID");
            }
            this.reader.expectKey("sessionID");
            // The value must come back as a String instance or the reply is rejected.
            final Object sessionId = this.reader.nextValue(String.class);
            if (!(sessionId instanceof String)) {
                throw new Rpc.CallException("Received an invalid type while parsing parameter: sessionID");
            }
            result.sessionId = (String)sessionId;
            // sessionKey is optional and the list is created on its first element, so both an
            // absent key and an empty array leave sessionKey null.
            if (this.reader.hasKey("sessionKey")) {
                this.reader.expectKey("sessionKey");
                this.reader.beginArray();
                while (!this.reader.isArrayEnd()) {
                    final Object keyByte = this.reader.nextValue(Byte.class);
                    if (!(keyByte instanceof Byte)) {
                        throw new Rpc.CallException("Received an invalid type while parsing parameter: sessionKey");
                    }
                    if (result.sessionKey == null) {
                        result.sessionKey = new ArrayList<Byte>();
                    }
                    result.sessionKey.add((Byte)keyByte);
                }
                this.reader.endArray();
            }
            this.reader.endObject();
        }
        catch (Throwable e) {
            throw new Rpc.CallException("Error while parsing response data.", e);
        }
        try {
            // The trailing id is read and discarded, and endDocument requires that nothing follows
            // it.
            this.reader.expectKey("id");
            this.reader.nextNumber();
            this.reader.endDocument();
            return result;
        }
        catch (JsonStreamException e) {
            throw new Rpc.CallException("Error while parsing method response ending.", e);
        }
    }
}
