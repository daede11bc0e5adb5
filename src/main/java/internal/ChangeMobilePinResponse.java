/*
 * A parcelable response holding a single string, which the Parcel constructor reads back through
 * ParcelValues.readValue from where writeToParcel wrote it.
 */
package internal;

import android.os.Parcel;

import hr.telleza.android.smapsdk.services.mtm.client.android.data.OperatingSystemParcelCreatorOne;

public final class ChangeMobilePinResponse implements ResponseData
{
    public String label;

    static {
        // Runs once when the class is loaded, and the instance is discarded.
        new OperatingSystemParcelCreatorOne();
    }

    public ChangeMobilePinResponse() {
    }

    public ChangeMobilePinResponse(final Parcel parcel) {
        // The cast requires the parcel to hold a string or null at this position.
        this.label = (String) ParcelValues.readValue(parcel);
    }

    @Override
    public final Object clone() {
        final ChangeMobilePinResponse response = new ChangeMobilePinResponse();
        response.label = this.label;
        return response;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        return "ChangeMobilePinResponse";
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        ParcelValues.writeValue(parcel, this.label);
    }
}
