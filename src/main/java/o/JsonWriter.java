/*
 * Streams JSON-RPC values as bytes to an OutputStream, using a small integer state to decide when
 * a comma must come before the next token. Callers open an object with beginObject, write keys
 * with name, and write values with writeValue or its typed variants. writeValue dispatches on the
 * runtime type and recurses into ArrayList elements. String content goes through an escaping
 * wrapper around the same stream, except for two marker prefixes that splice in a content URI as
 * Base64 or a local file's bytes verbatim. The application context is needed only for the URI
 * case.
 */
package o;

import android.content.Context;
import android.net.Uri;
import android.util.Base64OutputStream;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * <p>JsonRPC serialization.</p>
 */
public final class JsonWriter {
    static final byte[] OBJECT_END;
    private static final byte[] CLOSE_BRACKET;
    private static final byte[] COLON;
    private static final byte[] COMMA;
    private static final byte[] NULL;
    private static final byte[] OPEN_BRACE;
    private static final byte[] OPEN_BRACKET;
    private static final byte[] QUOTE;
    boolean debug = false;
    StringBuilder buffer;
    private SimpleDateFormat dateFormat;
    private Context context;
    private OutputStream escapingOut;
    OutputStream out;
    /**
     * Last token written: 1 start, 2 after a key, 3 after an opening brace, 4 after a closing
     * bracket, 5 after an opening bracket, 7 string, 8 raw, 9 boolean, 10 null, 11 comma. Only 1,
     * 2, 3 and 5 suppress the comma before a new array or object, and name suppresses it only for
     * 3 and 5.
     */
    int state;

    static {
        QUOTE = "\"".getBytes();
        OPEN_BRACE = "{".getBytes();
        OBJECT_END = "}".getBytes();
        OPEN_BRACKET = "[".getBytes();
        CLOSE_BRACKET = "]".getBytes();
        COMMA = ",".getBytes();
        // The colon carries a trailing space, so pairs come out as "key": value.
        COLON = ": ".getBytes();
        NULL = "null".getBytes();
    }

    /**
     * Creates a new writer.
     *
     * @param appContext The application context which can be null but then the
     *                   JsonWriter will not be able to write files.
     */
    public JsonWriter(final Context appContext, final OutputStream target) {
        // Starting at state 1 keeps the first array or object from being preceded by a comma.
        this.state = 1;
        // Pattern for Calendar values; the US locale keeps the output independent of the device
        // locale.
        this.dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss.SSS Z", Locale.US);
        this.out = target;
        this.context = appContext;
        // Escaped string content goes through this wrapper, which forwards to the same target as
        // out.
        this.escapingOut = new EscapingOutputStream(target);
    }

    private String writeBoolean(final String b) throws DataException {
        // Only the exact lowercase literals are accepted; writeValue passes Boolean.toString,
        // which always yields one of them.
        if (b.equals("true") || b.equals("false")) {
            final byte[] bytes = b.getBytes();
            // String length equals the byte count here because both accepted literals are ASCII.
            final int length = b.length();
            try {
                this.out.write(bytes, 0, length);
            } catch (IOException ioe) {
                throw new DataException("Error while writing bytes.", ioe);
            }
            this.state = 9;
            return b;
        }
        throw new DataException("Received an invalid bool value: " + b);
    }

