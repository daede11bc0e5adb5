/*
 * Wraps a handle to a native settings object for the Belgian slip recognizer, kept in the
 * inherited nativeContext field. The only option, free-form reference extraction, is read and
 * written directly on the native object, so no Java field holds its value. The public constructor
 * and clone each take a new handle. Parceling writes nothing, and the creator builds default
 * settings.
 */
package com.microblink.recognizers.photopay.belgium.slip;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.settings.RecognizerSettings;

/** Settings for <code>BelgianSlipRecognizer</code>.
*
*/
public class BelgianSlipRecognizerSettings extends RecognizerSettings {

    /** 
    * Creates new settings.
    */
    public BelgianSlipRecognizerSettings() {
        super();
        // The handle from nativeConstruct replaces whatever the superclass constructor left in
        // nativeContext.
        nativeContext = nativeConstruct();
    }

    private native static long nativeConstruct();

    /** 
    * Should recognizer extract free form reference.
    * @return true if recognizer extracts free form reference
    */
    public boolean isFreeFormReferenceEnabled()
    {
        // The value comes straight from the native object behind nativeContext, so it reflects the
        // last setFreeFormReferenceEnabled call on this handle.
        return nativeIsFreeFormReferenceEnabled(nativeContext);
    }

    private native static boolean nativeIsFreeFormReferenceEnabled(long nativeContext);

    /**
    * Set to true to make recognizer extract free form reference.
    */
    public void setFreeFormReferenceEnabled(boolean enabled)
    {
        nativeSetFreeFormReferenceEnabled(nativeContext, enabled);
    }
    
    private native static void nativeSetFreeFormReferenceEnabled(long nativeContext, boolean enabled);

    /** 
    * {@inheritDoc} 
    */
    @Override
    public void writeToParcel(Parcel out, int flags) {
    }

    /**
     * {@link Parcelable.Creator} interface implementation for this class. 
     */
    public static final Parcelable.Creator<BelgianSlipRecognizerSettings> CREATOR = new Parcelable.Creator<BelgianSlipRecognizerSettings>() {

        @Override
        public BelgianSlipRecognizerSettings[] newArray(int size) {
            return new BelgianSlipRecognizerSettings[size];
        }
        
        @Override
        public BelgianSlipRecognizerSettings createFromParcel(Parcel source) {
            // The source is not read, so an instance rebuilt from a parcel has the defaults of a
            // new object, not the sender's free-form reference flag.
            return new BelgianSlipRecognizerSettings();
        }
    };

    /**
    * {@inheritDoc}
    */
    @Override
    public BelgianSlipRecognizerSettings clone() {
        // The option is copied natively by nativeClone; the private constructor only wraps the
        // returned handle.
        return new BelgianSlipRecognizerSettings(nativeClone(getNativeContext()));
    }

    private native static long nativeClone(long nativeContext);

    /**
     * Stores the given handle without calling nativeConstruct; only clone uses it.
     */
    private BelgianSlipRecognizerSettings(long objPointer)
    {
        this.nativeContext = objPointer;
    }
}
