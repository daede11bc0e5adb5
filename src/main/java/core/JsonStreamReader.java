package core;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Reads JSON tokens byte by byte from a stream, with a small pushback buffer for look-ahead.
 */
public final class JsonStreamReader {
    static final String CACHE_PREFIX = "\u0000" + Config.cacheTag + "stringcache_";
    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss.SSS Z", Locale.US);
    private boolean lenient = true;
    private ByteBuffer stringBuffer = ByteBuffer.allocate(1024);
    private long streamPosition = -1L;
    private long totalBytes = 0;
    private boolean eofReached = false;
    private InputStream inputStream = null;
    private ReadListener listener = null;
    private Context context;

    private int pushbackPos;
    private byte[] pushbackBuffer;
    private byte[] readBuffer;
    private int bufferPos;
    private int bufferLen;

    public JsonStreamReader(InputStream inputStream) {
        this(null, inputStream, (byte) 0);
    }

    public JsonStreamReader(Context context, InputStream inputStream) {
        this(context, inputStream, (byte) 0);
    }

    private JsonStreamReader(Context context, InputStream inputStream, byte unused) {
        this(context, inputStream, (ReadListener) null);
    }

    private JsonStreamReader(Context context, InputStream inputStream, ReadListener listener) {
        this.inputStream = inputStream;
        this.listener = null;
        this.context = context;
        this.lenient = true;
        pushbackPos = 1024;
        pushbackBuffer = new byte[1024];
        readBuffer = new byte[16*1024];
        bufferPos = -1;
        bufferLen = -1;

        boolean loggingEnabled = Config.loggingEnabled;
    }

    private Byte readByte() throws ReaderException {
        Byte value = null;
        try {
            if (pushbackPos < 1024) {
                value = pushbackBuffer[pushbackPos];
                pushbackPos++;
            } else {
                if (bufferPos >= bufferLen) {
                    bufferLen = this.inputStream.read(readBuffer);
                    if (bufferLen == -1) {
                        return null;
                    }
                    bufferPos = 0;
                    boolean loggingEnabled = Config.loggingEnabled;
                }
                value = readBuffer[bufferPos];
                bufferPos++;

                boolean loggingEnabled = Config.loggingEnabled;
            }
        } catch (Exception e) {
            boolean loggingEnabled = Config.loggingEnabled;
            throw new ReaderException("Error while reading byte from stream", e);
        }
        return value;
    }

    private void unreadByte(byte b) throws ReaderException {
        if (pushbackPos <= 0) {
            boolean loggingEnabled = Config.loggingEnabled;
            throw new ReaderException("No more space in pushback buffer.");
        } else {
            pushbackPos--;
            pushbackBuffer[pushbackPos] = b;
        }
    }

    private void unread(byte[] buffer) throws ReaderException {
        try {
            if (pushbackPos - buffer.length < 0) {
                boolean loggingEnabled = Config.loggingEnabled;
                throw new ReaderException("No more space in pushback buffer.");
            } else {
                System.arraycopy(buffer, 0, pushbackBuffer, pushbackPos - buffer.length, buffer.length);
                pushbackPos = pushbackPos - buffer.length;
            }
        } catch (Exception e) {
            boolean loggingEnabled = Config.loggingEnabled;
            throw new ReaderException("Error while pushing back bytes to stream", e);
        }
    }

    public final void expectObjectStart() throws ReaderException {
        Byte c = readByte();
        while (c != null && c <= 0x20) {
            c = readByte();
        }
        // filter out whitespace
        if (c == null || c != '{') {
            boolean loggingEnabled = Config.loggingEnabled;
            throw new ReaderException("Error while reading JSON string value. Expecting {");
        }
    }