    /**
     * Writes an abstract object.
     *
     * @param value       value which will be handled by the writer
     * @return the given value
     * @throws DataException
     */
    public final Object writeValue(final Object value) throws DataException {
        // Null is written as the literal null with no preceding comma; inside an array, the
        // element loop below has already written the separator.
        if(value == null) {
            final byte[] bytes = NULL;
            final int length = bytes.length;
            try {
                out.write(bytes, 0, length);
            } catch (final IOException ioe) {
                throw new DataException("Error while writing bytes.", ioe);
            }
            state = 10;
            return value;
        }
        if(value instanceof ArrayList) {
            final ArrayList array = (ArrayList)value;
            int i = 0;
            // An array that follows a completed value, such as a string (state 7), gets a leading
            // comma. At the start, after a key, or right after an opening brace or bracket, it
            // does not.
            if(state != 3 && state != 2 && state != 5 && state != 1) {
                final byte[] bytes2 = JsonWriter.COMMA;
                final int length2 = bytes2.length;
                try {
                    out.write(bytes2, 0, length2);
                }
                catch (IOException ioe3) {
                    throw new DataException("Error while writing bytes.", ioe3);
                }
                state = 11;
            }
            final byte[] bytes3 = JsonWriter.OPEN_BRACKET;
            final int length3 = bytes3.length;
            try {
                out.write(bytes3, 0, length3);
            }
            catch (IOException ioe4) {
                throw new DataException("Error while writing bytes.", ioe4);
            }
            state = 5;
            if(array != null) {
                while(i < array.size()) {
                    final Object object = array.get(i);
                    // Elements are separated here rather than by the recursive call, so [1,2] is
                    // produced as "[", 1, ",", 2, "]".
                    if(i != 0) {
                        final byte[] bytes4 = JsonWriter.COMMA;
                        final int length4 = bytes4.length;
                        try {
                            out.write(bytes4, 0, length4);
                        }
                        catch (IOException ioe5) {
                            throw new DataException("Error while writing bytes.", ioe5);
                        }
                        state = 11;
                    }
                    writeValue(object);
                    ++i;
                }
            }
            final byte[] bytes5 = JsonWriter.CLOSE_BRACKET;
            final int length5 = bytes5.length;
            try {
                out.write(bytes5, 0, length5);
            }
            catch (IOException ioe6) {
                throw new DataException("Error while writing bytes.", ioe6);
            }
            // State 4 marks a finished array, so a following array or object gets a comma.
            state = 4;
            return value;
        }
        if((value instanceof Boolean)) {
            writeBoolean(value.toString());
            return value;
        }
        final boolean b = value instanceof BigDecimal;
        // BigDecimal, Double, Float and Character are quoted like strings; for example, 1.5
        // becomes "1.5".
        if(b || (value instanceof String) || (value instanceof Double) || (value instanceof Float) || (value instanceof Character)) {
            writeString(value.toString());
            return value;
        }
        if((value instanceof Calendar)) {
            // Calendars are formatted with the pattern set in the constructor and then quoted.
            writeString(dateFormat.format(((Calendar)value).getTime()));
            return value;
        }
        // Every other non-byte type, such as Integer or Long, is written unquoted via toString;
        // for example, 42 becomes 42.
        if(!(value instanceof Byte )) {
            writeRaw(value.toString());
            return value;
        }
        final byte byteValue = (byte)value;
        // toHexString sign-extends, so byte -1 gives ffffffff, which is cut to its last two digits
        // ff. Byte 10 gives a, which stays one digit.
        String hex = Integer.toHexString(byteValue);
        if(hex.length() > 2) {
            hex = hex.substring(hex.length() - 2);
        }
        writeString(hex);
        return value;
    }

    /**
     * Writes a string.
     *
     * @param string       value which will be handled by the writer
     * @return the given string
     * @throws DataException
     */
    public final String writeString(final String string) throws DataException {
        // writeString adds no comma itself; separators come from name or from the array loop.
        final byte[] bytes = JsonWriter.QUOTE;
        final int n = bytes.length;
        try {
            out.write(bytes, 0, n);
        } catch (IOException ioe) {
            throw new DataException("Error while writing bytes.", ioe);
        }

        boolean isCached = false;
        // The 19-character prefix (a NUL, then jsonrpc_fileasb64:) marks a content URI whose bytes
        // are streamed as Base64 inside the quotes. Without a context, the marker falls through to
        // the other branches and is written as escaped text.
        if (string.startsWith("\0jsonrpc_fileasb64:") && context != null) {
            final String substring = string.substring(19);
            InputStream inputStream = null;
            Base64OutputStream base64OutputStream = null;
            try {
                inputStream = context.getContentResolver().openInputStream(Uri.parse(substring));
                // Flag 16 is Base64.NO_CLOSE, so closing the encoder flushes its final bytes
                // without closing out.
                base64OutputStream = new Base64OutputStream(out, 16);

                byte[] buffer = new byte[16384]; // tune this value
                int nRead;

                while((nRead = inputStream.read(buffer)) != -1) {
                    base64OutputStream.write(buffer, 0, nRead);
                }
            } catch (final Exception ex) {
                throw new DataException("Error while streaming file", ex);
            } finally {
                // Streams are closed only once the encoder has been created; a failure in
                // openInputStream leaves nothing to close.
                if (base64OutputStream != null) {
                    try {
                        inputStream.close();
                        base64OutputStream.close();
                    } catch (final IOException ex2) {
                        // errors while closing are ignored
                    }
                }
            }
        } else if (string != null && string.startsWith("\0stringcache_")) {
            // The 13-character prefix (a NUL, then stringcache_) marks a local file path whose
            // content is copied between the quotes.
            isCached = true;
        } else {
            // Bytes use the default charset. FilterOutputStream writes an array one byte at a time
            // through write(int), so every quote and backslash gets escaped.
            final byte[] bytes3 = string.getBytes();
            final int length = bytes3.length;
            try {
                escapingOut.write(bytes3, 0, length);
            } catch (IOException ioe) {
                throw new DataException("Error while writing bytes.", ioe);
            }
        }
        if (isCached) {
            final File file = (string != null) ? new File(string.substring(13)) : null;
            BufferedInputStream in = null;
            try {
                in = new BufferedInputStream(new FileInputStream(file));
                final byte[] array = new byte[16384];

                int n2;
                while ((n2 = in.read(array)) != -1) {
                    // File bytes go to out directly and bypass the escaper, so the file's content
                    // is emitted exactly as stored.
                    out.write(array, 0, n2);
                }
            } catch (final Exception ex3) {
                throw new DataException("Error while streaming file", ex3);
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (final IOException ex4) {
                        // errors while closing are ignored
                    }
                }
            }
        }

