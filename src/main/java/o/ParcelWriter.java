/*
 * Writes numbered fields into an Android Parcel as header-prefixed records. A fixed-width value
 * gets one int header, followed by the value; most of these writers build that header by ORing the
 * field id with the value's byte width shifted into the upper 16 bits. A variable-length value
 * gets a header with the upper 16 bits set, then a zero length placeholder, then the payload. The
 * writer then seeks back, overwrites the placeholder with the payload length and returns to the
 * end, so later writes append. A null object produces no record at all. writeHeaderStart and
 * writeHeaderEnd bracket an object's fields the same way.
 */
package o;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import java.math.BigDecimal;
import java.util.List;

public final class ParcelWriter {
    // Reserves a slot for the payload size, writes the parcelable, then fills the slot in.
    private static void writeParcelableElement(Parcel out, Parcelable parcelable, int flags) {
        int sizePosition = out.dataPosition();
        // Provisional value; it is overwritten with the payload size once writeToParcel has run.
        out.writeInt(1);
        int parcelablePayloadPosition = out.dataPosition();
        parcelable.writeToParcel(out, flags);
        int endPosition = out.dataPosition();
        out.setDataPosition(sizePosition);
        // Example: slot at 20, payload from 24 to 60, so 36 is written at 20 and writing resumes
        // at 60.
        int payloadSize = endPosition - parcelablePayloadPosition;
        out.writeInt(payloadSize);
        out.setDataPosition(endPosition);
    }

    public static void writeBoolean(Parcel parcel, int id, boolean value) {
        // 262144 is 4 << 16, matching the 4-byte int that follows; a boolean is stored as 1 or 0.
        parcel.writeInt(id | 262144);
        parcel.writeInt(value ? 1 : 0);
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        parcel.writeInt(id | 262144);
        parcel.writeInt(value);
    }

    public static void writeLong(Parcel parcel, int id, long value) {
        // 524288 is 8 << 16, matching the 8-byte long that follows.
        parcel.writeInt(id | 524288);
        parcel.writeLong(value);
    }

    public static <T extends Parcelable> void writeParcelableArray(
            Parcel parcel, int id, T[] array, int parcelableFlags, boolean writeNull) {
        // A null array writes nothing, so the field is absent rather than empty; an empty array
        // still writes a record holding a count of 0.
        if (array == null) {
            return;
        }
        parcel.writeInt(id | -65536);
        parcel.writeInt(0);
        int startPosition = parcel.dataPosition();
        int length = array.length;
        // The count precedes the elements; the record length below covers the count and the
        // elements together.
        parcel.writeInt(length);
        for (int i = 0; i < length; i++) {
            T element = array[i];
            // A null element is a lone 0 int with no payload; a non-null one gets a size slot and
            // its payload from writeParcelableElement.
            if (element == null) {
                parcel.writeInt(0);
            } else {
                writeParcelableElement(parcel, element, parcelableFlags);
            }
        }
        int endPosition = parcel.dataPosition();
        // The placeholder sits 4 bytes before startPosition. Example: placeholder at 12, payload
        // from 16 to 48, so 32 is written at 12; the header and placeholder are not counted.
        parcel.setDataPosition(startPosition - 4);
        parcel.writeInt(endPosition - startPosition);
        // Returning to the end keeps the next field from overwriting this payload.
        parcel.setDataPosition(endPosition);
    }

    public static void writeFloat(Parcel parcel, int id, float value) {
        parcel.writeInt(262147);
        parcel.writeFloat(value);
    }

    public static void writeBundle(Parcel parcel, int id, Bundle bundle, boolean writeNull) {
        if (bundle == null) {
            return;
        }
        parcel.writeInt(id | -65536);
        parcel.writeInt(0);
        int startPosition = parcel.dataPosition();
        // The bundle's own serialized form is wrapped in the same length-prefixed record.
        parcel.writeBundle(bundle);
        int endPosition = parcel.dataPosition();
        parcel.setDataPosition(startPosition - 4);
        parcel.writeInt(endPosition - startPosition);
        parcel.setDataPosition(endPosition);
    }

    public static void writeFloatObject(Parcel parcel, int id, Float value, boolean writeNull) {
        if (value == null) {
            return;
        }
        // Same 4 << 16 header as writeInt, followed by the 4-byte float.
        parcel.writeInt(id | 262144);
        parcel.writeFloat(value.floatValue());
    }

