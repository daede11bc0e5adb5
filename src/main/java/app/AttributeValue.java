package app;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * One attribute of a token entry, held as bytes: numbers as 8 big-endian bytes (the HOTP moving
 * factor format), flags as one byte, text as UTF-8 and secrets as raw bytes.
 */
public final class AttributeValue {
    byte[] data;

    AttributeValue(byte[] data) {
        this.data = data;
    }

    public static AttributeValue ofLong(long value) {
        return new AttributeValue(ByteBuffer.allocate(8).putLong(value).array());
    }

    public static AttributeValue ofBoolean(boolean value) {
        return new AttributeValue(new byte[]{(byte) (value ? 1 : 0)});
    }

    public static AttributeValue ofText(String text) {
        return new AttributeValue(text.getBytes(StandardCharsets.UTF_8));
    }

    public static AttributeValue ofBytes(byte[] bytes, ValueProtection protection) {
        return new AttributeValue(protection.protect(bytes));
    }

    public long longValue() {
        long value = 0;
        for (byte b : data) {
            value = (value << 8) | (b & 0xff);
        }
        return value;
    }

    public int intValue() {
        return (int) longValue();
    }

    public boolean booleanValue() {
        return data.length > 0 && data[data.length - 1] != 0;
    }

    /** Adds one to a number value, keeping its 8-byte form. */
    public void increment() {
        data = ByteBuffer.allocate(8).putLong(longValue() + 1).array();
    }

    /** Overwrites the held bytes with zeros. */
    public void destroy() {
        Arrays.fill(data, (byte) 0);
    }

    public int size() {
        return data.length;
    }

    public byte[] toBytes(ValueProtection protection, Object unused) {
        return protection.unprotect(data);
    }

    public void setBytes(byte[] bytes, ValueProtection protection, Object unused) {
        data = protection.protect(bytes);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AttributeValue && Arrays.equals(data, ((AttributeValue) other).data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }
}
