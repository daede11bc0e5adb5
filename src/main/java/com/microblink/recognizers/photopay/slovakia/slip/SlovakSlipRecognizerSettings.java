/*
 * Keeps two switches, whether to read the recipient name and whether to read the recipient
 * address, in a native settings object reached through the inherited nativeContext handle, and
 * every getter and setter simply forwards that handle to a native method. An instance gets its
 * handle in one of three ways: native defaults from nativeConstruct, a handle returned by
 * nativeClone, or native defaults that are then overwritten with flags read from a parcel.
 * writeToParcel and the parcel constructor must handle the fields in the same order, the name flag
 * byte first and then the address flag byte.
 */
package com.microblink.recognizers.photopay.slovakia.slip;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.settings.RecognizerSettings;

/**
 * Settings for the Slovak slip recognizer.
 */
public class SlovakSlipRecognizerSettings extends RecognizerSettings {
    private static native long nativeConstruct();
    private static native long nativeClone(long nativeContext);
    private static native void nativeSetReadRecipientName(long nativeObj, boolean readRecipientName);
    private static native boolean nativeShouldReadRecipientName(long nativeObj);
    private static native void nativeSetReadRecipientAddress(long nativeObj, boolean readRecipientAddress);
    private static native boolean nativeShouldReadRecipientAddress(long nativeObj);

    /**
     * Constructs new recognizer's settings with default values set.
     */
    public SlovakSlipRecognizerSettings() {
        // The native object must exist before any getter or setter passes nativeContext on.
        nativeContext = nativeConstruct();
    }

    /**
     * Stores the given handle as is, without calling nativeConstruct; clone is its only caller.
     */
    private SlovakSlipRecognizerSettings(long ptr) {
        super();
        nativeContext = ptr;
    }

    @Override
    public SlovakSlipRecognizerSettings clone() {
        // The copy wraps whatever handle nativeClone returns, so later setter calls on the copy go
        // through that handle rather than through this object's.
        return new SlovakSlipRecognizerSettings(nativeClone(getNativeContext()));
    }

    public void setReadRecipientName(boolean readRecipientName) {
        nativeSetReadRecipientName(nativeContext, readRecipientName);
    }

    public boolean shouldReadRecipientName() {
        return nativeShouldReadRecipientName(nativeContext);
    }

    public void setReadRecipientAddress(boolean readRecipientAddress) {
        nativeSetReadRecipientAddress(nativeContext, readRecipientAddress);
    }

    public boolean shouldReadRecipientAddress() {
        return nativeShouldReadRecipientAddress(nativeContext);
    }
    /*
     *
     *       PARCELABLE INTERFACE
     *
     */

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each flag takes one byte, 1 for true and 0 for false; the reader treats only 1 as true.
        dest.writeByte(nativeShouldReadRecipientName(nativeContext) ? (byte)1 : 0);
        dest.writeByte(nativeShouldReadRecipientAddress(nativeContext) ? (byte)1 : 0);
    }

    /**
     * Reads in write order, so the first byte sets the name flag and the second sets the address
     * flag; if either side's order changed, the two flags would be swapped after unparceling.
     */
    private SlovakSlipRecognizerSettings(Parcel parcel) {
        nativeContext = nativeConstruct();
        nativeSetReadRecipientName(nativeContext, parcel.readByte() == 1);
        nativeSetReadRecipientAddress(nativeContext, parcel.readByte() == 1);
    }

    /**
     * createFromParcel hands the parcel to the private constructor above, which builds a new
     * native object rather than reusing the sender's handle.
     */
    public static final Parcelable.Creator<SlovakSlipRecognizerSettings> CREATOR = new Parcelable.Creator<SlovakSlipRecognizerSettings>() {
        @Override
        public SlovakSlipRecognizerSettings createFromParcel(Parcel in) {
            return new SlovakSlipRecognizerSettings(in);
        }

        @Override
        public SlovakSlipRecognizerSettings[] newArray(int size) {
            return new SlovakSlipRecognizerSettings[size];
        }
    };
}
