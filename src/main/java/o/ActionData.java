/*
 * Holds the eight values of one action entry: a type code, title, subtitle, label and detail
 * texts, two bitmaps and a pending intent. Equality and hashing both use all eight fields, and
 * writeToParcel lays them out under numbered ids behind a length header, with CREATOR as the
 * Parcelable reader.
 */
package o;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Objects;

public final class ActionData extends PropertyNamingStrategy
{
    public static final Parcelable.Creator<ActionData> CREATOR;
    private String label;
    private int type;
    private PendingIntent pendingIntent;
    private Bitmap image;
    private String detail;
    private String title;
    private String subtitle;
    private Bitmap secondaryImage;
    
    static {
        CREATOR = new com.google.android.gms.tapandpay.globalactions.zzf();
    }
    
    /**
     * Leaves every field at its default: null for objects and 0 for type.
     */
    private ActionData() {
    }
    
    public ActionData(final int type, final String label, final Bitmap image, final String title, final String subtitle, final String detail, final Bitmap secondaryImage, final PendingIntent pendingIntent) {
        this.type = type;
        this.label = label;
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
        this.detail = detail;
        this.secondaryImage = secondaryImage;
        this.pendingIntent = pendingIntent;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof ActionData) {
            final ActionData actionData = (ActionData)o;
            return this.type == actionData.type
                    && Objects.equals(this.label, actionData.label)
                    && Objects.equals(this.image, actionData.image)
                    && Objects.equals(this.title, actionData.title)
                    && Objects.equals(this.subtitle, actionData.subtitle)
                    && Objects.equals(this.detail, actionData.detail)
                    && Objects.equals(this.secondaryImage, actionData.secondaryImage)
                    && Objects.equals(this.pendingIntent, actionData.pendingIntent);
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // Boxes type and hashes it with the same seven object fields that equals compares, so
        // equal instances get equal hash codes.
        return Arrays.hashCode(new Object[] { Integer.valueOf(this.type), this.label, this.image, this.title, this.subtitle, this.detail, this.secondaryImage, this.pendingIntent });
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // Writes a marker int and then a 0 placeholder for the body length; that placeholder sits
        // four bytes before dataPosition and is overwritten once all fields are written.
        parcel.writeInt(-45243);
        parcel.writeInt(0);
        final int dataPosition = parcel.dataPosition();
        final int type = this.type;
        // header of field 1: id 1, 4 bytes
        parcel.writeInt(262145);
        parcel.writeInt(type);
        // The remaining fields go under ids 2 to 8, which do not follow declaration order: detail
        // comes last as id 8, after both images and the pending intent.
        ParcelWriter.writeString(parcel, 2, this.label, false);
        ParcelWriter.writeParcelable(parcel, 3, this.image, n, false);
        ParcelWriter.writeString(parcel, 4, this.title, false);
        ParcelWriter.writeString(parcel, 5, this.subtitle, false);
        ParcelWriter.writeParcelable(parcel, 6, this.secondaryImage, n, false);
        ParcelWriter.writeParcelable(parcel, 7, this.pendingIntent, n, false);
        ParcelWriter.writeString(parcel, 8, this.detail, false);
        final int dataPosition2 = parcel.dataPosition();
        // Jumps back to the placeholder, stores the byte count of everything written after it,
        // then restores the end position so later writes append; for example, a body running from
        // 100 to 164 puts 64 in the slot at 96.
        parcel.setDataPosition(dataPosition - 4);
        parcel.writeInt(dataPosition2 - dataPosition);
        parcel.setDataPosition(dataPosition2);
    }
}
