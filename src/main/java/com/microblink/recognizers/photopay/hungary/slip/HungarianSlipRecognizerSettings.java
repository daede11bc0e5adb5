/*
 * Wraps a native Hungarian slip settings object whose one exposed option is whether to read the
 * recipient name. The setter and getter pass that flag straight through to native calls on
 * nativeContext. Unlike the other slip settings here, this class carries the option across a
 * Parcel. writeToParcel asks the native object for the flag and writes it as one byte. The private
 * Parcel constructor then builds a fresh native object and applies the byte it reads back.
 */
package com.microblink.recognizers.photopay.hungary.slip;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.settings.RecognizerSettings;

public class HungarianSlipRecognizerSettings extends RecognizerSettings {

    public static final Parcelable.Creator<HungarianSlipRecognizerSettings> CREATOR = new Parcelable.Creator<HungarianSlipRecognizerSettings>() {
        public HungarianSlipRecognizerSettings createFromParcel(Parcel in) {
            return new HungarianSlipRecognizerSettings(in);
        }

        public HungarianSlipRecognizerSettings[] newArray(int size) {
            return new HungarianSlipRecognizerSettings[size];
        }
    };

    public HungarianSlipRecognizerSettings() {
        super();
        nativeContext = nativeConstruct();
    }

    @Override
    public HungarianSlipRecognizerSettings clone() {
        // Copies the native object, including the recipient-name flag, and adopts the new handle
        // through the private long constructor.
        return new HungarianSlipRecognizerSettings(nativeClone(getNativeContext()));
    }

    private HungarianSlipRecognizerSettings(long nativeContext) {
        super();
        this.nativeContext = nativeContext;
    }

    public void setReadRecipientName(final boolean readRecipientName) {
        nativeSetReadRecipientName(nativeContext, readRecipientName);
    }

    public boolean shouldReadRecipientName() {
        return nativeShouldReadRecipientName(nativeContext);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes exactly one byte, 1 for true and 0 for false. The Parcel constructor reads the
        // same single byte, so any added field must be written and read in the same order by both.
        dest.writeByte(nativeShouldReadRecipientName(nativeContext) ? (byte) 1 : (byte) 0);
    }

    private HungarianSlipRecognizerSettings(final Parcel in) {
        super();
        nativeContext = nativeConstruct();
        // Only a byte equal to 1 enables reading; any other value leaves the flag false.
        nativeSetReadRecipientName(nativeContext, in.readByte() == 1);
    }

    /** native stuff */
    private static native long nativeConstruct();
    private static native long nativeClone(long nativeContext);
    private static native void nativeSetReadRecipientName(final long nativeContext, final boolean readRecipientName);
    private static native boolean nativeShouldReadRecipientName(final long nativeContext);
}
