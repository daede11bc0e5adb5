/*
 * Parses JSON from an InputStream one token at a time, with the caller choosing each step: open an
 * object, check or read a member name, read a typed value or skip, then close the object. Bytes
 * come from a 1024-byte pushback area first, then from a 16384-byte buffer refilled from the
 * stream. The pushback area is how checkKey and readIsNull peek ahead and then restore what they
 * consumed. Token reads first skip any bytes up to 32 (space and control characters). Value reads
 * consume a following ',' but push back a closing ']' or '}' so the next read, usually endObject,
 * sees it. The alias methods at the end only forward to the readers above them.
 */
package o;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class MicroblinkSDK {

    /**
     * Filled from the top down: unread and unreadByte write below pushbackPos, and readByte serves
     * from pushbackPos upward.
     */
    private byte[] pushback;
    private InputStream input;
    /**
     * Index of the next pushed-back byte to serve: 1024 means the area is empty, 0 means it is
     * full.
     */
    private int pushbackPos;
    private long position;
    private long mark;
    StringBuilder buffer;
    /**
     * Its time zone is reset on every Calendar read, to the offset taken from that date string.
     */
    private SimpleDateFormat dateFormat;
    /**
     * bufferPos is the next index to serve and bufferLimit the count returned by the last stream
     * read. Both start at -1, so the first readByte sees -1 >= -1 and fills the buffer.
     */
    private byte[] inputBuffer;
    private int bufferPos;
    private int bufferLimit;

    /**
     * Reads a quoted string and returns its content without the quotes. Escapes are decoded, and
     * multi-byte UTF-8 sequences are gathered and decoded as one piece. The closing quote is
     * consumed.
     */
    private String readString() throws DataException {
        final int STATE_BASE = 1;
        final int STATE_ESCAPE = 2;
        final int STATE_END = 3;
        Byte nextChar;
        do {
            nextChar = readByte();
        } while (nextChar != null && nextChar <= 32);

        if (nextChar == null || nextChar != 34) {
            throw new DataException("Error while reading JSON string value. Expecting '\"' character but found: " + nextChar);
        }
        // 2048 is only the starting capacity; the builder grows for longer strings.
        StringBuilder stringBuilder = new StringBuilder(2048);

        int state = STATE_BASE;
        while (state != STATE_END) {
            nextChar = readByte();
            if (nextChar == null) {
                throw new DataException("Error while reading JSON string value.");
            }
            switch (state) {
                case STATE_BASE: {
                    // 92 is the backslash and 34 the double quote.
                    if (nextChar == 92) {
                        state = STATE_ESCAPE;
                    } else if (nextChar == 34) {
                        state = STATE_END;
                    } else if (nextChar < 0) {
                        byte[] utf8buffer;
                        // Adding 256 turns the signed byte into 128..255, and the lead byte fixes
                        // the sequence length. For example, byte -30 gives 226, which is at least
                        // 224, so three bytes are read.
                        int uInt8Char = nextChar + 256;
                        if (uInt8Char >= 240) {
                            utf8buffer = new byte[4];
                        } else if (uInt8Char >= 224) {
                            utf8buffer = new byte[3];
                        } else {
                            utf8buffer = new byte[2];
                        }
                        utf8buffer[0] = nextChar;
                        for (int i = 1; i < utf8buffer.length; i++) {
                            nextChar = readByte();
                            utf8buffer[i] = nextChar;
                        }
                        // UTF-8 is a charset every JVM must support, so the empty catch is not
                        // reached for a valid charset name.
                        try {
                            stringBuilder.append(new String(utf8buffer, "UTF-8"));
                        } catch (UnsupportedEncodingException e) {
                        }
                    } else {
                        // Bytes 0..127 are ASCII and map straight to the same char value, control
                        // characters included.
                        stringBuilder.append((char) nextChar.byteValue());
                    }
                    break;
                }
                case STATE_ESCAPE: {
                    String escapeChar = "";
                    // Maps the byte after a backslash to the character it stands for, so the two
                    // input bytes \n become one newline.
                    if (nextChar == 92) {
                        escapeChar = "\\";
                    } else if (nextChar == 34) {
                        escapeChar = "\"";
                    } else if (nextChar == 47) {
                        escapeChar = "/";
                    } else if (nextChar == 98) {
                        escapeChar = "\b";
                    } else if (nextChar == 102) {
                        escapeChar = "\f";
                    } else if (nextChar == 110) {
                        escapeChar = "\n";
                    } else if (nextChar == 114) {
                        escapeChar = "\r";
                    } else if (nextChar == 116) {
                        escapeChar = "\t";
                    } else if (nextChar == 117) {
                        // the four hex digits are copied as they are, not decoded
                        for (int i = 0; i < 4; i++) {
                            nextChar = readByte();
                            if (nextChar == null) {
                                throw new DataException("Error while reading hex value within string constant.");
                            }
                            stringBuilder.append((char) nextChar.byteValue());
                        }
                    } else {
                        // any other character is dropped and the escape state is kept
                        break;
                    }
                    stringBuilder.append(escapeChar);
                    state = STATE_BASE;
                    break;
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Collects the text of a bare JSON number with a state machine and returns it undecoded.
     * Conversion is left to the caller, such as Long.valueOf in readValue.
     */
    private String readNumber() throws DataException {
        final int STATE_ERROR = -1;
        final int STATE_FIRST_ZERO = 1;
        final int STATE_MINUS = 2;
        final int STATE_INTEGER = 3;
        final int STATE_INTEGER_FRACTIONAL = 4;
        final int STATE_INTEGER_EXPONENT = 5;
        final int STATE_INTEGER_EXPONENT_SIGN = 6;
        final int STATE_INTEGER_EXPONENT2 = 7;
        StringBuilder stringBuilder = new StringBuilder();
        Byte nextChar;
        do {
            nextChar = readByte();
        } while (nextChar != null && nextChar <= 32);

        if (nextChar == 45 || nextChar == 48 || nextChar >= 48 && nextChar <= 57) {
            int state;
            // A leading 0 may only be followed by '.', 'e', 'E' or a terminator, so 01 is
            // rejected. The 0 moves the state to error, and the next step throws.
            if (nextChar == 48) {
                state = STATE_FIRST_ZERO;
            } else if (nextChar == 48) {
                state = STATE_MINUS;
            } else {
                // a leading '-' continues in the integer state
                state = STATE_INTEGER;
            }
            while (true) {
                // The current byte is appended before the next one is read, so the first character
                // of the number is kept.
                stringBuilder.append((char) nextChar.byteValue());
                nextChar = readByte();
                if (nextChar == null) {
                    throw new DataException("Error while reading JSON number value.");
                }

                // These bytes end the number: ',', ')', ']', '}', tab, CR, LF and space. The loop
                // leaves without adding the terminator to the text.
                if (nextChar == 44 || nextChar == 41 || nextChar == 93 || nextChar == 125 || nextChar == 9 || nextChar == 13 || nextChar == 10 || nextChar == 32 || nextChar == 125 || nextChar == 93) {
                    break;
                }

                switch (state) {
                    case STATE_ERROR:
                        throw new DataException("Error while reading JSON number value.");
                    case STATE_FIRST_ZERO: {
                        if (nextChar == 46) {
                            state = STATE_INTEGER_FRACTIONAL;
                        } else if (nextChar == 101 || nextChar == 69) {
                            state = STATE_INTEGER_EXPONENT;
                        } else if (nextChar != 44 && nextChar != 93 && nextChar != 125) {
                            state = STATE_ERROR;
                        } else {
                            unreadByte(nextChar.byteValue());
                            return stringBuilder.toString();
                        }
                        break;
                    }
                    case STATE_MINUS: {
                        if (nextChar >= 49 && nextChar <= 57) {
                            state = STATE_INTEGER;
                        } else {
                            state = STATE_ERROR;
                        }
                        break;
                    }
                    case STATE_INTEGER: {
                        if (nextChar >= 48 && nextChar <= 57) {
                            state = STATE_INTEGER;
                        } else if (nextChar == 46) {
                            state = STATE_INTEGER_FRACTIONAL;
                        } else if (nextChar == 101 || nextChar == 69) {
                            state = STATE_INTEGER_EXPONENT;
                        } else if (nextChar != 44 && nextChar != 93 && nextChar != 125) {
                            state = STATE_ERROR;
                        } else {
                            unreadByte(nextChar.byteValue());
                            return stringBuilder.toString();
                        }
                        break;
                    }
                    case STATE_INTEGER_FRACTIONAL: {
                        if (nextChar >= 48 && nextChar <= 57) {
                            state = STATE_INTEGER_FRACTIONAL;
                        } else if (nextChar == 101 || nextChar == 69) {
                            state = STATE_INTEGER_EXPONENT;
                        } else if (nextChar != 44 && nextChar != 93 && nextChar != 125) {
                            state = STATE_ERROR;
                        } else {
                            unreadByte(nextChar.byteValue());
                            return stringBuilder.toString();
                        }
                        break;
                    }
                    // After 'e' or 'E' only a digit or a single sign is allowed, so 1e, alone
                    // before a terminator, ends here and throws below.
                    case STATE_INTEGER_EXPONENT: {
                        if (nextChar >= 48 && nextChar <= 57) {
                            state = STATE_INTEGER_EXPONENT2;
                        } else if (nextChar == 45 || nextChar == 43) {
                            state = STATE_INTEGER_EXPONENT_SIGN;
                        } else {
                            state = STATE_ERROR;
                        }
                        break;
                    }
                    case STATE_INTEGER_EXPONENT_SIGN: {
                        if (nextChar >= 48 && nextChar <= 57) {
                            state = STATE_INTEGER_EXPONENT2;
                        } else {
                            state = STATE_ERROR;
                        }
                        break;
                    }
                    case STATE_INTEGER_EXPONENT2: {
                        if (nextChar >= 48 && nextChar <= 57) {
                            state = STATE_INTEGER_EXPONENT2;
                        } else if (nextChar == 44 || nextChar == 93 || nextChar == 125) {
                            unreadByte(nextChar.byteValue());
                            return stringBuilder.toString();
                        } else {
                            state = STATE_ERROR;
                        }
                        break;
                    }
                }
            }
            // Only these states can end a number. For example, -12.5e3 followed by ',' runs
            // integer, fractional, exponent and second exponent states, and returns -12.5e3.
            if (state != STATE_INTEGER && state != STATE_FIRST_ZERO) {
                if (state != STATE_INTEGER_FRACTIONAL && state != STATE_INTEGER_EXPONENT2) {
                    throw new DataException("Error while reading JSON number value.");
                }
            }
            // Only ',', ']' and '}' are pushed back for the caller. Whitespace and ')' ending the
            // number are consumed here.
            if (nextChar == 125 || nextChar == 93 || nextChar == 44) {
                unreadByte(nextChar.byteValue());
            }
            return stringBuilder.toString();
        } else {
            throw new DataException("Error while reading JSON string number. Expecting  '0' or '-', found: " + nextChar);
        }
    }

    /**
     * Consumes exactly the letters n, u, l, l after whitespace, or throws at the first mismatch or
     * at the end of the stream. readValue calls it after readIsNull has pushed null back.
     */
    final String readNullLiteral() throws DataException {
        Byte nextChar;
        do {
            nextChar = readByte();
        } while (nextChar != null && nextChar <= 32);

        if (nextChar == null) {
            throw new DataException("Reached end of stream source. Expecting 'n'.");
        } else if (nextChar != 110) {
            throw new DataException("Reached end of stream source. Expecting 'n'.");
        }
        nextChar = readByte();
        if (nextChar == null) {
            throw new DataException("Reached end of stream source. Expecting 'u'.");
        } else if (nextChar != 117) {
            throw new DataException("Reached end of stream source. Expecting 'u', but recevied: " + (char) nextChar.byteValue());
        }
        nextChar = readByte();
        if (nextChar == null) {
            throw new DataException("Reached end of stream source. Expecting 'l'.");
        } else if (nextChar != 108) {
            throw new DataException("Reached end of stream source. Expecting 'l', but recevied: " + (char) nextChar.byteValue());
        }
        nextChar = readByte();
        if (nextChar == null) {
            throw new DataException("Reached end of stream source. Expecting 'l'.");
        } else if (nextChar != 108) {
            throw new DataException("Reached end of stream source. Expecting 'l', but recevied: " + (char) nextChar.byteValue());
        }
        return "null";
    }

    /**
     * Tests whether the next member name matches without consuming it. It returns FALSE when the
     * next token is not a quoted name, for example a '}' that ends the object.
     */
    public final Boolean checkKey(String expectedKey) throws DataException {
        Byte nextChar;
        do {
            nextChar = readByte();
        } while (nextChar != null && nextChar <= 32);


        boolean okKey = false;
        if (nextChar != null) {
            // The peeked byte is pushed back whether or not it starts a name, so the stream is
            // left as it was.
            unreadByte(nextChar.byteValue());
            if (nextChar == 34) {
                okKey = true;
            }
        }
        if (!okKey) {
            return Boolean.FALSE;
        }

        String key = readNameColon();
        if (key == null) {
            throw new DataException("Error while reading next rexpected key: '" + expectedKey + "'");
        } else {
            // the key is pushed back so that it can still be read afterwards
            String rollBack = "\"" + key + "\"" + ":";
            // The rebuilt name, its quotes and the colon must fit into the free pushback space, or
            // unread throws. The name is rebuilt from the decoded text, not from the original
            // bytes.
            unread(new String(rollBack).getBytes());
            // Only the part before the first '-' is compared, so a name amount-2 matches the
            // expected key amount.
            if (key.indexOf('-') != -1) {
                key = key.substring(0, key.indexOf('-'));
            }
            // An expected key *X name means: find the marker X in the stored name and compare only
            // what follows it. For example, *.total matches order.total, because total equals
            // total after the first '.'.
            if (expectedKey.startsWith("*")) {
                if (expectedKey.length() <= 1) {
                    throw new DataException("Invalid expected key: A marking character must follow wildcard.");
                }
                char marker = expectedKey.charAt(1);
                if (key.indexOf(marker) == -1) {
                    return Boolean.FALSE;
                }
                key = key.substring(key.indexOf(marker) + 1);
                expectedKey = expectedKey.substring(2);
            }
            return key.equals(expectedKey);
        }
    }

    /**
     * Reads one value of the requested type, then the ',' or the closing bracket after it. A null
     * literal gives null for any type. A type not listed throws.
     */
    public final Object readValue(Class responseType) throws DataException {
        Object value;
        // readIsNull leaves the four letters pushed back when it finds null, and readNullLiteral
        // then consumes them.
        if (readIsNull()) {
            readNullLiteral();
            value = null;
        } else if (responseType.equals(String.class)) {
            value = readString();
        } else if (responseType.equals(BigDecimal.class)) {
            // BigDecimal, Double and Float are read from quoted strings, so a bare number for
            // these types fails in readString.
            value = new BigDecimal(readString());
        } else if (responseType.equals(Long.class)) {
            // Long and Integer are read from bare numbers. Text such as 1.5 makes valueOf throw
            // NumberFormatException, which is not wrapped in DataException.
            value = Long.valueOf(readNumber());
        } else if (responseType.equals(Integer.class)) {
            value = Integer.valueOf(readNumber());
        } else if (responseType.equals(Double.class)) {
            value = Double.valueOf(readString());
        } else if (responseType.equals(Float.class)) {
            value = Float.valueOf(readString());
        } else if (responseType.equals(Byte.class)) {
            // The quoted text is parsed as hexadecimal and narrowed to a byte. For example, 7f
            // gives 127 and ff gives 255, which the cast turns into -1.
            value = new Byte((byte)Integer.parseInt(readString(), 16));
        } else if (responseType.equals(Calendar.class)) {
            value = Calendar.getInstance();
            try {
                String dateString = readString();
                // The third space-separated field is the zone offset, for example +0100, which
                // gives the zone GMT+0100. A string with fewer than three fields throws
                // ArrayIndexOutOfBoundsException.
                String[] split = dateString.split(" ");
                this.dateFormat.setTimeZone(TimeZone.getTimeZone("GMT" + split[2]));
                // The calendar gets the parsed instant and the sender's offset, so its fields read
                // back in that offset.
                Date date = this.dateFormat.parse(dateString);
                ((Calendar) value).setTimeInMillis(date.getTime());
                ((Calendar) value).setTimeZone(TimeZone.getTimeZone("GMT" + split[2]));
            } catch (ParseException e) {
                throw new DataException("Error while parsing date value. Error: " + e.getMessage());
            }
        } else if (responseType.equals(Character.class)) {
            // A char must arrive as a quoted string of exactly one character.
            String stringValue = readString();
            if (stringValue == null) {
                throw new DataException("Invalid content received for the char type");
            }
            if (stringValue.length() != 1) {
                throw new DataException("Invalid content size received for the char type");
            }
            value = stringValue.charAt(0);
        } else if (responseType.equals(Byte.class)) {
            String requiredBuffer = readString();
            if (requiredBuffer == null) {
                throw new DataException("Invalid content received for the byte type");
            } else if (requiredBuffer.length() != 1) {
                throw new DataException("Invalid content size received for the byte type");
            }
            value = Byte.parseByte(requiredBuffer.charAt(0) + "");
        } else if (responseType.equals(Boolean.class)) {
            // Booleans are bare literals, checked letter by letter as true or false, and any other
            // byte throws.
            Byte nextChar;
            do {
                nextChar = readByte();
            } while (nextChar != null && nextChar <= 32);

            if (nextChar == null) {
                throw new DataException("Reached end of stream source. Expecting 't' or 'f'.");
            } else if (nextChar != 116 && nextChar != 102) {
                throw new DataException("Reached end of stream source. Expecting 't' or 'f'.");
            }
            String buffer;
            if (nextChar == 116) {
                nextChar = readByte();
                if (nextChar == null) {
                    throw new DataException("Reached end of stream source. Expecting 'r'.");
                } else if (nextChar != 114) {
                    throw new DataException("Reached end of stream source. Expecting 'r', but recevied: " + (char) nextChar.byteValue());
                }
                nextChar = readByte();
                if (nextChar == null) {
                    throw new DataException("Reached end of stream source. Expecting 'u'.");
                } else if (nextChar != 117) {
                    throw new DataException("Reached end of stream source. Expecting 'u', but recevied: " + (char) nextChar.byteValue());
                }
                nextChar = readByte();
                if (nextChar == null) {
                    throw new DataException("Reached end of stream source. Expecting 'e'.");
                } else if (nextChar != 101) {
                    throw new DataException("Reached end of stream source. Expecting 'e', but recevied: " + (char) nextChar.byteValue());
                }
                buffer = "true";
            } else {
                nextChar = readByte();
                if (nextChar == null) {
                    throw new DataException("Reached end of stream source. Expecting 'a'.");
                } else if (nextChar != 97) {
                    throw new DataException("Reached end of stream source. Expecting 'a', but recevied: " + (char) nextChar.byteValue());
                }
                nextChar = readByte();
                if (nextChar == null) {
                    throw new DataException("Reached end of stream source. Expecting 'l'.");
                } else if (nextChar != 108) {
                    throw new DataException("Reached end of stream source. Expecting 'l', but recevied: " + (char) nextChar.byteValue());
                }
                nextChar = readByte();
                if (nextChar == null) {
                    throw new DataException("Reached end of stream source. Expecting 's'.");
                } else if (nextChar != 115) {
                    throw new DataException("Reached end of stream source. Expecting 's', but recevied: " + (char) nextChar.byteValue());
                }
                nextChar = readByte();
                if (nextChar == null) {
                    throw new DataException("Reached end of stream source. Expecting 'e'.");
                } else if (nextChar != 101) {
                    throw new DataException("Reached end of stream source. Expecting 'e', but recevied: " + (char) nextChar.byteValue());
                }
                buffer = "false";
            }

            if (!buffer.equals("false") && !buffer.equals("true")) {
                throw new DataException("Invalid content received for the bool type");
            }
            value = Boolean.parseBoolean(buffer);
        } else {
            throw new DataException("Unsupported type: " + responseType);
        }

        // After the value, ',' is consumed, while '}' and ']' are pushed back for endObject or the
        // caller. Any other byte throws.
        Byte afterChar;
        do {
            afterChar = readByte();
        } while (afterChar != null && afterChar <= 32);

        byte nextByte = afterChar.byteValue();
        if (nextByte == 44 || nextByte == 125 || nextByte == 93) {
            if (nextByte == 125 || nextByte == 93) {
                unreadByte(nextByte);
            }
            return value;
        } else {
            throw new DataException("Expected ',', ']' or '}' character, but found: '" + nextByte + "'");
        }
    }

    /**
     * Consumes the '{' (123) that opens an object, after whitespace, or throws.
     */
    public final void readObjectStart() throws DataException {
        Byte nextChar;
        do {
            nextChar = readByte();
        } while (nextChar != null && nextChar <= 32);

        if (nextChar == null || nextChar != 123) {
            throw new DataException("Error while reading JSON string value. Expecting {");
        }
    }

    /**
     * Consumes a member name and its ':' and throws if the name differs from the expected key.
     * Unlike checkKey, it does not cut the name at '-'.
     */
    public final String readKey(String expectedKey) throws DataException {
        String key = readString();
        Byte nextChar;
        do {
            nextChar = readByte();
        } while (nextChar != null && nextChar <= 32);

        byte nextByte = nextChar.byteValue();
        if (nextByte == 58) {
            if (expectedKey.startsWith("*")) {
                if (expectedKey.length() <= 1) {
                    throw new DataException("Invalid expected key: A marking character must follow wildcard.");
                }
                char marker = expectedKey.charAt(1);
                if (key.indexOf(marker) == -1) {
                    // In wildcard form, a name without the marker returns null instead of
                    // throwing. The name and colon are still consumed.
                    return null;
                } else if (!expectedKey.substring(2).equals(key.substring(key.indexOf(marker) + 1))) {
                    throw new DataException("Expected key '" + expectedKey.substring(2) + "', but found key: '" + key.substring(key.indexOf(marker) + 1) + "'");
                }
            } else if (!expectedKey.equals(key)) {
                throw new DataException("Expected key '" + expectedKey + "', but found key: '" + key + "'");
            }
            return key;
        } else {
            throw new DataException("Expected ':' character, but found: '" + nextByte + "'");
        }
    }

    /**
     * Starts at depth 1 and counts braces until the '}' that closes the current object. So it
     * skips the current value and every member after it, and consumes that '}'. For example, after
     * "a": in {"a":{"b":1},"c":2}, it stops after the final '}'.
     */
    public final void skipValue() throws DataException {
        int stack = 1;
        Byte nextChar = null;
        while (stack > 0) {
            do {
                nextChar = readByte();
            } while (nextChar != null && nextChar <= 32);

            if (nextChar == null) {
                return;
            }
            byte nextByte = nextChar;
            // Quoted text is skipped as a whole, so braces inside strings do not change the depth.
            if (nextByte == 34) {
                boolean inString = true;
                while (inString) {
                    do {
                        nextChar = readByte();
                    } while (nextChar != null && nextChar <= 32);

                    if (nextChar == null) {
                        return;
                    }
                    nextByte = nextChar;
                    if (nextByte == 34) {
                        inString = false;
                    } else if (nextByte == 92) {
                        do {
                            nextChar = readByte();
                        } while (nextChar != null && nextChar <= 32);

                    }
                }
            } else if (nextByte == 123) {
                stack++;
            } else if (nextByte == 125) {
                stack--;
            }
        }
        // The loop ends only after a '}' brings the depth to zero, so this byte is that '}'.
        if (nextChar.byteValue() != 125) {
            throw new DataException("Error while reading JSON string value. Expecting }");
        }

        Byte afterChar;
        do {
            afterChar = readByte();
        } while (afterChar != null && afterChar <= 32);

        if (afterChar == null) {
            return;
        }
        // The byte after the object is handled as in readValue: ',' is consumed and a closer is
        // pushed back.
        if (!(afterChar.byteValue() == 44 || afterChar.byteValue() == 93 || afterChar.byteValue() == 125)) {
            throw new DataException("Error while reading JSON string value. Expecting ',', ']', or '}'");
        }
        if (afterChar.byteValue() == 93 || afterChar.byteValue() == 125) {
            unreadByte(afterChar.byteValue());
        }
    }


    /**
     * Peeks for the literal null and returns TRUE or FALSE. If the next token is null, all four
     * letters are pushed back. On a mismatch, the letters read so far are pushed back. The end of
     * the stream throws instead of returning FALSE.
     */
    public final Boolean readIsNull() throws DataException {
        Byte nextChar;
        do {
            nextChar = readByte();
        } while (nextChar != null && nextChar <= 32);

        if (nextChar == null) {
            throw new DataException("Reached end of stream source. Expecting 'n'.");
        } else if (nextChar != 110) {
            unreadByte(nextChar.byteValue());
            return Boolean.FALSE;
        }
        nextChar = readByte();
        if (nextChar == null) {
            throw new DataException("Reached end of stream source. Expecting 'u'.");
        } else if (nextChar != 117) {
            unread(("n" + nextChar).getBytes());
            return Boolean.FALSE;
        }
        nextChar = readByte();
        if (nextChar == null) {
            throw new DataException("Reached end of stream source. Expecting 'l'.");
        } else if (nextChar != 108) {
            unread(("nu" + nextChar).getBytes());
            return Boolean.FALSE;
        }

        nextChar = readByte();
        if (nextChar == null) {
            throw new DataException("Reached end of stream source. Expecting 'l'.");
        } else if (nextChar != 108) {
            unread(("nul" + nextChar).getBytes());
            return Boolean.FALSE;
        }
        // The letters are restored so the caller can consume them with readNullLiteral, as
        // readValue does.
        unread("null".getBytes());
        return Boolean.TRUE;
    }

    /**
     * Reads a quoted member name and the ':' after it, with no comparison against an expected key.
     */
    public final String readNameColon() throws DataException {
        String key = readString();
        Byte nextChar;
        do {
            nextChar = readByte();
        } while (nextChar != null && nextChar <= 32);

        byte nextByte = nextChar.byteValue();
        if (nextByte == 58) {
            return key;
        } else {
            throw new DataException("Expected ':' character, but found: '" + nextByte + "'");
        }
    }

    /**
     * Reads a quoted string value and its following separator, with the same ',' and closer
     * handling as readValue.
     */
    public final String readStringValue() throws DataException {
        String value = readString();
        Byte afterChar;
        do {
            afterChar = readByte();
        } while (afterChar != null && afterChar <= 32);

        byte nextByte = afterChar.byteValue();
        if (nextByte == 44 || nextByte == 125 || nextByte == 93) {
            if (nextByte == 125 || nextByte == 93) {
                unreadByte(nextByte);
            }
            return value;
        } else {
            throw new DataException("Expected ',', ']' or '}' character, but found: '" + nextByte + "'");
        }
    }

    public final String readNumberValue() throws DataException {
        // readNumber may already have pushed back the ',', '}' or ']' that ended the number, and
        // it is read again here as the separator.
        String value = readNumber();
        Byte afterChar;
        do {
            afterChar = readByte();
        } while (afterChar != null && afterChar <= 32);

        if (afterChar == 44 || afterChar == 125 || afterChar == 93) {
            if (afterChar == 125 || afterChar == 93) {
                unreadByte(afterChar.byteValue());
            }
            return value;
        } else {
            throw new DataException("Expected ',', ']' or '}' character, but found: '" + afterChar + "'");
        }
    }

    /**
     * pushbackPos 1024 marks the pushback area as empty.
     */
    private MicroblinkSDK(final InputStream inputStream) {
        // A fixed Locale.US keeps the parsing of digits and fields independent of the device
        // locale.
        this.dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss.SSS Z", Locale.US);
        this.mark = -1L;
        this.position = 0L;
        this.input = inputStream;
        this.pushbackPos = 1024;
        this.pushback = new byte[1024];
        this.inputBuffer = new byte[16384];
        this.bufferPos = -1;
        this.bufferLimit = -1;
    }

    /**
     * Copies the block just below the current top, so its bytes are read back in array order and
     * before anything pushed earlier. For example, from an empty area, 6 bytes go to indices
     * 1018..1023 and pushbackPos becomes 1018.
     */
    private void unread(final byte[] array) throws DataException {
        try {
            final int n = this.pushbackPos - array.length;
            if (n < 0) {
                throw new DataException("No more space in pushback buffer.");
            }
            System.arraycopy(array, 0, this.pushback, n, array.length);
            this.pushbackPos -= array.length;
        }
        catch (Exception ex) {
            throw new DataException("Error while pushing back bytes to stream", ex);
        }
    }

    /**
     * input is set to null, so a second close does nothing. A later read that needs the stream
     * fails with a wrapped exception.
     */
    public final void close() throws DataException {
        if (this.input != null) {
            try {
                this.input.close();
                this.input = null;
            }
            catch (IOException ex) {
                throw new DataException("Error while closing output stream.", ex);
            }
        }
    }

    // pushed-back bytes are served first, then the buffered stream; null at end of stream
    final Byte readByte() throws DataException {
        try {
            if (this.pushbackPos < 1024) {
                final byte[] pushback = this.pushback;
                final int pushbackPos = this.pushbackPos;
                this.pushbackPos = pushbackPos + 1;
                return pushback[pushbackPos];
            }
            if (this.bufferPos >= this.bufferLimit) {
                // At the end of the stream, bufferLimit becomes -1 and bufferPos is left
                // unchanged, so every later call tries the stream again and returns null.
                this.bufferLimit = this.input.read(this.inputBuffer);
                if (this.bufferLimit == -1) {
                    return null;
                }
                this.bufferPos = 0;
            }
            return this.inputBuffer[this.bufferPos++];
        }
        catch (Exception ex) {
            throw new DataException("Error while reading byte from stream", ex);
        }
    }

    /**
     * Pushes one byte on top of the area, so it is the next byte readByte returns. It throws when
     * the area is full, that is when pushbackPos is 0.
     */
    final void unreadByte(final byte b) throws DataException {
        if (this.pushbackPos <= 0) {
            throw new DataException("No more space in pushback buffer.");
        }
        this.pushback[--this.pushbackPos] = b;
    }

    /**
     * The byte argument is not used; this only delegates to the private constructor.
     */
    public MicroblinkSDK(final InputStream inputStream, final byte b) {
        this(inputStream);
    }

    /**
     * Reads the end of an object: its '}', then a following ',' (consumed) or closing bracket or
     * brace (left for the caller), as the value reads do. At the end of the stream there is nothing
     * left to close: skipValue has already read the closing brace of an object whose last member
     * it skipped.
     */
    public final void endObject() throws DataException {
        Byte nextChar;
        do {
            nextChar = readByte();
        } while (nextChar != null && nextChar <= 32);
        if (nextChar == null) {
            return;
        }
        if (nextChar != 125) {
            throw new DataException("Error while reading JSON object end. Expecting }");
        }
        // After the '}', the separator is handled like a value's: ',' is consumed and ']' or '}'
        // is pushed back.
        do {
            nextChar = readByte();
        } while (nextChar != null && nextChar <= 32);
        if (nextChar == null) {
            return;
        }
        if (nextChar != 44 && nextChar != 93 && nextChar != 125) {
            throw new DataException("Expected ',', ']' or '}' character, but found: '" + nextChar + "'");
        }
        if (nextChar == 93 || nextChar == 125) {
            unreadByte(nextChar);
        }
    }

    // The names the token client (TokenApiClient) reads its replies with.
    public final void beginObject() throws DataException { readObjectStart(); }

    /**
     * Forwards to readKey, so a name that differs from the key throws.
     */
    public final String expectName(final String key) throws DataException { return readKey(key); }

    /**
     * Forwards to checkKey, which leaves the name unread.
     */
    public final Boolean nameEquals(final String key) throws DataException { return checkKey(key); }

    public final String nextName() throws DataException { return readNameColon(); }

    public final String nextString() throws DataException { return readStringValue(); }

    public final Object nextValue(final Class type) throws DataException { return readValue(type); }

    /**
     * Forwards to readIsNull, so it returns TRUE when the next token is null.
     */
    public final Boolean peekIsString() throws DataException { return readIsNull(); }

    /**
     * Forwards to readNullLiteral, which consumes a null literal.
     */
    final String skipWhitespace() throws DataException { return readNullLiteral(); }

    /**
     * Returns the next raw byte without skipping whitespace, or null at the end of the stream.
     */
    final Byte nextNonWhitespace() throws DataException { return readByte(); }

    final void unread(final byte b) throws DataException { unreadByte(b); }

    // The names its base (JsonRpcBase) reads the results with.
    public final void read() throws DataException { readObjectStart(); }

    /**
     * The overloads of read take no argument, a key or a type, and forward to readObjectStart,
     * checkKey and readValue.
     */
    public final Boolean read(final String key) throws DataException { return checkKey(key); }

    public final Object read(final Class type) throws DataException { return readValue(type); }

    /**
     * Forwards to readKey and consumes the name and its colon.
     */
    public final String moveToField(final String key) throws DataException { return readKey(key); }
}
