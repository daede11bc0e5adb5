/*
 * Streams JSON tokens straight to an OutputStream and records the kind of the last token in state.
 * That record lets keys, objects and arrays get a separating comma only where one is needed.
 * Callers drive it token by token: beginObject, then writeKey followed by writeValue for each
 * member, then endObject. writeValue dispatches on the value's runtime type and recurses into
 * ArrayList elements. String values are escaped through a filter on the same stream, except a
 * prefixed content URI, which is read through the ContentResolver and Base64-encoded, and a
 * cache-file reference, which is copied as-is.
 */
package app;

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

public final class JsonWriter {
    /**
     * Only the kind of the most recently written token is kept, not a nesting stack, so comma
     * decisions look back exactly one token.
     */
    public enum WriterState {
        UNKNOWN,
        WRITE_KEY,
        OBJECT_BEGIN,
        OBJECT_END,
        ARRAY_BEGIN,
        ARRAY_END,
        WRITE_STRING,
        WRITE_NUMBER,
        WRITE_BOOL,
        WRITE_NULL,
        WRITE_COMMA
    }

    /**
     * Escaping happens byte by byte on the way out, so multi-byte characters pass through
     * unchanged because none of their bytes equal 34 or 92.
     */
    static final class EscapingOutputStream extends FilterOutputStream {
        EscapingOutputStream(OutputStream outputStream) {
            super(outputStream);
        }

        // Prefixes quotes and backslashes with a backslash.
        @Override
        public final void write(int b) throws IOException {
            if (b == 34 || b == 92) {
                super.write(92);
            }
            super.write(b);
        }
    }

    // Marks a string value that names a content URI whose data is streamed Base64-encoded.
    private static final String FILE_PREFIX = "\0" + core.Config.cacheTag + "jsonrpc_fileasb64:";
    /**
     * All punctuation is pre-encoded once with the platform default charset and written as raw
     * bytes.
     */
    private static final byte[] QUOTE = "\"".getBytes();
    private static final byte[] OBJECT_BEGIN = "{".getBytes();
    public static final byte[] OBJECT_END = "}".getBytes();
    private static final byte[] ARRAY_BEGIN = "[".getBytes();
    private static final byte[] ARRAY_END = "]".getBytes();
    private static final byte[] COMMA = ",".getBytes();
    /**
     * The colon carries a trailing space, so members come out as "key": value.
     */
    private static final byte[] COLON = ": ".getBytes();
    public static final byte[] NULL = "null".getBytes();
    private ObjectContext objectContext;
    private Context androidContext;
    private boolean fileStreamingEnabled = true;
    /**
     * Calendar values are written as strings in this pattern, with US digits and month handling.
     * Each writer keeps its own formatter instance.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss.SSS Z", Locale.US);
    /**
     * This wraps the same stream as out, so escaped and unescaped writes interleave in one byte
     * sequence.
     */
    private OutputStream escapingOut;
    public OutputStream out;
    public WriterState state = WriterState.UNKNOWN;

    private JsonWriter(Context context, OutputStream stream, ObjectContext unusedContext) {
        this.out = stream;
        this.objectContext = null;
        this.androidContext = context;
        this.fileStreamingEnabled = true;
        this.escapingOut = new EscapingOutputStream(stream);
    }

    /**
     * Both public constructors pass through the byte overload into the private three-argument one.
     * Without a Context, content-URI strings cannot be streamed and fall through to the other
     * branches.
     */
    public JsonWriter(OutputStream stream) {
        this(null, stream, (byte) 0);
    }

    public JsonWriter(Context context, OutputStream stream) {
        this(context, stream, (byte) 0);
    }

    private JsonWriter(Context context, OutputStream stream, byte unused) {
        this(context, stream, null);
    }

