/*
 * Keeps two switches, whether to read the payment description and whether to read the recipient
 * name, in a native settings object reached through the inherited nativeContext handle, and each
 * accessor only forwards that handle to its native counterpart. Instances get a handle from
 * nativeConstruct defaults, from nativeClone in clone, or from nativeConstruct followed by flags
 * restored from a parcel. The parcel layout is exactly two bytes, the payment description flag
 * first and then the recipient name flag, and writeToParcel and the parcel constructor must keep
 * that order in step.
 */
package com.microblink.recognizers.photopay.slovenia.slip;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.settings.RecognizerSettings;

/**
 * Settings for the Slovenian slip recognizer.
 */
public class SlovenianSlipRecognizerSettings extends RecognizerSettings {

    private static native long nativeConstruct();

    private static native long nativeClone(long nativeSettingsPointer);

    private static native void nativeSetReadPaymentDescription(long nativeSettingsPointer, boolean read);

    private static native boolean nativeShouldReadPaymentDescription(long nativeSettingsPointer);

    private static native void nativeSetReadRecipientName(long nativeSettingsPointer, boolean read);

    private static native boolean nativeShouldReadRecipientName(long nativeSettingsPointer);

    /**
     * Constructs new recognizer's settings with default values set.
     */
    public SlovenianSlipRecognizerSettings() {
        // Must run before any getter or setter, since each one passes nativeContext to native code.
        nativeContext = nativeConstruct();
    }

    /**
     * Wraps the handle as given, with no nativeConstruct call; only clone uses it.
     */
    private SlovenianSlipRecognizerSettings(long ptr) {
        super();
        nativeContext = ptr;
    }

    @Override
    public SlovenianSlipRecognizerSettings clone() {
        // The returned settings hold the handle from nativeClone, so setters called on the copy
        // act on that handle, not on this object's.
        return new SlovenianSlipRecognizerSettings(nativeClone(getNativeContext()));
    }

    public void setReadPaymentDescription(boolean read) {
        nativeSetReadPaymentDescription(nativeContext, read);
    }

    public boolean shouldReadPaymentDescription() {
        return nativeShouldReadPaymentDescription(nativeContext);
    }

    public void setReadRecipientName(boolean read) {
        nativeSetReadRecipientName(nativeContext, read);
    }

    public boolean shouldReadRecipientName() {
        return nativeShouldReadRecipientName(nativeContext);
    }
    /*
     *
     *       PARCELABLE INTERFACE
     *
     */

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each flag becomes one byte, 1 or 0; the reader counts only 1 as true.
        dest.writeByte(nativeShouldReadPaymentDescription(nativeContext) ? (byte)1 : 0);
        dest.writeByte(nativeShouldReadRecipientName(nativeContext) ? (byte)1 : 0);
    }

    /**
     * The first byte restores the payment description flag and the second the recipient name flag,
     * matching writeToParcel; reordering either method would swap the two flags.
     */
    private SlovenianSlipRecognizerSettings(Parcel parcel) {
        nativeContext = nativeConstruct();
        nativeSetReadPaymentDescription(nativeContext, parcel.readByte() == 1);
        nativeSetReadRecipientName(nativeContext, parcel.readByte() == 1);
    }

    /**
     * createFromParcel delegates to the private parcel constructor, so each unparceled instance
     * gets a fresh native object.
     */
    public static final Parcelable.Creator<SlovenianSlipRecognizerSettings> CREATOR = new Parcelable.Creator<SlovenianSlipRecognizerSettings>() {
        @Override
        public SlovenianSlipRecognizerSettings createFromParcel(Parcel in) {
            return new SlovenianSlipRecognizerSettings(in);
        }

        @Override
        public SlovenianSlipRecognizerSettings[] newArray(int size) {
            return new SlovenianSlipRecognizerSettings[size];
        }
    };

}