    public final void skipObject() throws ReaderException {
        int nestCount = 1;
        Byte c = null;
        while (nestCount > 0) {
            c = readByte();
            while (c != null && c <= 0x20) {
                c = readByte();
            }
            if (c == null) {
                return;
            }
            switch (c) {
                case '\"':
                    boolean inside = true;
                    // handle quotes, we need to ignore '}' inside quotes
                    while (inside) {
                        c = readByte();
                        while (c != null && c <= 0x20) {
                            c = readByte();
                        }
                        // filter out whitespace
                        if (c == null) {
                            return;
                        }

                        switch (c) {
                            case '\"':
                                inside = false;
                                break;
                            case '\\':
                                // skip the escaped character
                                c = readByte();
                                while (c != null && c <= 0x20) {
                                    c = readByte();
                                }
                        }
                    }
                    break;
                case '{':
                    nestCount += 1;
                    break;
                case '}':
                    nestCount -= 1;
                    break;
            }
        }
        if (c != '}') {
            boolean loggingEnabled = Config.loggingEnabled;
            throw new ReaderException("Error while reading JSON string value. Expecting }");
        }

        c = readByte();
        while (c != null && c <= ' ') {
            c = readByte();
        }
        // filter out whitespace
        if (c == null) {
            return;
        }
        if (c != ',' && c != ']' && c != '}') {
            boolean loggingEnabled = Config.loggingEnabled;
            throw new ReaderException("Error while reading JSON string value. Expecting ',', ']', or '}'");
        }
        if (c == ']' || c == '}') {
            unreadByte(c);
        }
    }

    public final Boolean readObjectEnd() throws ReaderException {
        Byte c = readByte();
        while (c != null && c <= 0x20) {
            c = readByte();
        }
        // filter out whitespace
        if (c == null) {
            boolean loggingEnabled = Config.loggingEnabled;
            throw new ReaderException("Error while looking for JSON array end tag. No data available");
        }

        unreadByte(c);

        if (c == '}') {
            return Boolean.TRUE;
        }

        return Boolean.FALSE;
    }

    public final void expectArrayStart() throws ReaderException {
        Byte c = readByte();
        while (c != null && c <= 0x20) {
            c = readByte();
        }
        // filter out whitespace
        if (c == null || c != '[') {
            boolean loggingEnabled = Config.loggingEnabled;
            throw new ReaderException("Error while reading JSON array value. Expecting [");
        }
    }

    public final Boolean readArrayEnd() throws ReaderException {
        Byte c = readByte();
        while (c != null && c <= 0x20) {
            c = readByte();
        }
        // filter out whitespace
        if (c == null) {
            boolean loggingEnabled = Config.loggingEnabled;
            throw new ReaderException("Error while looking for JSON array end tag. No data available");
        }

        unreadByte(c);

        if (c == ']') {
            return Boolean.TRUE;
        }

        return Boolean.FALSE;
    }

    public final void skipArrayEnd() throws ReaderException {
        Byte c = readByte();
        while (c != null && c <= 0x20) {
            c = readByte();
        }
        // filter out whitespace
        if (c != ']') {
            boolean loggingEnabled = Config.loggingEnabled;
            throw new ReaderException("Error while reading JSON array value. Expecting ]");
        }

        c = readByte();
        while (c != null && c <= ' ') {
            c = readByte();
        }
        // filter out whitespace
        if (c == null) {
            return;
        }
        if (c != ',' && c != ']' && c != '}') {
            boolean loggingEnabled = Config.loggingEnabled;
            throw new ReaderException("Error while reading JSON string value. Expecting ',', ']', or '}'");
        }
        if (c == ']' || c == '}') {
            unreadByte(c);
        }
    }

