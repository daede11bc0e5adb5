package com.microblink.recognizers.photopay.netherlands.slip;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.settings.RecognizerSettings;

/**
 * Settings for the Dutch slip recognizer.
 */
public class DutchSlipRecognizerSettings extends RecognizerSettings {
    private static native long nativeConstruct();
    private static native long nativeClone(long nativeContext);
    private static native float nativeGetOcrLineDetectionStartPercentage(long nativeContext);
    private static native void nativeSetOcrLineDetectionStartPercentage(long nativeContext, float value);
    private static native void nativeSetExtractRecipient(long nativeContext, boolean value);
    private static native boolean nativeShouldExtractRecipient(long nativeContext);

    /**
     * Constructs new recognizer settings.
     */
    public DutchSlipRecognizerSettings() {
        // Every getter and setter passes nativeContext to native code, so the native object must
        // exist before any of them is called.
        nativeContext = nativeConstruct();
    }

    private DutchSlipRecognizerSettings(long ptr) {
        super();
        nativeContext = ptr;
    }

    @Override
    public DutchSlipRecognizerSettings clone() {
        // Wraps a separate native object made by nativeClone, so setting a value on the copy does
        // not change this instance.
        return new DutchSlipRecognizerSettings(nativeClone(getNativeContext()));
    }

    /**
     * Returns percentage where the OCR line detection phase starts.
     */
    public float getOcrLineDetectionStartPercentage() {
        return nativeGetOcrLineDetectionStartPercentage(nativeContext);
    }

    /**
     * Determines where the OCR line detection phase starts.
     * @param percentage new percentage where the OCR line detection phase starts
     */
    public void setOcrLineDetectionStartPercentage(final float percentage) {
        nativeSetOcrLineDetectionStartPercentage(nativeContext, percentage);
    }


    /**
     * Instructs recognizer to extract recipient name
     */
    public void setExtractRecipientName(boolean shouldExtractRecipient) {
        nativeSetExtractRecipient(nativeContext, shouldExtractRecipient);
    }

    /**
     * Returns whether recipient name should be extracted
     */
    public boolean shouldExtractRecipientName() {
        return nativeShouldExtractRecipient(nativeContext);
    }
    /*
     *
     *       PARCELABLE INTERFACE
     *
     */

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The float is written first and the flag second. The Parcel constructor reads them back
        // in this same order, so both must change together.
        dest.writeFloat(nativeGetOcrLineDetectionStartPercentage(nativeContext));
        // The flag is stored as one byte: 1 for true, 0 for false.
        dest.writeByte(nativeShouldExtractRecipient(nativeContext) ? (byte) 1 : 0);
    }

    private DutchSlipRecognizerSettings(Parcel parcel) {
        // Builds a native object with default values, then replaces them with the values read from
        // the parcel.
        nativeContext = nativeConstruct();
        nativeSetOcrLineDetectionStartPercentage(nativeContext, parcel.readFloat());
        // Only a byte equal to 1 reads as true; any other value gives false.
        nativeSetExtractRecipient(nativeContext, parcel.readByte() == 1);
    }

    public static final Parcelable.Creator<DutchSlipRecognizerSettings> CREATOR = new Parcelable.Creator<DutchSlipRecognizerSettings>() {
        @Override
        public DutchSlipRecognizerSettings createFromParcel(Parcel in) {
            return new DutchSlipRecognizerSettings(in);
        }

        @Override
        public DutchSlipRecognizerSettings[] newArray(int size) {
            return new DutchSlipRecognizerSettings[size];
        }
    };
}
