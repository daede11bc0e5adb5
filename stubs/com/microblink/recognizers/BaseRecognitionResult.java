// Stands in for the scanning SDK's BaseRecognitionResult: a legacy result whose fields the native engine puts in a keyed holder.
package com.microblink.recognizers;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public abstract class BaseRecognitionResult implements Parcelable {

    private final Bundle resultHolder;

    protected BaseRecognitionResult(long nativeContext, boolean isOwner, boolean isPartialDecodingCopy) {
        resultHolder = new Bundle();
        nativeFillResultHolder(nativeContext, resultHolder);
    }

    protected BaseRecognitionResult(Parcel in) {
        resultHolder = in.readBundle(BaseRecognitionResult.class.getClassLoader());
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

    private static native void nativeFillResultHolder(long nativeContext, Bundle resultHolder);
}