    private String readQuotedString() throws ReaderException {
        // skip white space
        Byte c = readByte();
        while (c != null && c <= ' ') {
            c = readByte();
        }
        // filter out whitespace
        if (c == null || c != '\"') {
            boolean loggingEnabled = Config.loggingEnabled;
            throw new ReaderException("Error while reading JSON string value. Expecting '\"' character but found: " + c);
        }

        int state = 1;
        TextBuffer sb = new TextBuffer(context, lenient);
        while (state != 3) {
            c = readByte();
            if (c == null) {
                boolean loggingEnabled = Config.loggingEnabled;
                throw new ReaderException("Error while reading JSON string value.");
            }
            switch (state) {
                case 1:
                    // bytes of multi-byte characters are collected and decoded together
                    if (c < 0)
                        stringBuffer.put(c);
                    else {
                        if (stringBuffer.position() != 0) {
                            byte[] buf = new byte[stringBuffer.position()];
                            System.arraycopy(stringBuffer.array(), 0, buf, 0, buf.length);
                            String utf8str = new String(buf);
                            sb.append(utf8str);
                            stringBuffer.clear();
                        }

                        if (c == '\\') {
                            state = 2;
                        } else if (c == '\"') {
                            state = 3;
                        } else {
                            sb.append((char) (c & 0xff));
                        }
                    }
                    break;
                case 2:
                    if (c == '\\') {
                        sb.append("\\");
                        state = 1;
                    } else if (c == '\"') {
                        sb.append("\"");
                        state = 1;
                    } else if (c == '/') {
                        sb.append("/");
                        state = 1;
                    } else if (c == 'b') {
                        sb.append("\b");
                        state = 1;
                    } else if (c == 'f') {
                        sb.append("\f");
                        state = 1;
                    } else if (c == 'n') {
                        sb.append("\n");
                        state = 1;
                    } else if (c == 'r') {
                        sb.append("\r");
                        state = 1;
                    } else if (c == 't') {
                        sb.append("\t");
                        state = 1;
                    } else if (c == 'u') {
                        for (int i = 0; i < 4; i++) {
                            c = readByte();
                            if (c == null) {
                                boolean loggingEnabled = Config.loggingEnabled;
                                throw new ReaderException("Error while reading hex value within string constant.");
                            } else
                                sb.append((char) c.byteValue());
                        }
                        state = 1;
                    }
                    break;
            }
        }

        return sb.toString();
    }

    private String readNumber() throws ReaderException {
        StringBuilder sb = new StringBuilder();
        Byte c = readByte();
        while (c != null && c <= ' ') {
            c = readByte();
        }

        // format check
        if (c != '-' && c != '0' && (c < '0' || c > '9')) {
            boolean loggingEnabled = Config.loggingEnabled;
            throw new ReaderException("Error while reading JSON string number. Expecting  '0' or '-', found: " + c);
        }

        int state = -1;
        if (c == '0') {
            state = 1;
        } else if (c == '0') {
            state = 2;
        } else {
            state = 3;
        }
        sb.append((char) (c & 0xff));
        for (; ; ) {
            c = readByte();
            if (c == null) {
                boolean loggingEnabled = Config.loggingEnabled;
                throw new ReaderException("Error while reading JSON number value.");
            }
            if (c == ',' || c == ')' || c == ']' || c == ',' || c == '\t' || c == '\r' || c == '\n' || c == ' ' || c == '}' || c == ']') {
                if (state == 1 || state == 3 || state == 4 || state == 7) {
                    if (c == '}' || c == ']' || c == ',') {
                        unreadByte(c);
                    }
                    return sb.toString();
                }
                boolean loggingEnabled = Config.loggingEnabled;
                throw new ReaderException("Error while reading JSON number value.");
            }

            switch (state) {
                case -1: {
                    boolean loggingEnabled = Config.loggingEnabled;
                    throw new ReaderException("Error while reading JSON number value.");
                }
                case 1:
                    if (c == '.') {
                        sb.append((char) (c & 0xff));
                        state = 4;
                    } else if ((c == 'e') || (c == 'E')) {
                        sb.append((char) (c & 0xff));
                        state = 5;
                    } else if (c == ',' || c == ']' || c == '}') {
                        unreadByte(c);
                        return sb.toString();
                    } else {
                        state = -1;
                    }
                    break;
                case 2:
                    if (c >= '1' && c <= '9') {
                        sb.append((char) (c & 0xff));
                        state = 3;
                    } else {
                        state = -1;
                    }
                    break;
                case 3:
                    if (c >= '0' && c <= '9') {
                        sb.append((char) (c & 0xff));
                        state = 3;
                    } else if (c == '.') {
                        sb.append((char) (c & 0xff));
                        state = 4;
                    } else if ((c == 'e') || (c == 'E')) {
                        sb.append((char) (c & 0xff));
                        state = 5;
                    } else if (c == ',' || c == ']' || c == '}') {
                        unreadByte(c);
                        return sb.toString();
                    } else {
                        state = -1;
                    }
                    break;
                case 4:
                    if (c >= '0' && c <= '9') {
                        sb.append((char) (c & 0xff));
                        state = 4;
                    } else if ((c == 'e') || (c == 'E')) {
                        sb.append((char) (c & 0xff));
                        state = 5;
                    } else if (c == ',' || c == ']' || c == '}') {
                        unreadByte(c);
                        return sb.toString();
                    } else {
                        state = -1;
                    }
                    break;
                case 5:
                    if (c >= '0' && c <= '9') {
                        sb.append((char) (c & 0xff));
                        state = 7;
                    } else if (c == '-' || c == '+') {
                        sb.append((char) (c & 0xff));
                        state = 6;
                    } else {
                        state = -1;
                    }
                    break;
                case 6:
                    if (c >= '0' && c <= '9') {
                        sb.append((char) (c & 0xff));
                        state = 7;
                    } else {
                        state = -1;
                    }
                    break;
                case 7:
                    if (c >= '0' && c <= '9') {
                        sb.append((char) (c & 0xff));
                        state = 7;
                    } else if (c == ',' || c == ']' || c == '}') {
                        unreadByte(c);
                        return sb.toString();
                    } else {
                        state = -1;
                    }
                    break;
            }
        }
    }

