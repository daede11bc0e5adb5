/*
 * Writes single values into an Android Parcel as tagged records and reads them back, switching on
 * the same tag in both directions, so each write branch must stay paired with its read case.
 * Arrays record their class name and recurse per element, and Parcelables record their class name
 * for class loader lookup. Calendars share one static formatter between writing and reading.
 */
package internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

// Each value starts with an int header: the top byte is the type tag, the low 24 bits hold a length or a small value.
// A length field of 15728640 means the real length follows as a separate int.
public final class ParcelValueCodec {
    /**
     * Created lazily on first Calendar use and shared by every call, including its time zone,
     * which writeValue changes for each Calendar.
     */
    private static SimpleDateFormat calendarFormat;

    public static void writeValue(final Parcel parcel, final Object o) {
        if (o == null) {
            parcel.writeInt(0);
            return;
        }
        if (o.getClass().isArray()) {
            final Object[] array = (Object[])o;
            // A length of 15728640 or more puts the escape value in the length field, with the
            // real length in the next int. For example, a 20,000,000-element array writes the tag
            // 1 escape header and then 20000000.
            if (array.length >= 15728640) {
                boolean logEnabled = LogSettings.enabled;
                parcel.writeInt(32505856);
                parcel.writeInt(array.length);
            }
            else {
                parcel.writeInt(0x1000000 | (0xFFFFFF & array.length));
            }
            // The class name, such as [Ljava.lang.String; for String[], lets readValue rebuild an
            // array of the same component type.
            parcel.writeString(o.getClass().getName());
            for (int i = 0; i < array.length; ++i) {
                writeValue(parcel, array[i]);
            }
        }
        else if (o instanceof String) {
            byte[] encoded;
            try {
                encoded = ((String)o).getBytes("UTF-8");
            }
            catch (UnsupportedEncodingException e) {
                encoded = ((String)o).getBytes();
            }
            // Uses the same escape scheme as arrays, with tag 2, applied to the UTF-8 byte count.
            if (encoded.length >= 15728640) {
                boolean logEnabled = LogSettings.enabled;
                parcel.writeInt(49283072);
                parcel.writeInt(encoded.length);
            }
            else {
                parcel.writeInt(0x2000000 | (0xFFFFFF & encoded.length));
            }
            // writeByteArray records its own length as well, and readValue sizes its buffer from
            // the header so that the two agree.
            parcel.writeByteArray(encoded);
        }
        else if (o instanceof Integer) {
            // Fixed headers carry tags 3, 4, 5 and 6 with byte sizes 4, 8, 8 and 4 in the low
            // bits, and the readers ignore the size.
            parcel.writeInt(50331652);
            parcel.writeInt((int)o);
        }
        else if (o instanceof Long) {
            parcel.writeInt(67108872);
            parcel.writeLong((long)o);
        }
        else if (o instanceof Double) {
            parcel.writeInt(83886088);
            parcel.writeDouble((double)o);
        }
        else if (o instanceof Float) {
            parcel.writeInt(100663300);
            parcel.writeFloat((float)o);
        }
        else if (o instanceof Boolean) {
            parcel.writeInt(0x7000000 | (0xFFFFFF & (((boolean)o) ? 1 : 0)));
        }
        else if (o instanceof Byte) {
            // Negative bytes and shorts keep their low 24 bits. For example, short -2 becomes
            // 0xFFFFFE, and the narrowing cast in readValue restores -2.
            parcel.writeInt(0x8000000 | (0xFFFFFF & (byte)o));
        }
        else if (o instanceof Character) {
            parcel.writeInt(0x9000000 | (0xFFFFFF & (char)o));
        }
        else if (o instanceof Short) {
            parcel.writeInt(0xA000000 | (0xFFFFFF & (short)o));
        }
        else if (o instanceof Date) {
            final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddd");
            parcel.writeInt(184549384);
            parcel.writeString(simpleDateFormat.format((Date)o));
        }
        else if (o instanceof Calendar) {
            // Tag 15. The formatter's zone is set from the calendar, so the string shows the
            // calendar's own zone and its offset.
            parcel.writeInt(251658240);
            if (calendarFormat == null) {
                calendarFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss.SSS Z", Locale.US);
            }
            calendarFormat.setTimeZone(((Calendar)o).getTimeZone());
            if (calendarFormat == null) {
                calendarFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss.SSS Z", Locale.US);
            }
            parcel.writeString(calendarFormat.format(((Calendar)o).getTime()));
        }
        else if (o instanceof Parcelable) {
            // Parcelable is tested before Serializable, and Date and Calendar before both, so a
            // type that is also Serializable keeps its own tag.
            parcel.writeInt(201326592);
            parcel.writeString(o.getClass().getName());
            parcel.writeParcelable((Parcelable)o, 0);
        }
        else if (o instanceof Serializable) {
            parcel.writeInt(218103808);
            parcel.writeSerializable((Serializable)o);
        }
        else if (o instanceof RawBytes) {
            // Tag 14. An explicit length, -1 for null data, comes before the array so readValue
            // can allocate its buffer first.
            parcel.writeInt(234881024);
            final RawBytes rawBytes = (RawBytes)o;
            final byte[] data = rawBytes.data;
            int length;
            if (data != null) {
                length = data.length;
            }
            else {
                length = -1;
            }
            parcel.writeInt(length);
            parcel.writeByteArray(rawBytes.data);
        }
    }
    
