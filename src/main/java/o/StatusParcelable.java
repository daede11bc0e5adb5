/*
 * Wraps a Play services Status as a parcelable result, writing it as field 1 inside a safe-parcel
 * object header.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

public final class StatusParcelable extends SafeParcelableBase implements StatusResult {
    public static final Parcelable.Creator<StatusParcelable> CREATOR = new com.google.android.gms.internal.location.zzab();
    /**
     * Shared instance wrapping the Status constant named write.
     */
    public static final StatusParcelable EMPTY = new StatusParcelable(com.google.android.gms.common.api.Status.write);
    private final com.google.android.gms.common.api.Status status;

    public StatusParcelable(com.google.android.gms.common.api.Status status2) {
        this.status = status2;
    }

    @Override // o.StatusResult
    public final com.google.android.gms.common.api.Status getStatus() {
        return this.status;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The header start offset returned here must be passed to finishObjectHeader to close the
        // object.
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeParcelable(parcel, 1, this.status, i, false);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
