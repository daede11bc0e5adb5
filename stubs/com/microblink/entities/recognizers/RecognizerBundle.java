// Stands in for the scanning SDK's RecognizerBundle: the recognizers one scan runs, carried in a Parcel or an Intent.
package com.microblink.entities.recognizers;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * saveToIntent stores the whole bundle under one key; loadFromIntent adopts the saved recognizers,
 * keeping the current ones when the intent holds none.
 */
public final class RecognizerBundle implements Parcelable {

    private static final String INTENT_KEY = "com.microblink.entities.recognizers.RecognizerBundle";

    private Recognizer[] recognizers;

    public RecognizerBundle(Recognizer... recognizers) {
        this.recognizers = recognizers;
    }

    public Recognizer[] getRecognizers() {
        return recognizers;
    }

    public void saveToIntent(Intent intent) {
        intent.putExtra(INTENT_KEY, this);
    }

    public void loadFromIntent(Intent intent) {
        RecognizerBundle saved = intent.getParcelableExtra(INTENT_KEY);
        if (saved != null) {
            recognizers = saved.recognizers;
        }
    }

    private RecognizerBundle(Parcel in) {
        Parcelable[] read = in.readParcelableArray(RecognizerBundle.class.getClassLoader());
        recognizers = new Recognizer[read.length];
        for (int i = 0; i < read.length; ++i) {
            recognizers[i] = (Recognizer) read[i];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelableArray(recognizers, flags);
    }

    public static final Parcelable.Creator<RecognizerBundle> CREATOR = new Parcelable.Creator<RecognizerBundle>() {
        @Override
        public RecognizerBundle createFromParcel(Parcel in) {
            return new RecognizerBundle(in);
        }

        @Override
        public RecognizerBundle[] newArray(int size) {
            return new RecognizerBundle[size];
        }
    };
}
