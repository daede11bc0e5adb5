/*
 * Wraps an AccountInfo for passing through a Parcel: writeToParcel frames it as one field inside a
 * header, and the static CREATOR rebuilds instances on the receiving side.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.tapandpay.firstparty.AccountInfo;

public final class AccountInfoParcelable extends ParcelableBase {
    public static final Parcelable.Creator<AccountInfoParcelable> CREATOR;

    final AccountInfo accountInfo;

    static {
        CREATOR = new com.google.android.gms.tapandpay.firstparty.zzk();
    }

    public AccountInfoParcelable(final AccountInfo accountInfo) {
        this.accountInfo = accountInfo;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // The position returned here must be handed to finishHeader, which closes the header once
        // field 2 is written.
        final int headerPosition = ParcelWriter.beginHeader(parcel);
        ParcelWriter.write(parcel, 2, this.accountInfo, n, false);
        ParcelWriter.finishHeader(parcel, headerPosition);
    }
}
