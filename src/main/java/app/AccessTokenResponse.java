/*
 * Wraps one token string so it can be written to and rebuilt from an Android Parcel. writeToParcel
 * and the Parcel constructor must stay in step: each handles only the token through ParcelHelper,
 * and clone copies that same single field.
 */
package app;

import android.os.Parcel;

import hr.telleza.android.smapsdk.services.mtm.client.android.data.ContentParcelCreator;

public final class AccessTokenResponse implements ParcelableItem {

	static {
		new ContentParcelCreator();
	}

	@Override
	public final Object clone()
	{
		AccessTokenResponse response = new AccessTokenResponse();
		response.token = this.token;
		return response;
	}

	@Override
	public final int describeContents()
	{
		return 0;
	}

	@Override
	public final String toString()
	{
		return "AccessTokenResponse";
	}

	@Override
	public final void writeToParcel(Parcel out, int flags)
	{
		ParcelHelper.writeValue(out, token);
	}

	public String token;
	
	public AccessTokenResponse() {
	}

	public AccessTokenResponse(Parcel in) {
		// Reads back the single value that writeToParcel wrote. The cast assumes that value is a
		// String or null.
		token = (String) ParcelHelper.readValue(in);
	}

}
