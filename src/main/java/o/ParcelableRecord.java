/*
 * Holds nine values fixed at construction and writes them to a Parcel as tagged fields. It writes
 * an outer header first, then a header and payload for each field in declaration order, as field
 * ids 1 to 9. The int and long fields are always written, but each string is skipped entirely when
 * it is null. Lengths that are unknown in advance are handled by writing a placeholder 0, writing
 * the payload, then seeking back to patch in the real byte count.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableRecord extends ParcelableBase {
    /**
     * Android's Parcelable contract uses this Creator to rebuild instances from a parcel.
     */
    public final static Parcelable.Creator<ParcelableRecord> CREATOR = new com.google.android.gms.common.internal.zan();

    private final int firstInt;
    private final int secondInt;
    private final int thirdInt;
    private final long firstLong;
    private final long secondLong;
    private final String firstString;

    private final String secondString;
    private final int fourthInt;
    private final int fifthInt;

    // Each header holds the field id in the low 16 bits and the payload size in the high 16 bits;
    // a size of 0xFFFF means an explicit length follows and is patched in once the payload is written.
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Outer header carrying the 0xFFFF size marker, followed by a 0 placeholder for the record
        // length. start is the position just after that placeholder.
        parcel.writeInt(-45243);
        parcel.writeInt(0);
        int start = parcel.dataPosition();
        int firstValue = firstInt;
        // 262145 is 4 << 16 | 1, meaning field id 1 with a 4-byte int payload. The following int
        // headers count up to id 3, then ids 8 and 9.
        parcel.writeInt(262145);
        parcel.writeInt(firstValue);
        int secondValue = secondInt;
        parcel.writeInt(262146);
        parcel.writeInt(secondValue);
        int thirdValue = thirdInt;
        parcel.writeInt(262147);
        parcel.writeInt(thirdValue);
        long firstLongValue = firstLong;
        // 524292 is 8 << 16 | 4, meaning field id 4 with an 8-byte long payload.
        parcel.writeInt(524292);
        parcel.writeLong(firstLongValue);
        long secondLongValue = secondLong;
        parcel.writeInt(524293);
        parcel.writeLong(secondLongValue);
        String firstText = firstString;
        if (firstText != null) {
            // -65530 is 0xFFFF0006: field id 6 with the 0xFFFF marker, so the 0 written next is a
            // length placeholder.
            parcel.writeInt(-65530);
            parcel.writeInt(0);
            int textStart = parcel.dataPosition();
            parcel.writeString(firstText);
            int textEnd = parcel.dataPosition();
            // textStart - 4 is the placeholder's position, and the length stored there counts only
            // the string payload. Seeking back to textEnd afterward is required, or the next field
            // would overwrite the string.
            parcel.setDataPosition(textStart - 4);
            parcel.writeInt(textEnd - textStart);
            parcel.setDataPosition(textEnd);
        }
        String secondText = secondString;
        if (secondText != null) {
            parcel.writeInt(-65529);
            parcel.writeInt(0);
            int textStart = parcel.dataPosition();
            parcel.writeString(secondText);
            int textEnd = parcel.dataPosition();
            parcel.setDataPosition(textStart - 4);
            parcel.writeInt(textEnd - textStart);
            parcel.setDataPosition(textEnd);
        }
        int fourthValue = fourthInt;
        parcel.writeInt(262152);
        parcel.writeInt(fourthValue);
        int fifthValue = fifthInt;
        parcel.writeInt(262153);
        parcel.writeInt(fifthValue);
        int end = parcel.dataPosition();
        // Patches the outer placeholder with the byte count from start to end, covering every
        // field header and payload, then restores the position so later writes land after this
        // record.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }


    /**
     * Stores the arguments without checks. Null strings are accepted and are then left out of the
     * parcel.
     */
    public ParcelableRecord(int firstInt, int secondInt, int thirdInt, long firstLong, long secondLong,
            String firstString, String secondString, int fourthInt, int fifthInt) {
        this.firstInt = firstInt;
        this.secondInt = secondInt;
        this.thirdInt = thirdInt;
        this.firstLong = firstLong;
        this.secondLong = secondLong;
        this.firstString = firstString;
        this.secondString = secondString;
        this.fourthInt = fourthInt;
        this.fifthInt = fifthInt;
    }
}
