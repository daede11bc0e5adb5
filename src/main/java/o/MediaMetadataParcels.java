/*
 * Writes a MediaMetadata, passed as an Object, into a Parcel with the given flags.
 */
package o;

import android.media.MediaMetadata;
import android.os.Parcel;

public class MediaMetadataParcels
{
    public static void writeToParcel(final Object obj, final Parcel parcel, final int n) {
        ((MediaMetadata)obj).writeToParcel(parcel, n);
    }
}
