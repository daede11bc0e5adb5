package com.microblink.entities.recognizers.photopay.slovenia.slip;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.photopay.secured.NativeLibraryLoader;
import com.microblink.recognizers.BaseLegacyRecognizerWrapper;
import com.microblink.recognizers.photopay.slovenia.slip.SlovenianSlipRecognitionResult;
import com.microblink.recognizers.photopay.slovenia.slip.SlovenianSlipRecognizerSettings;

import java.math.BigDecimal;

/**
 * Recognizer that wraps the legacy Slovenian payment slip recognizer.
 */
public class SloveniaSlipRecognizer extends BaseLegacyRecognizerWrapper<SlovenianSlipRecognizerSettings, SloveniaSlipRecognizer.Result> {
    static {
        // Loaded at class initialisation, before any constructor can reach nativeConstruct.
        NativeLibraryLoader.loadLibrary();
    }

    /**
     * Creation of plain recognizer wrapper
     */
    private SloveniaSlipRecognizer(SlovenianSlipRecognizerSettings settings, long rawNativeContext) {
        // The result is bound to the result context of the same native handle that the superclass
        // receives.
        super(settings, new Result(Entity.nativeGetNativeResultContext(rawNativeContext)), rawNativeContext);
    }

    /**
     * Creates new instance of Slovenian slip recognizer with default settings
     */
    public SloveniaSlipRecognizer() {
        // Creates a default settings object, from which the native recognizer is then built.
        this(new SlovenianSlipRecognizerSettings());
    }

    /**
     * Creation of Slovenian slip recognizer
     */
    private SloveniaSlipRecognizer(SlovenianSlipRecognizerSettings settings) {
        // The native recognizer is built from the settings' native context, so the settings object
        // must exist before this call.
        this(settings, BaseLegacyRecognizerWrapper.nativeConstruct(settings.getNativeContext()));
    }

    /**
     * Method used for cloning of the recognizer
     *
     * @return cloned recognizer object
     */
    @Override
    public SloveniaSlipRecognizer clone() {
        // Settings are cloned first, and a new native recognizer is built from the cloned settings
        // rather than copied from this one's native state.
        final SlovenianSlipRecognizerSettings settingsClone = settings.clone();
        return new SloveniaSlipRecognizer(settingsClone, BaseLegacyRecognizerWrapper.nativeConstruct(settingsClone.getNativeContext()));
    }

    public void setReadPaymentDescription(final boolean readPaymentDescription) {
        // Writes only to the held settings object; the native recognizer is not rebuilt here.
        settings.setReadPaymentDescription(readPaymentDescription);
    }

    public void setReadRecipientName(final boolean readRecipientName) {
        settings.setReadRecipientName(readRecipientName);
    }

    public boolean shouldReadPaymentDescription() {
        return settings.shouldReadPaymentDescription();
    }

    public boolean shouldReadRecipientName() {
        return settings.shouldReadRecipientName();
    }

    /**
     * Creation of slip recognizer from parcel
     */
    private SloveniaSlipRecognizer(Parcel in, final SlovenianSlipRecognizerSettings settings, long rawNativeContext) {
        // In this superclass constructor the native handle comes first and the parcel last.
        super(rawNativeContext, settings, new Result(Entity.nativeGetNativeResultContext(rawNativeContext)), in);
    }

    /**
     * Implementation of recognition result for slip recognizer
     */
    public static final class Result extends BaseLegacyRecognizerWrapper.Result<SlovenianSlipRecognitionResult> {
        public static final Parcelable.Creator<SloveniaSlipRecognizer.Result> CREATOR = new ResultCreator();

        protected Result(long rawNativeContext) {
            super(rawNativeContext);
        }

        private Result(Parcel in) {
            // Starts with -1 as the handle and relies on readFromParcel to fill the result.
            super(-1L);
            readFromParcel(in);
        }

        /**
         * Amount on slip
         *
         * @return amount on slip, or 0 if there is no slip result
         */
        public final int getAmount() {
            // Each getter returns a default when there is no slip result: 0 for the amount, null
            // for every other field.
            return this.getSlipResult() != null ? this.getSlipResult().getAmount() : 0;
        }