    public final Boolean readNullLiteral() throws ReaderException {

        Byte c = readByte();
        while (c != null && c <= ' ') {
            c = readByte();
        }

        if (c == null) {
            boolean loggingEnabled = Config.loggingEnabled;
            throw new ReaderException("Reached end of stream source. Expecting 'n'.");
        }

        if (c != 'n') {
            unreadByte(c);
            return Boolean.FALSE;
        }

        c = readByte();
        if (c == null) {
            boolean loggingEnabled = Config.loggingEnabled;
            throw new ReaderException("Reached end of stream source. Expecting 'u'.");
        }

        if (c != 'u') {
            unread(("n" + c).getBytes());
            return Boolean.FALSE;
        }

        c = readByte();
        if (c == null) {
            boolean loggingEnabled = Config.loggingEnabled;
            throw new ReaderException("Reached end of stream source. Expecting 'l'.");
        }

        if (c != 'l') {
            unread(("nu" + c).getBytes());
            return Boolean.FALSE;
        }

        c = readByte();
        if (c == null) {
            boolean loggingEnabled = Config.loggingEnabled;
            throw new ReaderException("Reached end of stream source. Expecting 'l'.");
        }

        if (c != 'l') {
            unread(("nul" + c).getBytes());
            return Boolean.FALSE;
        }

        unread("null".getBytes());
        return Boolean.TRUE;
    }