    public static Object readValue(final Parcel parcel) {
        final int header = parcel.readInt();
        int length = 0xFFFFFF & header;
        // The escape value means the real length was written as the next int. Only arrays and
        // strings write this escape.
        if (length == 15728640) {
            boolean logEnabled = LogSettings.enabled;
            length = parcel.readInt();
            boolean logEnabledAfter = LogSettings.enabled;
        }
        Class<?> type = null;
        switch (header >> 24) {
            case 1: {
                final String className = parcel.readString();
                try {
                    type = Class.forName(className);
                }
                catch (ClassNotFoundException e) {
                    boolean logEnabled = LogSettings.enabled;
                }
                // The component type is recovered from the written class name, so a String[] comes
                // back as String[], not Object[].
                final Object[] array = (Object[])Array.newInstance(type.getComponentType(), length);
                for (int i = 0; i < length; ++i) {
                    array[i] = readValue(parcel);
                }
                return array;
            }
            case 2: {
                final byte[] encoded = new byte[length];
                parcel.readByteArray(encoded);
                try {
                    return new String(encoded, "UTF-8");
                }
                catch (UnsupportedEncodingException e) {
                    return new String(encoded);
                }
            }
            // Cases 3 to 6 read the payload that follows the header and return it autoboxed.
            case 3: {
                return parcel.readInt();
            }
            case 4: {
                return parcel.readLong();
            }
            case 5: {
                return parcel.readDouble();
            }
            case 6: {
                return parcel.readFloat();
            }
            case 7: {
                return length == 1;
            }
            case 8: {
                return (byte)length;
            }
            case 9: {
                return (char)length;
            }
            case 10: {
                return (short)length;
            }
            case 11: {
                final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
                try {
                    return simpleDateFormat.parse(parcel.readString());
                }
                catch (ParseException e) {
                    return null;
                }
            }
            case 12: {
                final String className = parcel.readString();
                boolean logEnabled = LogSettings.enabled;
                try {
                    type = Class.forName(className);
                }
                catch (ClassNotFoundException e) {
                    boolean logEnabledOnError = LogSettings.enabled;
                }
                // The named class's loader is passed so that readParcelable can locate that class.
                return parcel.readParcelable(type.getClassLoader());
            }
            case 13: {
                return parcel.readSerializable();
            }
            case 14: {
                final byte[] bytes = new byte[parcel.readInt()];
                parcel.readByteArray(bytes);
                return new RawBytes(bytes);
            }
            case 15: {
                final Calendar calendar = Calendar.getInstance();
                try {
                    if (calendarFormat == null) {
                        calendarFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss.SSS Z", Locale.US);
                    }
                    // The calendar takes the shared formatter's current zone, which is the zone
                    // left by the last Calendar write or the formatter's default.
                    calendar.setTimeZone(calendarFormat.getTimeZone());
                    if (calendarFormat == null) {
                        calendarFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss.SSS Z", Locale.US);
                    }
                    // On any exception, the calendar keeps the current time from
                    // Calendar.getInstance.
                    calendar.setTime(calendarFormat.parse(parcel.readString()));
                }
                catch (Exception e) {
                }
                return calendar;
            }
            // Tag 0, which is written for null, and any unknown tag return null.
            default: {
                return null;
            }
        }
    }
}