        /**
         * The BIC (Bank Identification Code) of receiver's bank.
         *
         * @return BIC value
         */
        public final String getBIC() {
            return this.getSlipResult() != null ? this.getSlipResult().getBIC() : null;
        }

        /**
         * The Currency of payment, e.g. EUR, DKK, etc.
         *
         * @return Currency value
         */
        public final String getCurrency() {
            return this.getSlipResult() != null ? this.getSlipResult().getCurrency() : null;
        }

        /**
         * The IBAN (International Bank Account Number) of the recipient
         *
         * @return IBAN of recipient's account
         */
        public final String getIBAN() {
            return this.getSlipResult() != null ? this.getSlipResult().getIBAN() : null;
        }

        /**
         * BigDecimal value of parsed amount on slip
         *
         * @return BigDecimal value of parsed amount on slip
         */
        public final BigDecimal getParsedAmount() {
            return this.getSlipResult() != null ? this.getSlipResult().getParsedAmount() : null;
        }

        /**
         * Payment description scanned from slip
         *
         * @return Payment description
         */
        public final String getPaymentDescription() {
            return this.getSlipResult() != null ? this.getSlipResult().getPaymentDescription() : null;
        }

        /**
         * Recipient name scanned from slip
         *
         * @return Recipient name
         */
        public final String getRecipientName() {
            return this.getSlipResult() != null ? this.getSlipResult().getRecipientName() : null;
        }

        /**
         * The Reference Model Field value scanned from slip.
         *
         * @return Reference Model value
         */
        public final String getReferenceModel() {
            return this.getSlipResult() != null ? this.getSlipResult().getReferenceModel() : null;
        }

        /**
         * The Reference Number Field value scanned from slip.
         *
         * @return Reference Number value
         */
        public final String getReferenceNumber() {
            return this.getSlipResult() != null ? this.getSlipResult().getReferenceNumber() : null;
        }

        @Override
        public final BaseLegacyRecognizerWrapper.Result clone() {
            // Builds the copy from nativeCopy of this result's context; the declared return type
            // is the base wrapper result.
            return new Result(nativeCopy(getNativeContext()));
        }
    }

    /**
     * Creator for slip recognizer
     */
    public static final class RecognizerCreator implements Parcelable.Creator<SloveniaSlipRecognizer> {

        /**
         * Implementation of {@link android.os.Parcelable} interface, called by parcelable for instantiating
         * serialized objects.
         *
         * @param in
         *            {@link Parcel} containing serialized object data
         *
         * @return deserialized object of type {@link SloveniaSlipRecognizer}
         */
        @Override
        public final SloveniaSlipRecognizer createFromParcel(Parcel in) {
            // Settings are read from the parcel first and the native recognizer is built from
            // them; the constructor then reads the remaining parcel data.
            final SlovenianSlipRecognizerSettings settings = in.readParcelable(SlovenianSlipRecognizerSettings.class.getClassLoader());
            return new SloveniaSlipRecognizer(in, settings, BaseLegacyRecognizerWrapper.nativeConstruct(settings.getNativeContext()));
        }

        /**
         * Implementation of {@link android.os.Parcelable} interface, called by parcelable for instantiating
         * arrays of serialized objects.
         *
         * @param size
         *            size of the array
         *
         * @return created array with given size
         */
        @Override
        public final SloveniaSlipRecognizer[] newArray(int size) {
            return new SloveniaSlipRecognizer[size];
        }
    }

    /**
     * Field used when re-creating object in parcel.
     */
    public static final Parcelable.Creator<SloveniaSlipRecognizer> CREATOR = new RecognizerCreator();

    /**
     * Creator for slip recognizer result class
     */
    static final class ResultCreator implements Parcelable.Creator<Result> {

        /**
         * Private, so only code inside SloveniaSlipRecognizer can create it, as the Result CREATOR
         * does.
         */
        private ResultCreator() {}

        @Override
        public final Result createFromParcel(Parcel in) {
            // Goes through the private parcel constructor, which starts from a -1 handle.
            return new Result(in);
        }

        @Override
        public final Result[] newArray(int size) {
            return new Result[size];
        }
    }
}