    private String expectNull() throws ReaderException {
        // skip white space
        Byte c = readByte();
        while (c != null && c <= ' ') {
            c = readByte();
        }

        if (c == null) {
            boolean loggingEnabled = Config.loggingEnabled;
            throw new ReaderException("Reached end of stream source. Expecting 'n'.");
        }

        if (c != 'n') {
            boolean loggingEnabled = Config.loggingEnabled;
            throw new ReaderException("Reached end of stream source. Expecting 'n'.");
        }

        c = readByte();
        if (c == null) {
            boolean loggingEnabled = Config.loggingEnabled;
            throw new ReaderException("Reached end of stream source. Expecting 'u'.");
        }

        if (c != 'u') {
            boolean loggingEnabled = Config.loggingEnabled;
            throw new ReaderException("Reached end of stream source. Expecting 'u', but recevied: " + (char) c.byteValue());
        }

        c = readByte();
        if (c == null) {
            boolean loggingEnabled = Config.loggingEnabled;
            throw new ReaderException("Reached end of stream source. Expecting 'l'.");
        }

        if (c != 'l') {
            boolean loggingEnabled = Config.loggingEnabled;
            throw new ReaderException("Reached end of stream source. Expecting 'l', but recevied: " + (char) c.byteValue());
        }

        c = readByte();
        if (c == null) {
            boolean loggingEnabled = Config.loggingEnabled;
            throw new ReaderException("Reached end of stream source. Expecting 'l'.");
        }

        if (c != 'l') {
            boolean loggingEnabled = Config.loggingEnabled;
            throw new ReaderException("Reached end of stream source. Expecting 'l', but recevied: " + (char) c.byteValue());
        }

        return "null";
    }

    public final String readKeyAndColon() throws ReaderException {
        String key = readQuotedString();
        Byte c = readByte();
        while (c != null && c <= 0x20) {
            c = readByte();
        }

        if (c != ':') {
            boolean loggingEnabled = Config.loggingEnabled;
            throw new ReaderException("Expected ':' character, but found: '" + c + "'");
        }
        return key;
    }

    private boolean isQuoteNext() throws ReaderException {
        // skip white space
        Byte c = readByte();
        while (c != null && c <= 0x20) {
            c = readByte();
        }

        if (c != null) {
            unreadByte(c);
            if (c == '\"') {
                return true;
            }
        }
        return false;
    }

    public final Boolean nextKeyMatches(String key) throws ReaderException {

        if (!isQuoteNext()) {
            return Boolean.FALSE;
        }

        String foundKey = readKeyAndColon();
        if (foundKey == null) {
            boolean loggingEnabled = Config.loggingEnabled;
            throw new ReaderException("Error while reading next rexpected key: '" + key + "'");
        }

        // put the key back so that it can be read again
        String reverted = "\"" + foundKey + "\":";
        unread(reverted.getBytes());

        String foundKeySuffix = foundKey;
        if (foundKey.indexOf('-') != -1) {
            foundKeySuffix = foundKeySuffix.substring(0, foundKeySuffix.indexOf('-'));
        }

        String checkedKey = key;
        if (checkedKey.startsWith("*")) {
            if (checkedKey.length() > 1) {
                char markerChar = checkedKey.charAt(1);
                if (foundKeySuffix.indexOf(markerChar) != -1) {
                    foundKeySuffix = foundKeySuffix.substring(foundKeySuffix.indexOf(markerChar) + 1);
                    checkedKey = checkedKey.substring(2);
                } else {
                    return Boolean.FALSE;
                }
            } else {
                boolean loggingEnabled = Config.loggingEnabled;
                throw new ReaderException("Invalid expected key: A marking character must follow wildcard.");
            }
        }

        foundKeySuffix.equals(checkedKey);

        return foundKeySuffix.equals(checkedKey);
    }

    public final String readExpectedKey(String key) throws ReaderException {
        String foundKey = readQuotedString();
        Byte c = readByte();

        while (c != null && c <= 0x20) {
            c = readByte();
        }
        if (c != ':') {
            boolean loggingEnabled = Config.loggingEnabled;
            throw new ReaderException("Expected ':' character, but found: '" + c + "'");
        }

        if (key.startsWith("*")) {
            if (key.length() > 1) {
                char markerChar = key.charAt(1);
                if (foundKey.indexOf(markerChar) != -1) {
                    if (!key.substring(2).equals(foundKey.substring(foundKey.indexOf(markerChar) + 1))) {
                        boolean loggingEnabled = Config.loggingEnabled;
                        throw new ReaderException("Expected key '" + key.substring(2) + "', but found key: '" + foundKey.substring(foundKey.indexOf(markerChar) + 1) + "'");
                    }
                } else {
                    return null;
                }
            } else {
                boolean loggingEnabled = Config.loggingEnabled;
                throw new ReaderException("Invalid expected key: A marking character must follow wildcard.");
            }
        } else {
            if (!key.equals(foundKey)) {
                boolean loggingEnabled = Config.loggingEnabled;
                throw new ReaderException("Expected key '" + key + "', but found key: '" + foundKey + "'");
            }
        }
        return foundKey;
    }