        final byte[] bytes2 = JsonWriter.QUOTE;
        final int length3 = bytes2.length;
        try {
            out.write(bytes2, 0, length3);
        }
        catch (IOException ioe5) {
            throw new DataException("Error while writing bytes.", ioe5);
        }
        // State 7 makes a following name, array or object start with a comma.
        state = 7;
        return string;
    }


    /**
     * Writes a JSON object open brace.
     *
     * @throws DataException
     */
    public final void beginObject() throws DataException {
        // Same comma rule as for arrays: only the start, a key or an open container suppresses it.
        if (state != 3 && state != 5 && state != 2 && state != 1) {
            final byte[] bytes = JsonWriter.COMMA;
            final int length = bytes.length;
            try {
                out.write(bytes, 0, length);
            }
            catch (IOException ioe) {
                throw new DataException("Error while writing bytes.", ioe);
            }
            state = 11;
        }
        final byte[] bytes2 = JsonWriter.OPEN_BRACE;
        final int length2 = bytes2.length;
        try {
            out.write(bytes2, 0, length2);
        }
        catch (IOException ioe2) {
            throw new DataException("Error while writing bytes.", ioe2);
        }
        // State 3 lets the first name inside the object skip its comma.
        state = 3;
    }

    /**
     * Writes a raw value. Suitable for writing JSON data already properly
     * encoded.
     *
     * @param data a raw JSON value.
     * @return written data
     * @throws DataException
     */
    
    public final String writeRaw(final String data) throws DataException {
        final byte[] bytes = data.getBytes();
        final int length = bytes.length;
        try {
            out.write(bytes, 0, length);
        }
        catch (IOException ioe) {
            throw new DataException("Error while writing bytes.", ioe);
        }
        // State 8 counts as a finished value for the comma rules.
        state = 8;
        return data;
    }

    /**
     * Renders a name in a name:value JSON object pair.
     *
     * @param key property name
     * @return property name
     * @throws DataException
     */
    
    public final String name(final String key) throws DataException {
        // A key gets a comma unless it is the first in an object (state 3) or follows an opening
        // bracket; after a value such as a string (state 7), it gets one.
        if (state != 3 && state != 5) {
            final byte[] bytes = JsonWriter.COMMA;
            final int length = bytes.length;
            try {
                out.write(bytes, 0, length);
            }
            catch (IOException ioe) {
                throw new DataException("Error while writing bytes.", ioe);
            }
            state = 11;
        }
        final byte[] bytes2 = JsonWriter.QUOTE;
        final int length2 = bytes2.length;
        try {
            out.write(bytes2, 0, length2);
        }
        catch (IOException ioe2) {
            throw new DataException("Error while writing bytes.", ioe2);
        }
        // The key is written without escaping, unlike string values.
        final byte[] bytes3 = key.getBytes();
        final int length3 = bytes3.length;
        try {
            out.write(bytes3, 0, length3);
        }
        catch (IOException ioe3) {
            throw new DataException("Error while writing bytes.", ioe3);
        }
        final byte[] bytes4 = JsonWriter.QUOTE;
        final int length4 = bytes4.length;
        try {
            out.write(bytes4, 0, length4);
        }
        catch (IOException ioe4) {
            throw new DataException("Error while writing bytes.", ioe4);
        }
        final byte[] bytes5 = JsonWriter.COLON;
        final int length5 = bytes5.length;
        try {
            out.write(bytes5, 0, length5);
        }
        catch (IOException ioe5) {
            throw new DataException("Error while writing bytes.", ioe5);
        }
        // State 2 makes the value after the key skip the comma, even when that value is an array
        // or object.
        state = 2;
        return key;
    }

    // The names the token client (TokenApiClient) writes its requests with.
    public final String stringValue(final String string) throws DataException { return writeString(string); }

    public final Object value(final Object value) throws DataException { return writeValue(value); }

    public final String rawValue(final String data) throws DataException { return writeRaw(data); }

    /**
     * An output stream which escapes quotes and backslashes only. Does not
     * handle other JSON escapes e.g. <code>\n</code>, etc.
     */
    static final class EscapingOutputStream extends FilterOutputStream {
        /**
         * Wraps the same target as out, so escaped and unescaped writes interleave in one stream.
         */
        EscapingOutputStream(final OutputStream out) {
            super(out);
        }

        
        @Override
        public void write(final int oneByte) throws IOException {
            if (oneByte == 34 || oneByte == 92) {
                super.write(92); // escape when writing the backslash (ASCII 92)
                // or the quote (ASCII 34).
            }
            super.write(oneByte);
        }
    }
}
