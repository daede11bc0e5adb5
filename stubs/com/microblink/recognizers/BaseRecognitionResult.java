// Stands in for the scanning SDK's legacy BaseRecognitionResult: the named values a legacy recognizer read, parcelled as a Bundle.
package com.microblink.recognizers;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public abstract class BaseRecognitionResult implements Parcelable {

    private final Bundle resultHolder;

    protected BaseRecognitionResult(long nativeContext, boolean isOwner, boolean isPartialDecodingCopy) {
        this.resultHolder = new Bundle();
    }

    protected BaseRecognitionResult(Parcel in) {
        this.resultHolder = in.readBundle(getClass().getClassLoader());
    }

    public Bundle getResultHolder() {
        return resultHolder;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(resultHolder);
    }
}