    public final Object readList(Class type) throws ReaderException {
        ArrayList list = new ArrayList();

        expectArrayStart();
        while (!readArrayEnd()) {
            list.add(readValue(type));
        }
        skipArrayEnd();

        return list;
    }

    public final Object readValue(Class type) throws ReaderException {
        Object value = null;

        if (readNullLiteral()) {
            expectNull();
        } else {

            if (type.equals(String.class)) {
                value = readQuotedString();
            } else if (type.equals(BigDecimal.class)) {
                value = new BigDecimal(readQuotedString());
            } else if (type.equals(Long.class)) {
                value = Long.valueOf(readNumber());
            } else if (type.equals(Integer.class)) {
                value = Integer.valueOf(readNumber());
            } else if (type.equals(Double.class)) {
                value = Double.valueOf(readQuotedString());
            } else if (type.equals(Float.class)) {
                value = Float.valueOf(readQuotedString());
            } else if (type.equals(Byte.class)) {
                value = new Byte((byte) Integer.parseInt(readQuotedString(), 16));
            } else if (type.equals(Calendar.class)) {
                value = Calendar.getInstance();
                try {
                    String dateTimeStr = readQuotedString();
                    String[] dateTimeParts = dateTimeStr.split(" ");
                    this.dateFormat.setTimeZone(TimeZone.getTimeZone("GMT" + dateTimeParts[2]));
                    Date t = dateFormat.parse(dateTimeStr);
                    ((Calendar) value).setTimeInMillis(t.getTime());
                    ((Calendar) value).setTimeZone(TimeZone.getTimeZone("GMT" + dateTimeParts[2]));
                } catch (ParseException e) {
                    boolean loggingEnabled = Config.loggingEnabled;
                    throw new ReaderException("Error while parsing date value. Error: " + e.getMessage());
                }
            } else if (type.equals(Character.class)) {
                String content = readQuotedString();
                if (content != null) {
                    if (content.length() == 1) {
                        value = Character.valueOf(content.charAt(0));
                    } else {
                        boolean loggingEnabled = Config.loggingEnabled;
                        throw new ReaderException("Invalid content size received for the char type");
                    }
                } else {
                    boolean loggingEnabled = Config.loggingEnabled;
                    throw new ReaderException("Invalid content received for the char type");
                }
            } else if (type.equals(Byte.class)) {
                String content = readQuotedString();
                if (content != null) {
                    if (content.length() == 1) {
                        value = Byte.parseByte(content.charAt(0) + "");
                    } else {
                        boolean loggingEnabled = Config.loggingEnabled;
                        throw new ReaderException("Invalid content size received for the byte type");
                    }
                } else {
                    boolean loggingEnabled = Config.loggingEnabled;
                    throw new ReaderException("Invalid content received for the byte type");
                }
            } else if (type.equals(Boolean.class)) {
                String content = null;
                Byte c = readByte();

                while (c != null && c <= 0x20) {
                    c = readByte();
                }

                if (c == null) {
                    boolean loggingEnabled = Config.loggingEnabled;
                    throw new ReaderException("Reached end of stream source. Expecting 't' or 'f'.");
                }

                if (c == 't' || c == 'f') {
                    if (c == 't') {
                        c = readByte();
                        if (c == null) {
                            boolean loggingEnabled = Config.loggingEnabled;
                            throw new ReaderException("Reached end of stream source. Expecting 'r'.");
                        }

                        if (c != 'r') {
                            boolean loggingEnabled = Config.loggingEnabled;
                            throw new ReaderException("Reached end of stream source. Expecting 'r', but recevied: " + (char) c.byteValue());
                        }

                        c = readByte();
                        if (c == null) {
                            boolean loggingEnabled = Config.loggingEnabled;
                            throw new ReaderException("Reached end of stream source. Expecting 'u'.");
                        }

                        if (c != 'u') {
                            boolean loggingEnabled = Config.loggingEnabled;
                            throw new ReaderException("Reached end of stream source. Expecting 'u', but recevied: " + (char) c.byteValue());
                        }

                        c = readByte();
                        if (c == null) {
                            boolean loggingEnabled = Config.loggingEnabled;
                            throw new ReaderException("Reached end of stream source. Expecting 'e'.");
                        }

                        if (c != 'e') {
                            boolean loggingEnabled = Config.loggingEnabled;
                            throw new ReaderException("Reached end of stream source. Expecting 'e', but recevied: " + (char) c.byteValue());
                        }

                        content = "true";
                    } else {
                        c = readByte();
                        if (c == null) {
                            boolean loggingEnabled = Config.loggingEnabled;
                            throw new ReaderException("Reached end of stream source. Expecting 'a'.");
                        }

                        if (c != 'a') {
                            boolean loggingEnabled = Config.loggingEnabled;
                            throw new ReaderException("Reached end of stream source. Expecting 'a', but recevied: " + (char) c.byteValue());
                        }

                        c = readByte();
                        if (c == null) {
                            boolean loggingEnabled = Config.loggingEnabled;
                            throw new ReaderException("Reached end of stream source. Expecting 'l'.");
                        }

                        if (c != 'l') {
                            boolean loggingEnabled = Config.loggingEnabled;
                            throw new ReaderException("Reached end of stream source. Expecting 'l', but recevied: " + (char) c.byteValue());
                        }

                        c = readByte();
                        if (c == null) {
                            boolean loggingEnabled = Config.loggingEnabled;
                            throw new ReaderException("Reached end of stream source. Expecting 's'.");
                        }

                        if (c != 's') {
                            boolean loggingEnabled = Config.loggingEnabled;
                            throw new ReaderException("Reached end of stream source. Expecting 's', but recevied: " + (char) c.byteValue());
                        }

                        c = readByte();
                        if (c == null) {
                            boolean loggingEnabled = Config.loggingEnabled;
                            throw new ReaderException("Reached end of stream source. Expecting 'e'.");
                        }

                        if (c != 'e') {
                            boolean loggingEnabled = Config.loggingEnabled;
                            throw new ReaderException("Reached end of stream source. Expecting 'e', but recevied: " + (char) c.byteValue());
                        }

                        content = "false";
                    }
                } else {
                    boolean loggingEnabled = Config.loggingEnabled;
                    throw new ReaderException("Reached end of stream source. Expecting 't' or 'f'.");
                }

                if (content.equals("false") || content.equals("true")) {
                    value = Boolean.parseBoolean(content);
                } else {
                    boolean loggingEnabled = Config.loggingEnabled;
                    throw new ReaderException("Invalid content received for the bool type");
                }
            } else {
                boolean loggingEnabled = Config.loggingEnabled;
                throw new ReaderException("Unsupported type: " + type);
            }

        }
        Byte c = readByte();
        while (c != null && c <= 0x20) {
            c = readByte();
        }

        if (c != ',' && c != '}' && c != ']') {
            boolean loggingEnabled = Config.loggingEnabled;
            throw new ReaderException("Expected ',', ']' or '}' character, but found: '" + c + "'");
        }

        if (c == '}' || c == ']') {
            unreadByte(c);
        }

        return value;
    }

