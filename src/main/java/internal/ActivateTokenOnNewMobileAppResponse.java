/*
 * Carries five string fields as a parcelable response. The Parcel constructor reads them back
 * through ParcelValues.readValue in exactly the order writeToParcel writes them, so adding,
 * removing or reordering a field means changing both methods in step.
 */
package internal;

import android.os.Parcel;

import hr.telleza.android.smapsdk.services.mtm.client.android.data.OperatingSystemParcelCreator;

public final class ActivateTokenOnNewMobileAppResponse implements ResponseData
{
    public String version;
    public String description;
    public String name;
    public String codeName;
    public String extra;

    static {
        // Runs once when the class is loaded, and the created instance is not kept.
        new OperatingSystemParcelCreator();
    }

    public ActivateTokenOnNewMobileAppResponse() {
    }

    /**
     * Each value read is cast to String, so the parcel must hold a string or null at every one of
     * the five positions.
     */
    public ActivateTokenOnNewMobileAppResponse(final Parcel parcel) {
        this.version = (String) ParcelValues.readValue(parcel);
        this.description = (String) ParcelValues.readValue(parcel);
        this.name = (String) ParcelValues.readValue(parcel);
        this.codeName = (String) ParcelValues.readValue(parcel);
        this.extra = (String) ParcelValues.readValue(parcel);
    }

    @Override
    public final Object clone() {
        // Copies field references only, which is harmless because String is immutable.
        ActivateTokenOnNewMobileAppResponse t = new ActivateTokenOnNewMobileAppResponse();
        t.version = this.version;
        t.description = this.description;
        t.name = this.name;
        t.codeName = this.codeName;
        t.extra = this.extra;
        return t;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        return "ActivateTokenOnNewMobileAppResponse";
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        ParcelValues.writeValue(parcel, this.version);
        ParcelValues.writeValue(parcel, this.description);
        ParcelValues.writeValue(parcel, this.name);
        ParcelValues.writeValue(parcel, this.codeName);
        ParcelValues.writeValue(parcel, this.extra);
    }
}
