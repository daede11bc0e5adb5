// Stands in for the scanning SDK's OcrResultDisplayMode: how recognised characters are shown while scanning.
package com.microblink.uisettings.options;

import android.os.Parcel;
import android.os.Parcelable;

public enum OcrResultDisplayMode implements Parcelable {
    ANIMATED_DOTS,
    STATIC_CHARS,
    NONE;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }
}