    public final String readStringValue() throws ReaderException {
        String str = readQuotedString();
        Byte c = readByte();

        while (c != null && c <= 0x20) {
            c = readByte();
        }

        if (c != ',' && c != '}' && c != ']') {
            boolean loggingEnabled = Config.loggingEnabled;
            throw new ReaderException("Expected ',', ']' or '}' character, but found: '" + c + "'");
        }

        if (c == '}' || c == ']') {
            unreadByte(c);
        }

        return str;
    }

    public final String readNumberValue() throws ReaderException {
        String num = readNumber();
        Byte c = readByte();

        while (c != null && c <= 0x20) {
            c = readByte();
        }

        if (c != ',' && c != '}' && c != ']') {
            boolean loggingEnabled = Config.loggingEnabled;
            throw new ReaderException("Expected ',', ']' or '}' character, but found: '" + c + "'");
        }

        if (c == '}' || c == ']') {
            unreadByte(c);
        }

        return num;
    }

    public final String readNullValue() throws ReaderException {
        String str = expectNull();
        Byte c = readByte();

        while (c != null && c <= 0x20) {
            c = readByte();
        }

        if (c != ',' && c != '}' && c != ']') {
            boolean loggingEnabled = Config.loggingEnabled;
            throw new ReaderException("Expected ',', ']' or '}' character, but found: '" + c + "'");
        }

        if (c == '}' || c == ']') {
            unreadByte(c);
        }

        return str;
    }

