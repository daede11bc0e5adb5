package com.microblink.recognizers.photopay.croatia.slip;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.settings.RecognizerSettings;

/** Settings for <code>CroatianSlipRecognizer</code>.
*
*/
public class CroatianSlipRecognizerSettings extends RecognizerSettings {

    /** 
    * Creates new settings.
    */
    public CroatianSlipRecognizerSettings() {
        super();

        // All getters, setters and writeToParcel pass nativeContext, so it must exist before any
        // of them runs.
        nativeContext = nativeConstruct();
    }
    
    private native static long nativeConstruct();

    /** 
    * Set to true to make recognizer accept and process datasanitized data from captured wedge field
    * @param useDataSanitization boolean flag which indicated whether to use datasanitization
    */
    public void setUseDataSanitization(boolean useDataSanitization) {
        // Stored only in the native settings; writeToParcel reads it back from there.
        nativeSetUseDataSanitization(nativeContext, useDataSanitization);
    }

    private native static void nativeSetUseDataSanitization(long nativeContext, boolean useDataSanitization);

    /** 
    * Should recognizer accept and process datasanitized data from captured wedge field
    * @return true if recognizer is allowed to use datasanitization
    */
    public boolean shouldUseDataSanitization() {
        return nativeShouldUseDataSanitization(nativeContext);
    }

    private native static boolean nativeShouldUseDataSanitization(long nativeContext);


    /** 
     * Set to true to make recognizer process payer name.
     * @param readPayerName boolean flag which indicated whether to process payer name
     */
    public void setReadPayerName(boolean readPayerName) {
        // Stored only in the native settings and carried across a parcel by writeToParcel.
        nativeSetReadPayerName(nativeContext, readPayerName);
    }

    private native static void nativeSetReadPayerName(long nativeContext, boolean readPayerName);

    /**
     * Should the recognizer process payer name
     * @return true if the recognizer is allowed to process payer name
     */
    public boolean shouldReadPayerName() {
        return nativeShouldReadPayerName(nativeContext);
    }

    private native static boolean nativeShouldReadPayerName(long nativeContext);

    /** 
     * Set to true to make recognizer process payment description.
     * @param readPaymentDescription boolean flag which indicated whether to process payment description
     */
    public void setReadPaymentDescription(boolean readPaymentDescription) {
        nativeSetReadPaymentDescription(nativeContext, readPaymentDescription);
    }

    private native static void nativeSetReadPaymentDescription(long nativeContext, boolean readPaymentDescription);

    /**
     * Should the recognizer process payment description
     * @return true if the recognizer is allowed to process payment description
     */
    public boolean shouldReadPaymentDescription() {
        return nativeShouldReadPaymentDescription(nativeContext);
    }

    private native static boolean nativeShouldReadPaymentDescription(long nativeContext);

    /**
    * {@inheritDoc}
    */
    @Override
    public CroatianSlipRecognizerSettings clone() {
        // The copy wraps the context returned by nativeClone, not this object's own context.
        return new CroatianSlipRecognizerSettings(nativeClone(getNativeContext()));
    }

    private native static long nativeClone(long nativeContext);

    private CroatianSlipRecognizerSettings(long objPointer)
    {
        // Takes the cloned context as is; nativeConstruct is skipped, so no second native object
        // is made.
        this.nativeContext = objPointer;
    }

    /**
     * Creates CroatianSlipRecognizerSettings from Parcel
     *
     * @param source Parcel to read from
     */
    private CroatianSlipRecognizerSettings(Parcel source) {
        // Bytes are read in the order writeToParcel writes them: sanitization, payer name, then
        // payment description. Reordering either side shifts every flag onto the wrong setting.
        super();

        // true if data sanitization is used, false otherwise
        boolean useSanitizedData = source.readByte() == 1;
        // The context is created before the first setter, because every setter takes it as its
        // handle.
        nativeContext = nativeConstruct();
        nativeSetUseDataSanitization(nativeContext, useSanitizedData);

        // Only a byte of exactly 1 reads as true; any other value gives false.
        boolean readPayerName = source.readByte() == 1;
        nativeSetReadPayerName(nativeContext, readPayerName);

        boolean readPaymentDescription = source.readByte() == 1;
        nativeSetReadPaymentDescription(nativeContext, readPaymentDescription);
    }

    /** 
    * {@inheritDoc} 
    */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Each flag becomes one byte value, 1 for true and 0 for false. The Parcel constructor
        // reads these three values back in this same order.
        if(nativeShouldUseDataSanitization(nativeContext)) {
            out.writeByte((byte) 1);
        } else {
            out.writeByte((byte) 0);
        }

        if(nativeShouldReadPayerName(nativeContext)) {
            out.writeByte((byte) 1);
        } else {
            out.writeByte((byte) 0);
        }

        if(nativeShouldReadPaymentDescription(nativeContext)) {
            out.writeByte((byte) 1);
        } else {
            out.writeByte((byte) 0);
        }
    }

    /**
     * {@link Parcelable.Creator} interface implementation for this class. 
     */
    public static final Parcelable.Creator<CroatianSlipRecognizerSettings> CREATOR = new Parcelable.Creator<CroatianSlipRecognizerSettings>() {

        @Override
        public CroatianSlipRecognizerSettings[] newArray(int size) {
            return new CroatianSlipRecognizerSettings[size];
        }
        
        @Override
        public CroatianSlipRecognizerSettings createFromParcel(Parcel source) {
            // Restores all three flags from the parcel instead of returning default settings.
            return new CroatianSlipRecognizerSettings(source);
        }

    };
}
