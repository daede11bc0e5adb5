/*
 * Serializes single values to a DataOutput and reads them back from a DataInput as tagged records.
 * writeValue picks the tag from the runtime type and readValue switches on the same tag, so each
 * write branch must stay paired with its read case. Arrays recurse element by element, strings go
 * as UTF-8 bytes, and booleans, bytes, chars and shorts fit entirely inside the header.
 */
package internal;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

// Each value starts with an int header: the top byte is the type tag, the low 24 bits hold a length or a small value.
public final class DataValueCodec {
    public static void writeValue(final DataOutput dataOutput, final Object o) throws IOException {
        // Null is written as a zero header, tag 0, which the default case of readValue turns back
        // into null.
        if (o == null) {
            dataOutput.writeInt(0);
            return;
        }
        // RawBytes and byte[] share tag 12, and readValue always returns a plain byte[], never a
        // RawBytes.
        if (o instanceof RawBytes || o instanceof byte[]) {
            byte[] bytes;
            if (o instanceof RawBytes) {
                bytes = ((RawBytes)o).data;
            }
            else {
                bytes = (byte[])o;
            }
            // For example, a 5-byte array gives header 0x0C000005, followed by the five bytes.
            dataOutput.writeInt(0xC000000 | (0xFFFFFF & bytes.length));
            dataOutput.write(bytes);
        }
        else if (o.getClass().isArray()) {
            final Object[] items = (Object[])o;
            dataOutput.writeInt(0x1000000 | (0xFFFFFF & items.length));
            for (int i = 0; i < items.length; ++i) {
                writeValue(dataOutput, items[i]);
            }
        }
        else if (o instanceof String) {
            byte[] encoded;
            try {
                // The length counts UTF-8 bytes, not chars: "é" encodes to 2 bytes, which gives
                // header 0x02000002.
                encoded = ((String)o).getBytes("UTF-8");
            }
            catch (UnsupportedEncodingException e) {
                encoded = ((String)o).getBytes();
            }
            dataOutput.writeInt(0x2000000 | (0xFFFFFF & encoded.length));
            dataOutput.write(encoded);
        }
        else if (o instanceof Integer) {
            // This fixed header carries tag 3 and size 4 in its low bits. The Long, Double and
            // Float headers below hold tags 4, 5 and 6 with sizes 8, 8 and 4. readValue ignores
            // these sizes.
            dataOutput.writeInt(50331652);
            dataOutput.writeInt((int)o);
        }
        else if (o instanceof Long) {
            dataOutput.writeInt(67108872);
            dataOutput.writeLong((long)o);
        }
        else if (o instanceof Double) {
            dataOutput.writeInt(83886088);
            dataOutput.writeDouble((double)o);
        }
        else if (o instanceof Float) {
            dataOutput.writeInt(100663300);
            dataOutput.writeFloat((float)o);
        }
        else if (o instanceof Boolean) {
            dataOutput.writeInt(0x7000000 | (0xFFFFFF & (((boolean)o) ? 1 : 0)));
        }
        else if (o instanceof Byte) {
            // A negative value keeps its low 24 bits: byte -1 becomes 0xFFFFFF, and the cast to
            // byte in readValue restores -1. Shorts work the same way.
            dataOutput.writeInt(0x8000000 | (0xFFFFFF & (byte)o));
        }
        else if (o instanceof Character) {
            dataOutput.writeInt(0x9000000 | (0xFFFFFF & (char)o));
        }
        else if (o instanceof Short) {
            dataOutput.writeInt(0xA000000 | (0xFFFFFF & (short)o));
        }
        else if (o instanceof Date) {
            final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddd");
            // Tag 11 header. The date text follows as a writeUTF string, which readValue reads
            // with readUTF.
            dataOutput.writeInt(184549384);
            dataOutput.writeUTF(simpleDateFormat.format((Date)o));
        }
    }
    
    public static Object readValue(final DataInput dataInput) throws IOException {
        final int header = dataInput.readInt();
        final int length = 0xFFFFFF & header;
        // The shift extracts the tag. Tag 0 and any unknown tag fall to default and yield null
        // without reading further.
        switch (header >> 24) {
            default: {
                return null;
            }
            case 1: {
                // Elements are read recursively in the order they were written, and the result is
                // always Object[], whatever array type was written.
                final Object[] items = new Object[length];
                for (int i = 0; i < length; ++i) {
                    items[i] = readValue(dataInput);
                }
                return items;
            }
            case 2: {
                final byte[] encoded = new byte[length];
                dataInput.readFully(encoded);
                try {
                    return new String(encoded, "UTF-8");
                }
                catch (UnsupportedEncodingException e) {
                    return new String(encoded);
                }
            }
            case 3: {
                return new Integer(dataInput.readInt());
            }
            case 4: {
                return new Long(dataInput.readLong());
            }
            case 5: {
                return new Double(dataInput.readDouble());
            }
            case 6: {
                return new Float(dataInput.readFloat());
            }
            case 7: {
                boolean value = false;
                // Only a stored 1 reads as true, and writeValue stores only 1 or 0.
                if (length == 1) {
                    value = true;
                }
                return value;
            }
            case 8: {
                return new Byte((byte)length);
            }
            case 9: {
                return new Character((char)length);
            }
            case 10: {
                return new Short((short)length);
            }
            case 11: {
                try {
                    return new SimpleDateFormat("yyyyMMdd").parse(dataInput.readUTF());
                }
                catch (ParseException e) {
                    return null;
                }
            }
            case 12: {
                final byte[] bytes = new byte[length];
                dataInput.readFully(bytes);
                return bytes;
            }
        }
    }
}
