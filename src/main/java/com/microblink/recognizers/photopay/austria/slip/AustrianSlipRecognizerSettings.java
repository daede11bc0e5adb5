/*
 * Wraps a handle to a native settings object for the Austrian slip recognizer, kept in the
 * inherited nativeContext field. The public constructor and clone each take a new handle from the
 * native side. Parceling writes no data, and the creator rebuilds default settings through the
 * public constructor.
 */
package com.microblink.recognizers.photopay.austria.slip;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.settings.RecognizerSettings;

/** Settings for <code>AustrianSlipRecognizer</code>.
*
*/
public class AustrianSlipRecognizerSettings extends RecognizerSettings {
    /** 
    * Creates new settings.
    */
    public AustrianSlipRecognizerSettings()
    {
        super();
        // The handle from nativeConstruct replaces whatever the superclass constructor left in
        // nativeContext.
        nativeContext = nativeConstruct();
    }

    private native static long nativeConstruct();

    /**
    * {@inheritDoc}
    */
    @Override
    public AustrianSlipRecognizerSettings clone() {
        // The native copy is wrapped through the private constructor, so the clone keeps its own
        // handle instead of sharing this one.
        return new AustrianSlipRecognizerSettings(nativeClone(getNativeContext()));
    }

    private native static long nativeClone(long nativeContext);

    /**
     * Stores the given handle without calling nativeConstruct; only clone uses it.
     */
    private AustrianSlipRecognizerSettings(long objPointer)
    {
        this.nativeContext = objPointer;
    }

    /** 
    * {@inheritDoc}
    */
    @Override
    public void writeToParcel(Parcel out, int flags) {
    }

    /**
     * {@link Parcelable.Creator} interface implementation for this class. 
     */
    public static final Parcelable.Creator<AustrianSlipRecognizerSettings> CREATOR = new Parcelable.Creator<AustrianSlipRecognizerSettings>() {

        @Override
        public AustrianSlipRecognizerSettings[] newArray(int size) {
            return new AustrianSlipRecognizerSettings[size];
        }
        
        @Override
        public AustrianSlipRecognizerSettings createFromParcel(Parcel source) {
            // The parcel is not read, matching writeToParcel, which writes nothing.
            return new AustrianSlipRecognizerSettings();
        }
    };
}
