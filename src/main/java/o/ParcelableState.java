/*
 * Value object holding three ints and an optional string array, compared by content and written to
 * a Parcel as a length-prefixed object. writeToParcel writes a header and a zero placeholder,
 * writes each field, and then goes back to overwrite the placeholder with the byte count of
 * everything after it.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ParcelableState extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableState> CREATOR = new com.google.android.gms.tapandpay.quickaccesswallet.zzh();
    private int major;
    private int minor;
    private int patch;
    private String[] labels;

    private ParcelableState() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParcelableState)) {
            return false;
        }
        ParcelableState parcelableState = (ParcelableState) obj;
        // Arrays.equals compares the labels element by element and counts two null arrays as
        // equal.
        if (this.major == parcelableState.major && this.minor == parcelableState.minor && this.patch == parcelableState.patch && Arrays.equals(this.labels, parcelableState.labels)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashing the labels by content gives equal arrays equal hash codes, which keeps hashCode
        // consistent with equals.
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.major), Integer.valueOf(this.minor), Integer.valueOf(this.patch), Integer.valueOf(Arrays.hashCode(this.labels))});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // object header; the length word is patched once all fields are written
        parcel.writeInt(-45243);
        parcel.writeInt(0);
        // start marks the first byte after the placeholder, so the placeholder sits at start - 4
        // because writeInt takes 4 bytes.
        int start = parcel.dataPosition();
        // each int field: a header word with field id and size, then the value
        parcel.writeInt(262145);
        parcel.writeInt(this.major);
        parcel.writeInt(262146);
        parcel.writeInt(this.minor);
        parcel.writeInt(262147);
        parcel.writeInt(this.patch);
        String[] labels = this.labels;
        // A null array is left out completely rather than written as an empty array.
        if (labels != null) {
            parcel.writeInt(-65531);
            parcel.writeInt(0);
            int labelsStart = parcel.dataPosition();
            parcel.writeStringArray(labels);
            int labelsEnd = parcel.dataPosition();
            // This patches the length the same way as the outer one: it goes back to the labels'
            // placeholder and stores the array's byte size there.
            parcel.setDataPosition(labelsStart - 4);
            parcel.writeInt(labelsEnd - labelsStart);
            parcel.setDataPosition(labelsEnd);
        }
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        // When labels is null, six ints follow the placeholder, so 24 is written here.
        parcel.writeInt(end - start);
        // Moving back to the end lets later writes follow this object instead of overwriting it.
        parcel.setDataPosition(end);
    }

    public ParcelableState(int major, int minor, int patch, String[] labels) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.labels = labels;
    }
}