    public final void close() throws ReaderException {
        if (null != this.inputStream) {
            try {
                boolean loggingEnabled = Config.loggingEnabled;
                this.inputStream.close();
                this.inputStream = null;
            } catch (IOException ex) {
                boolean loggingEnabled = Config.loggingEnabled;
                throw new ReaderException("Error while closing output stream.", ex);
            }
        }
    }

    public static boolean isCacheFile(String fileName) {
        return fileName != null && fileName.startsWith(CACHE_PREFIX);
    }

    public static File toCacheFile(String fileName) {
        return fileName != null ? new File(fileName.substring(CACHE_PREFIX.length())) : null;
    }

    /**
     * Reads the end of an object: its '}', then a following ',' (consumed) or closing bracket or
     * brace (left for the caller), as the value reads do.
     */
    public final void endObject() throws ReaderException {
        Byte c = readByte();
        while (c != null && c <= 0x20) {
            c = readByte();
        }
        if (c == null || c != '}') {
            throw new ReaderException("Error while reading JSON object end. Expecting }");
        }
        c = readByte();
        while (c != null && c <= 0x20) {
            c = readByte();
        }
        if (c == null) {
            return;
        }
        if (c != ',' && c != ']' && c != '}') {
            throw new ReaderException("Expected ',', ']' or '}' character, but found: '" + c + "'");
        }
        if (c == ']' || c == '}') {
            unreadByte(c);
        }
    }

    /** Reads the '}' that ends the document; nothing but whitespace may follow it. */
    public final void endDocument() throws ReaderException {
        endObject();
        Byte c = readByte();
        while (c != null && c <= 0x20) {
            c = readByte();
        }
        if (c != null) {
            throw new ReaderException("Unexpected content after the end of the document: '" + (char) c.byteValue() + "'");
        }
    }

    // The names the setup client (app.SetupRpcClient) reads its reply with.
    public final void beginObject() throws ReaderException { expectObjectStart(); }

    public final String expectKey(String key) throws ReaderException { return readExpectedKey(key); }

    public final Boolean hasKey(String key) throws ReaderException { return nextKeyMatches(key); }

    public final String nextKey() throws ReaderException { return readKeyAndColon(); }

    public final Boolean isObjectEnd() throws ReaderException { return readObjectEnd(); }

    public final void beginArray() throws ReaderException { expectArrayStart(); }

    public final Boolean isArrayEnd() throws ReaderException { return readArrayEnd(); }

    public final void endArray() throws ReaderException { skipArrayEnd(); }

    public final String nextString() throws ReaderException { return readStringValue(); }

    public final String nextNumber() throws ReaderException { return readNumberValue(); }

    public final Boolean isNull() throws ReaderException { return readNullLiteral(); }

    public final String nextNull() throws ReaderException { return readNullValue(); }

    public final Object nextValue(Class type) throws ReaderException { return readValue(type); }
}