    public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
        if (value == null) {
            return;
        }
        parcel.writeInt(id | -65536);
        parcel.writeInt(0);
        int startPosition = parcel.dataPosition();
        // Wrapped like writeBundle, so the record length counts the string's full Parcel encoding.
        parcel.writeString(value);
        int endPosition = parcel.dataPosition();
        parcel.setDataPosition(startPosition - 4);
        parcel.writeInt(endPosition - startPosition);
        parcel.setDataPosition(endPosition);
    }

    public static <T extends Parcelable> void writeParcelableList(
            Parcel parcel, int id, List<T> list, boolean writeNull) {
        if (list == null) {
            return;
        }
        parcel.writeInt(id | -65536);
        parcel.writeInt(0);
        int startPosition = parcel.dataPosition();
        int length = list.size();
        parcel.writeInt(length);
        for (int i = 0; i < length; i++) {
            T element = list.get(i);
            if (element == null) {
                parcel.writeInt(0);
            } else {
                // List elements are written with flags 0, while writeParcelableArray passes its
                // caller's flags.
                writeParcelableElement(parcel, element, 0);
            }
        }
        int endPosition = parcel.dataPosition();
        parcel.setDataPosition(startPosition - 4);
        parcel.writeInt(endPosition - startPosition);
        parcel.setDataPosition(endPosition);
    }

    public static void writeLongObject(Parcel parcel, int id, Long value, boolean writeNull) {
        if (value == null) {
            return;
        }
        parcel.writeInt(524292);
        parcel.writeLong(value.longValue());
    }

    public static void writeBooleanObject(Parcel parcel, int id, Boolean value, boolean writeNull) {
        if (value == null) {
            return;
        }
        parcel.writeInt(262165);
        parcel.writeInt(value.booleanValue() ? 1 : 0);
    }

    public static void writeDoubleObject(Parcel parcel, int id, Double value, boolean writeNull) {
        if (value == null) {
            return;
        }
        parcel.writeInt(524296);
        parcel.writeDouble(value.doubleValue());
    }

    public static void writeBigDecimal(Parcel parcel, int id, BigDecimal value, boolean writeNull) {
        if (value == null) {
            return;
        }
        parcel.writeInt(-65534);
        parcel.writeInt(0);
        int startPosition = parcel.dataPosition();
        // The unscaled value is written as two's-complement bytes and then the scale, so 12.34
        // becomes the bytes of 1234 followed by scale 2; both sit inside one length-prefixed
        // record.
        parcel.writeByteArray(value.unscaledValue().toByteArray());
        parcel.writeInt(value.scale());
        int endPosition = parcel.dataPosition();
        parcel.setDataPosition(startPosition - 4);
        parcel.writeInt(endPosition - startPosition);
        parcel.setDataPosition(endPosition);
    }

    public static void writeByteArray(Parcel parcel, int id, byte[] value, boolean writeNull) {
        if (value == null) {
            return;
        }
        parcel.writeInt(id | -65536);
        parcel.writeInt(0);
        int startPosition = parcel.dataPosition();
        parcel.writeByteArray(value);
        int endPosition = parcel.dataPosition();
        parcel.setDataPosition(startPosition - 4);
        parcel.writeInt(endPosition - startPosition);
        parcel.setDataPosition(endPosition);
    }

    public static void writeStrongBinder(Parcel parcel, int id, IBinder value, boolean writeNull) {
        if (value == null) {
            return;
        }
        parcel.writeInt(id | -65536);
        parcel.writeInt(0);
        int startPosition = parcel.dataPosition();
        // The binder reference goes into the same length-prefixed record as the other objects.
        parcel.writeStrongBinder(value);
        int endPosition = parcel.dataPosition();
        parcel.setDataPosition(startPosition - 4);
        parcel.writeInt(endPosition - startPosition);
        parcel.setDataPosition(endPosition);
    }

    public static void writeParcelable(
            Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
        if (value == null) {
            return;
        }
        parcel.writeInt(id | -65536);
        parcel.writeInt(0);
        int startPosition = parcel.dataPosition();
        // The parcelable writes straight into the record, without the separate size slot that
        // writeParcelableElement adds for array and list elements.
        value.writeToParcel(parcel, flags);
        int endPosition = parcel.dataPosition();
        parcel.setDataPosition(startPosition - 4);
        parcel.writeInt(endPosition - startPosition);
        parcel.setDataPosition(endPosition);
    }

    public static void writeSparseStringArray(
            Parcel parcel, int id, SparseArray<String> value, boolean writeNull) {
        if (value == null) {
            return;
        }
        parcel.writeInt(-65530);
        parcel.writeInt(0);
        int startPosition = parcel.dataPosition();
        int size = value.size();
        parcel.writeInt(size);
        // Each entry is its int key then its string, in index order, which for a SparseArray is
        // ascending key order.
        for (int i = 0; i < size; i++) {
            parcel.writeInt(value.keyAt(i));
            parcel.writeString(value.valueAt(i));
        }
        int endPosition = parcel.dataPosition();
        parcel.setDataPosition(startPosition - 4);
        parcel.writeInt(endPosition - startPosition);
        parcel.setDataPosition(endPosition);
    }

    public static void writeStringList(Parcel parcel, int id, List<String> value, boolean writeNull) {
        if (value == null) {
            return;
        }
        parcel.writeInt(id | -65536);
        parcel.writeInt(0);
        int startPosition = parcel.dataPosition();
        parcel.writeStringList(value);
        int endPosition = parcel.dataPosition();
        parcel.setDataPosition(startPosition - 4);
        parcel.writeInt(endPosition - startPosition);
        parcel.setDataPosition(endPosition);
    }

    public static void writeIntArray(Parcel parcel, int id, int[] value, boolean writeNull) {
        if (value == null) {
            return;
        }
        parcel.writeInt(-65535);
        parcel.writeInt(0);
        int startPosition = parcel.dataPosition();
        parcel.writeIntArray(value);
        int endPosition = parcel.dataPosition();
        parcel.setDataPosition(startPosition - 4);
        parcel.writeInt(endPosition - startPosition);
        parcel.setDataPosition(endPosition);
    }

    // Writes the object header with a size placeholder and returns where the payload starts.
    public static int writeHeaderStart(Parcel parcel) {
        parcel.writeInt(-45243);
        parcel.writeInt(0);
        // The returned position must later be passed to writeHeaderEnd; the zero placeholder is
        // the 4 bytes just before it.
        return parcel.dataPosition();
    }

    // Fills in the size placeholder written by writeHeaderStart.
    public static void writeHeaderEnd(Parcel parcel, int headerStart) {
        int position = parcel.dataPosition();
        // Example: header at 0, placeholder at 4, headerStart 8, current position 40, so 32 is
        // written at 4 and writing resumes at 40.
        parcel.setDataPosition(headerStart - 4);
        int payloadSize = position - headerStart;
        parcel.writeInt(payloadSize);
        parcel.setDataPosition(position);
    }
}