    public final String writeString(String s) throws JsonWriteException {
        int quoteLength = QUOTE.length;
        try {
            this.out.write(QUOTE, 0, quoteLength);
        } catch (IOException e) {
            throw new JsonWriteException("Error while writing bytes.", e);
        }
        // If the prefix is present but no Context was given, the check falls through. The
        // cache-file test and then plain escaping are tried instead.
        if (s.startsWith(FILE_PREFIX) && this.androidContext != null) {
            String uri = s.substring(FILE_PREFIX.length());
            InputStream input = null;
            Base64OutputStream base64Out = null;
            try {
                input = this.androidContext.getContentResolver().openInputStream(Uri.parse(uri));
                // Flag 16 leaves the underlying stream open when the encoder is closed.
                base64Out = new Base64OutputStream(this.out, 16);
                byte[] buffer = new byte[16384];
                int count;
                while ((count = input.read(buffer)) != -1) {
                    base64Out.write(buffer, 0, count);
                }
            } catch (Exception e) {
                throw new JsonWriteException("Error while streaming file", e);
            } finally {
                // Closing the encoder writes its final buffered bytes and padding, and flag 16
                // keeps out open for the closing quote. If opening the input failed, base64Out is
                // still null and nothing is closed.
                if (base64Out != null) {
                    try {
                        input.close();
                        base64Out.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        } else if (this.fileStreamingEnabled && core.JsonStreamReader.isCacheFile(s)) {
            // The cache file's bytes go to out directly, not through the escaping filter, so they
            // appear inside the quotes exactly as stored.
            File file = core.JsonStreamReader.toCacheFile(s);
            BufferedInputStream input = null;
            try {
                input = new BufferedInputStream(new FileInputStream(file));
                byte[] buffer = new byte[16384];
                int count;
                while ((count = input.read(buffer)) != -1) {
                    this.out.write(buffer, 0, count);
                }
            } catch (Exception e) {
                throw new JsonWriteException("Error while streaming file", e);
            } finally {
                if (input != null) {
                    try {
                        input.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        } else {
            // Ordinary strings are escaped, so a"b is written as "a\"b".
            byte[] valueBytes = s.getBytes();
            int length = valueBytes.length;
            try {
                this.escapingOut.write(valueBytes, 0, length);
            } catch (IOException e) {
                throw new JsonWriteException("Error while writing bytes.", e);
            }
        }
        try {
            this.out.write(QUOTE, 0, quoteLength);
        } catch (IOException e) {
            throw new JsonWriteException("Error while writing bytes.", e);
        }
        this.state = WriterState.WRITE_STRING;
        return s;
    }

    public final String writeNumber(String numberString) throws JsonWriteException {
        byte[] numberBytes = numberString.getBytes();
        // The char count is used as the byte count, which matches only while the number text is
        // ASCII, as toString output of numeric types is.
        int length = numberString.length();
        try {
            this.out.write(numberBytes, 0, length);
        } catch (IOException e) {
            throw new JsonWriteException("Error while writing bytes.", e);
        }
        this.state = WriterState.WRITE_NUMBER;
        return numberString;
    }

    private String writeBool(String value) throws JsonWriteException {
        // Only the exact lowercase texts are accepted. Anything else throws before any byte is
        // written, though the opening state is left as it was.
        if (value.equals("true") || value.equals("false")) {
            byte[] boolBytes = value.getBytes();
            int length = value.length();
            try {
                this.out.write(boolBytes, 0, length);
            } catch (IOException e) {
                throw new JsonWriteException("Error while writing bytes.", e);
            }
            this.state = WriterState.WRITE_BOOL;
            return value;
        }
        throw new JsonWriteException("Received an invalid bool value: ".concat(String.valueOf(value)));
    }

    public final void writeNull() throws JsonWriteException {
        int length = NULL.length;
        try {
            this.out.write(NULL, 0, length);
        } catch (IOException e) {
            throw new JsonWriteException("Error while writing bytes.", e);
        }
        this.state = WriterState.WRITE_NULL;
    }

    private void writeCommaIfNeeded() throws JsonWriteException {
        // A comma is skipped only when the previous token was itself a comma, which keeps repeated
        // calls from emitting ",,".
        if (this.state != WriterState.WRITE_COMMA) {
            int length = COMMA.length;
            try {
                this.out.write(COMMA, 0, length);
            } catch (IOException e) {
                throw new JsonWriteException("Error while writing bytes.", e);
            }
            this.state = WriterState.WRITE_COMMA;
        }
    }

    public final void beginObject() throws JsonWriteException {
        // No comma is written at the very start, right after an opening brace or bracket, or after
        // a key, since in those positions a value is expected.
        if (this.state != WriterState.OBJECT_BEGIN && this.state != WriterState.ARRAY_BEGIN && this.state != WriterState.WRITE_KEY && this.state != WriterState.UNKNOWN) {
            writeCommaIfNeeded();
        }
        int length = OBJECT_BEGIN.length;
        try {
            this.out.write(OBJECT_BEGIN, 0, length);
        } catch (IOException e) {
            throw new JsonWriteException("Error while writing bytes.", e);
        }
        this.state = WriterState.OBJECT_BEGIN;
    }

    public final void endObject() throws JsonWriteException {
        try {
            // OBJECT_END is a single byte, so the length is fixed at 1.
            this.out.write(OBJECT_END, 0, 1);
        } catch (IOException e) {
            throw new JsonWriteException("Error while writing bytes.", e);
        }
        this.state = WriterState.OBJECT_END;
    }

    /**
     * No comma is written here. The caller's writeKey or the array loop supplies it, and
     * writeValue only emits the value itself.
     */
    public final Object writeValue(Object object) throws JsonWriteException {
        if (object == null) {
            writeNull();
        } else if (object instanceof ArrayList) {
            writeArray((ArrayList) object);
        } else if (object instanceof Boolean) {
            writeBool(object.toString());
        } else if (!(object instanceof BigDecimal) && !(object instanceof String) && !(object instanceof Double) && !(object instanceof Float) && !(object instanceof Character)) {
            if (object instanceof Calendar) {
                writeString(this.dateFormat.format(((Calendar) object).getTime()));
            } else if (object instanceof Byte) {
                int byteValue = ((Byte) object).byteValue();
                // Keep only the two lowest hex digits (negative bytes widen to ffffffxx).
                String hex = Integer.toHexString(byteValue);
                if (hex.length() > 2) {
                    hex = hex.substring(hex.length() - 2);
                }
                writeString(hex);
            } else {
                writeNumber(object.toString());
            }
        } else {
            writeString(object.toString());
        }
        return object;
    }

    private ArrayList writeArray(ArrayList list) throws JsonWriteException {
        // Unlike beginObject, an array directly after a comma gets no extra comma. After a value
        // or closing token, such as a completed object, one is added.
        if (!(this.state == WriterState.OBJECT_BEGIN || this.state == WriterState.WRITE_KEY || this.state == WriterState.ARRAY_BEGIN || this.state == WriterState.UNKNOWN || this.state == WriterState.WRITE_COMMA)) {
            int length = COMMA.length;
            try {
                this.out.write(COMMA, 0, length);
            } catch (IOException e) {
                throw new JsonWriteException("Error while writing bytes.", e);
            }
            this.state = WriterState.WRITE_COMMA;
        }
        int beginLength = ARRAY_BEGIN.length;
        try {
            this.out.write(ARRAY_BEGIN, 0, beginLength);
        } catch (IOException e) {
            throw new JsonWriteException("Error while writing bytes.", e);
        }
        this.state = WriterState.ARRAY_BEGIN;
        // A null list is written as [] instead of null.
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                Object object = list.get(i);
                // Elements after the first get a comma. For [1, [2]] the output is [1,[2]]: the
                // loop writes the comma, and writeArray then sees WRITE_COMMA and adds none.
                if (i != 0 && this.state != WriterState.WRITE_COMMA) {
                    int commaLength = COMMA.length;
                    try {
                        this.out.write(COMMA, 0, commaLength);
                    } catch (IOException e) {
                        throw new JsonWriteException("Error while writing bytes.", e);
                    }
                    this.state = WriterState.WRITE_COMMA;
                }
                writeValue(object);
            }
        }
        int endLength = ARRAY_END.length;
        try {
            this.out.write(ARRAY_END, 0, endLength);
        } catch (IOException e) {
            throw new JsonWriteException("Error while writing bytes.", e);
        }
        // State becomes OBJECT_END rather than ARRAY_END. The following key or element is
        // therefore treated as coming after a closed value and gets a comma.
        this.state = WriterState.OBJECT_END;
        return list;
    }

    public final String writeKey(String key) throws JsonWriteException {
        // After a value such as 1, the state is WRITE_NUMBER, so a second key gets a comma.
        // beginObject, writeKey("a"), writeValue(1), writeKey("b") yields {"a": 1,"b": .
        if (this.state != WriterState.OBJECT_BEGIN && this.state != WriterState.ARRAY_BEGIN) {
            writeCommaIfNeeded();
        }
        int quoteLength = QUOTE.length;
        try {
            this.out.write(QUOTE, 0, quoteLength);
        } catch (IOException e) {
            throw new JsonWriteException("Error while writing bytes.", e);
        }
        // Key bytes are written directly to out, not through the escaping filter, so quotes inside
        // a key are not escaped.
        byte[] keyBytes = key.getBytes();
        int keyLength = keyBytes.length;
        try {
            this.out.write(keyBytes, 0, keyLength);
        } catch (IOException e) {
            throw new JsonWriteException("Error while writing bytes.", e);
        }
        try {
            this.out.write(QUOTE, 0, quoteLength);
        } catch (IOException e) {
            throw new JsonWriteException("Error while writing bytes.", e);
        }
        int colonLength = COLON.length;
        try {
            this.out.write(COLON, 0, colonLength);
        } catch (IOException e) {
            throw new JsonWriteException("Error while writing bytes.", e);
        }
        this.state = WriterState.WRITE_KEY;
        return key;
    }

    // The names the setup client (SetupRpcClient) writes its request with.
    public final String name(String key) throws JsonWriteException { return writeKey(key); }

    /**
     * These aliases return the same values as writeString and writeValue.
     */
    public final String stringValue(String s) throws JsonWriteException { return writeString(s); }

    public final Object value(Object object) throws JsonWriteException { return writeValue(object); }
}
