/*
 * Wraps a native recognizer that reads payment data from Czech QR codes. Each instance holds a
 * native context handle that every call passes to a static native method. A handle comes from
 * nativeConstruct for a new or parcel-restored recognizer, or from nativeCopy for a clone. From
 * that handle the constructor gets the native result context and wraps it in a nested Result.
 * Result's getters read fields from that result context on each call, and two of them convert the
 * values through PhotoPayUtils and BankAccountFactory. Byte-array serialize and deserialize, and
 * destruct, also go straight to native code.
 */
package com.microblink.entities.recognizers.photopay.czechia.qr;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.photopay.BankAccountFactory;
import com.microblink.entities.recognizers.photopay.IbanBicAccount;
import com.microblink.entities.recognizers.photopay.PhotoPayUtils;
import com.microblink.photopay.secured.NativeLibraryLoader;
import com.microblink.results.date.DateResult;

import java.math.BigDecimal;
import java.util.List;

/**
 * This recognizer extracts the payment information from a Czech QR code.
 */
public final class CzechiaQrCodeRecognizer extends Recognizer<CzechiaQrCodeRecognizer.Result> {

    static {
        // This runs once when the class initializes, before any constructor or static member is
        // used. That way the native library is loaded before the first native method below is
        // called.
        NativeLibraryLoader.load();
    }

    /**
     * Public no-argument constructor.
     */
    public CzechiaQrCodeRecognizer() {
        // Creates a fresh native recognizer and passes its handle to the handle-wrapping
        // constructor, so both public creation paths build their Result the same way.
        this(nativeConstruct());
    }

    /**
     * Private constructor wrapping an existing native context.
     */
    private CzechiaQrCodeRecognizer(long nativeContext) {
        // The Result is built from the result context obtained from this native context, so a
        // valid recognizer context must exist before the Result is created.
        super(nativeContext, new CzechiaQrCodeRecognizer.Result(nativeGetNativeResultContext(nativeContext)));
    }

    /**
     * Private (Parcel) constructor called from Android's Parcel mechanism.
     */
    private CzechiaQrCodeRecognizer(Parcel parcel, long nativeContext) {
        // Only CREATOR calls this, always with a newly constructed native context rather than a
        // copied one, together with the parcel being read.
        super(nativeContext, new CzechiaQrCodeRecognizer.Result(nativeGetNativeResultContext(nativeContext)), parcel);
    }

    // Native methods below.

    private static native void nativeConsumeResult(long nativeContext, long nativeResultContext);

    private static native long nativeConstruct();

    /**
     * Returns a new handle holding a copy of the given recognizer's native state; clone relies on
     * it.
     */
    private static native long nativeCopy(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] serializedData);

    /**
     * Called through destruct with the handle given as an argument, not the one from
     * getNativeContext.
     */
    private static native void nativeDestruct(long nativeContext);

    /**
     * The thorough-scan flag lives only in native state; no Java field caches it, so every read
     * and write goes through these two methods.
     */
    private static native boolean slowerThoroughScanNativeGet(long nativeContext);

    private static native void slowerThoroughScanNativeSet(long nativeContext, boolean value);

    public static final Parcelable.Creator<CzechiaQrCodeRecognizer> CREATOR = new Parcelable.Creator<CzechiaQrCodeRecognizer>() {
        @Override
        public CzechiaQrCodeRecognizer createFromParcel(Parcel parcel) {
            // Builds a new native context first, then hands it and the parcel to the parcel
            // constructor.
            return new CzechiaQrCodeRecognizer(parcel, nativeConstruct());
        }

        @Override
        public CzechiaQrCodeRecognizer[] newArray(int size) {
            return new CzechiaQrCodeRecognizer[size];
        }
    };

    @Override
    public final void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    @Override
    public final byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    @Override
    public final CzechiaQrCodeRecognizer clone() {
        // The clone gets its own handle from nativeCopy and a new Result made from that handle's
        // result context, instead of reusing this recognizer's Result.
        return new CzechiaQrCodeRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public final void deserialize(byte[] data) {
        // Writes the given bytes into the existing native context instead of creating a new
        // recognizer.
        nativeDeserialize(getNativeContext(), data);
    }

    /**
     * Gets whether this recognizer uses the slower, more thorough scan.
     *
     * @return whether the slower thorough scan is enabled
     */
    public final boolean isSlowerThoroughScan() {
        // The flag is queried from native code on every call.
        return slowerThoroughScanNativeGet(getNativeContext());
    }

    @Override
    public final void consumeResultFrom(Entity entity) {
        // Consuming from itself returns early, so the native call never gets this recognizer's own
        // result context as both target and source.
        if (this == entity) {
            return;
        }
        if (entity instanceof CzechiaQrCodeRecognizer) {
            // Passes the other recognizer's result context, not its recognizer context, into this
            // recognizer's native state.
            nativeConsumeResult(getNativeContext(), entity.getResult().getNativeContext());
        } else {
            // Any other Entity type lands here, and so does a null argument, because null fails
            // the instanceof test; both throw IllegalArgumentException.
            throw new IllegalArgumentException("Parameter type has to be CzechiaQrCodeRecognizer");
        }
    }

    /**
     * Sets whether this recognizer uses the slower, more thorough scan.
     *
     * @param slowerThoroughScan        new value for slowerThoroughScan
     */
    public final void setSlowerThoroughScan(boolean slowerThoroughScan) {
        slowerThoroughScanNativeSet(getNativeContext(), slowerThoroughScan);
    }

    /**
     * Result of Czech QR Code recognizer.
     */
    public final static class Result extends Recognizer.Result {

        /**
         * Constructor wrapping an existing native result context.
         */
        protected Result(long resultContext) {
            super(resultContext);
        }

        @Override
        public final CzechiaQrCodeRecognizer.Result clone() {
            // This uses Result's own nativeCopy on the result context, not the recognizer's
            // nativeCopy.
            return new CzechiaQrCodeRecognizer.Result(nativeCopy(getNativeContext()));
        }

        native static private long nativeCopy(long nativeContext);

        public static final Parcelable.Creator<CzechiaQrCodeRecognizer.Result> CREATOR = new Parcelable.Creator<CzechiaQrCodeRecognizer.Result>() {
            @Override
            public CzechiaQrCodeRecognizer.Result createFromParcel(Parcel parcel) {
                // Inside Result, nativeConstruct resolves to Result's own static method declared
                // below, so this creates a new native result context, not a recognizer.
                // readFromParcel is then applied to that context.
                CzechiaQrCodeRecognizer.Result result = new CzechiaQrCodeRecognizer.Result(nativeConstruct());
                result.readFromParcel(parcel);
                return result;
            }

            @Override
            public CzechiaQrCodeRecognizer.Result[] newArray(int size) {
                return new CzechiaQrCodeRecognizer.Result[size];
            }
        };

        @Override
        public final byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        public final void deserialize(byte[] data) {
            nativeDeserialize(getNativeContext(), data);
        }

        @Override
        public final void destruct(long nativeContext) {
            // The handle to release arrives as a parameter, matching the recognizer's destruct.
            nativeDestruct(nativeContext);
        }

        @Override
        public final String toString() {
            // Returns a constant label whatever fields were recognized.
            return "Czech QR code";
        }

        /**
         * Gets the currency.
         */
        public final String getCurrency() {
            return currencyNativeGet(getNativeContext());
        }

        /**
         * Gets transformed amount to be paid.
         * This method is equivalent to calling {@link PhotoPayUtils#parseAmount(int)} with amount obtained from
         * {@link CzechiaQrCodeRecognizer.Result#getAmount()} method.
         */
        public final BigDecimal getParsedAmount() {
            // Calls getAmount again, so the integer amount from the native result is the only
            // input to the conversion.
            return PhotoPayUtils.parseAmount(getAmount());
        }

        /**
         * Gets the amount to be paid.
         */
        public final int getAmount() {
            return amountNativeGet(getNativeContext());
        }

        /**
         * Gets the default {@link IbanBicAccount} of the recipient, chosen from the available accounts.
         */
        public final IbanBicAccount getAccount() {
            // Builds a new account list on every call and lets PhotoPayUtils choose the default
            // from it, so the result depends entirely on what getAvailableAccounts returns.
            return PhotoPayUtils.getDefaultAccount(getAvailableAccounts());
        }

        /**
         * Gets the {@link IbanBicAccount}s for recipient.
         */
        public final List<IbanBicAccount> getAvailableAccounts() {
            // The native getter returns a two-dimensional string array, and BankAccountFactory
            // turns it into IbanBicAccount objects; a new list is made each call.
            return BankAccountFactory.createIbanBicAccounts(availableAccountsNativeGet(getNativeContext()));
        }

        /**
         * Gets the recipient's name.
         */
        public final String getRecipientName() {
            return recipientNameNativeGet(getNativeContext());
        }

        /**
         * Gets payment reference.
         */
        public final String getReference() {
            return referenceNativeGet(getNativeContext());
        }

        /**
         * Gets payment description.
         */
        public final String getPaymentDescription() {
            return paymentDescriptionNativeGet(getNativeContext());
        }

        /**
         * Gets the variable symbol.
         */
        public final String getVariableSymbol() {
            return variableSymbolNativeGet(getNativeContext());
        }

        /**
         * Gets the specific symbol.
         */
        public final String getSpecificSymbol() {
            return specificSymbolNativeGet(getNativeContext());
        }

        /**
         * Gets the constant symbol.
         */
        public final String getConstantSymbol() {
            return constantSymbolNativeGet(getNativeContext());
        }

        /**
         * Gets payment type.
         */
        public final String getPaymentType() {
            return paymentTypeNativeGet(getNativeContext());
        }

        /**
         * Gets Czech QR version.
         *
         * @return Version number.
         */
        public final String getFormVersion() {
            return formVersionNativeGet(getNativeContext());
        }

        /**
         * Gets the due date.
         *
         * @return Due date, stored in {@link DateResult} object.
         */
        public final DateResult getDueDate() {
            // The native getter builds the DateResult directly, with no conversion in Java.
            return dueDateNativeGet(getNativeContext());
        }

        native private static String currencyNativeGet(long nativeContext);

        native private static int amountNativeGet(long nativeContext);

        /**
         * This is the only native getter whose output is post-processed in Java, through
         * BankAccountFactory.
         */
        native private static String[][] availableAccountsNativeGet(long nativeContext);

        native private static String recipientNameNativeGet(long nativeContext);

        native private static String referenceNativeGet(long nativeContext);

        native private static String paymentDescriptionNativeGet(long nativeContext);

        native private static String variableSymbolNativeGet(long nativeContext);

        native private static String specificSymbolNativeGet(long nativeContext);

        native private static String constantSymbolNativeGet(long nativeContext);

        native private static String paymentTypeNativeGet(long nativeContext);

        native private static String formVersionNativeGet(long nativeContext);

        native private static DateResult dueDateNativeGet(long nativeContext);

        native private static byte[] nativeSerialize(long nativeContext);

        /**
         * Creates an empty native result context; it is used only by Result.CREATOR and is
         * separate from the recognizer's nativeConstruct.
         */
        native private static long nativeConstruct();

        native private static void nativeDeserialize(long nativeContext, byte[] serializedData);

        native private static void nativeDestruct(long nativeContext);
    }
}
