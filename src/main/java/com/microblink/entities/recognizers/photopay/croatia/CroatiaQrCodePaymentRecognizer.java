package com.microblink.entities.recognizers.photopay.croatia;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.photopay.secured.NativeLibraryLoader;
import com.microblink.results.date.DateResult;

/**
 * <p>
 * Recognizer capable of reading QR codes on Croatian payment slips.
 * </p>
 */
public final class CroatiaQrCodePaymentRecognizer extends Recognizer<CroatiaQrCodePaymentRecognizer.Result> {
	static {
		// Runs on class initialisation, so the native library is loaded before any native method
		// of this class can be called.
		NativeLibraryLoader.load();
	}

	/** Native method for setting the {@code slowerThoroughScan} property in native implementation */
	private native static void slowerThoroughScanNativeSet(long nativeContext, boolean slowerThoroughScan);

	/** Native method for getting the {@code slowerThoroughScan} property from native implementation */
	private native static boolean slowerThoroughScanNativeGet(long nativeContext);
	
	private native static long nativeConstruct();

	private native static long nativeCopy(long nativeContext);

	private native static void nativeDestruct(long nativeContext);

	private native static void nativeDeserialize(long nativeContext, byte[] serializedProperties);

	private native static byte[] nativeSerialize(long nativeContext);
	
	private native static void nativeConsumeResult(long nativeContext, long nativeResultContext);
	
	public CroatiaQrCodePaymentRecognizer() {
		// The native recognizer is created first; its handle is then passed to the private
		// constructor that wraps it.
		this(CroatiaQrCodePaymentRecognizer.nativeConstruct());
	}

	/**
	 * The Result is bound to the result context obtained from this recognizer's native context
	 * rather than to a separately constructed one.
	 */
	private CroatiaQrCodePaymentRecognizer(long nativeContext) {
		super(
				nativeContext,
				new Result(Entity.nativeGetNativeResultContext(nativeContext))
				);
	}

	/**
	 * Used only when restoring from a Parcel: the native object is freshly constructed and the
	 * superclass reads the saved state from the parcel into it.
	 */
	private CroatiaQrCodePaymentRecognizer(Parcel p, long nativeContext) {
		super(
				nativeContext,
				new Result(Entity.nativeGetNativeResultContext(nativeContext)),
				p
				);
	}

	@Override
	public final CroatiaQrCodePaymentRecognizer clone() {
		// The clone wraps the new context returned by nativeCopy and does not share this
		// instance's handle.
		return new CroatiaQrCodePaymentRecognizer(CroatiaQrCodePaymentRecognizer.nativeCopy(getNativeContext()));
	}

	@Override
	public final void deserialize(byte[] serializedProperties) {
		nativeDeserialize(getNativeContext(), serializedProperties);
	}

	@Override
	public final byte[] serialize() {
		return nativeSerialize(getNativeContext());
	}

	@Override
	public final void destruct(long nativeContext) {
		// Releases the handle it is given rather than getNativeContext(), so the base class
		// decides which context is freed.
		nativeDestruct(nativeContext);
	}

	@Override
	public final void consumeResultFrom(Entity other) {
		// Consuming from itself is a no-op.
		if (this == other) {
			return;
		}
		// Any other Entity type is rejected before the native call is reached.
		if (!(other instanceof CroatiaQrCodePaymentRecognizer)) {
			throw new IllegalArgumentException("Parameter type has to be CroatiaQrCodePaymentRecognizer");
		}
		// Passes the other recognizer's result context, not its recognizer context.
		nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
	}
	
	/**
	* Sets new value for "slower, but thorough scan".
 	* @param slowerThoroughScan Value to indicate whether slower but thorough scan is to be enabled.
 	*/
	public final void setSlowerThoroughScan(boolean slowerThoroughScan) {
		// The flag is stored only in the native object; there is no Java field, so
		// isSlowerThoroughScan reads it back from native code.
		slowerThoroughScanNativeSet(getNativeContext(), slowerThoroughScan);
	}

	/**
	 * Get the currently set value for "slower, but thorough scan."
	 * @return the currently set value for "slower, but thorough scan."
	 */
	public final boolean isSlowerThoroughScan() {
		return slowerThoroughScanNativeGet(getNativeContext());
	}


	/**
	 * Static "constructor" of CroatiaQrCodePaymentRecognizer loaded from Parcel. Needed by Android.
	 */
	public final static Parcelable.Creator<CroatiaQrCodePaymentRecognizer> CREATOR = new Parcelable.Creator<CroatiaQrCodePaymentRecognizer>() {
		@Override
		public CroatiaQrCodePaymentRecognizer createFromParcel(Parcel source) {
			// recreate CroatiaQrCodePaymentRecognizer from the given Parcel
			return new CroatiaQrCodePaymentRecognizer(source, CroatiaQrCodePaymentRecognizer.nativeConstruct());
		}

		@Override
		public CroatiaQrCodePaymentRecognizer[] newArray(int size) {
			return new CroatiaQrCodePaymentRecognizer[size];
		}
	};

	/**
	 * Result object for {@link CroatiaQrCodePaymentRecognizer}
	 *
	 */
	public static final class Result extends Recognizer.Result {
		private native static void nativeDestruct(long nativeContext);

		private native static void nativeDeserialize(long nativeContext, byte[] serializedProperties);

		private native static byte[] nativeSerialize(long nativeContext);

		private native static long nativeConstruct();

		private native static long nativeCopy(long nativeContext);

		/**
		 * Wraps an existing native result context and takes no ownership decision of its own;
		 * release goes through destruct.
		 */
		protected Result(long nativeContext) {
			super(nativeContext);
		}

		@Override
		public final String toString() {
			return "Croatia QrCodePayment Recognizer";
		}

		/**
		 * Get slip ID type.
		 * @return slip ID type
		 */
		public final CroatiaBarcodeSlipIdType getSlipId() {
			// The native int is used directly as an index into values(), so the enum declaration
			// order must match the native numbering. For example, 0 maps to the first constant,
			// and a value outside the range throws ArrayIndexOutOfBoundsException.
			return CroatiaBarcodeSlipIdType.values()[slipIdNativeGet(getNativeContext())];
		}

		private native static int slipIdNativeGet(long nativeContext);

		/**
		 * Get payment amount.
		 * @return payment amount.
		 */
		public final int getAmount() { return amountNativeGet(getNativeContext()); }
		private native static int amountNativeGet(long nativeContext);

		/**
		 * Get payment currency.
		 * @return Payment currency.
		 */
		public final String getCurrency() { return currencyNativeGet(getNativeContext()); }
		private native static String currencyNativeGet(long nativeContext);

		/**
		 * Get due date.
		 * @return Due date in the result object.
		 */
		public final DateResult getDueDate() { return dueDateNativeGet(getNativeContext()); }
		private native static DateResult dueDateNativeGet(long nativeContext);

		/**
		 * Get payment purpose code.
		 * @return payment purpose code.
		 */
		public final String getPurposeCode() { return purposeCodeNativeGet(getNativeContext()); }
		private native static String purposeCodeNativeGet(long nativeContext);

		/**
		 * Get payment description code.
		 * @return payment description code.
		 */
		public final String getPaymentDescriptionCode() { return paymentDescriptionCodeNativeGet(getNativeContext()); }
		private native static String paymentDescriptionCodeNativeGet(long nativeContext);

		/**
		 * Get payment description.
		 * @return payment description.
		 */
		public final String getPaymentDescription() { return paymentDescriptionNativeGet(getNativeContext()); }
		private native static String paymentDescriptionNativeGet(long nativeContext);

		/**
		 * Get payment bank code.
		 * @return payment bank code.
		 */
		public final String getBankCode() { return bankCodeNativeGet(getNativeContext()); }
		private native static String bankCodeNativeGet(long nativeContext);

		/**
		 * Get payment account number.
		 * @return payment account number.
		 */
		public final String getAccountNumber() { return accountNumberNativeGet(getNativeContext()); }
		private native static String accountNumberNativeGet(long nativeContext);

		/**
		 * Get payment reference model.
		 * @return payment reference model.
		 */
		public final String getReferenceModel() { return referenceModelNativeGet(getNativeContext()); }
		private native static String referenceModelNativeGet(long nativeContext);

		/**
		 * Get payment reference.
		 * @return payment reference.
		 */
		public final String getReference() { return referenceNativeGet(getNativeContext()); }
		private native static String referenceNativeGet(long nativeContext);

		/**
		 * Get payer bank code.
		 * @return payer bank code.
		 */
		public final String getPayerBankCode() { return payerBankCodeNativeGet(getNativeContext()); }
		private native static String payerBankCodeNativeGet(long nativeContext);

		/**
		 * Get payer account number.
		 * @return payer account number.
		 */
		public final String getPayerAccountNumber() { return payerAccountNumberNativeGet(getNativeContext()); }
		private native static String payerAccountNumberNativeGet(long nativeContext);

		/**
		 * Get payer IBAN.
		 * @return payer IBAN.
		 */
		public final String getPayerIban() { return payerIbanNativeGet(getNativeContext()); }
		private native static String payerIbanNativeGet(long nativeContext);

		/**
		 * Get payer reference model.
		 * @return payer reference model.
		 */
		public final String getPayerReferenceModel() { return payerReferenceModelNativeGet(getNativeContext()); }
		private native static String payerReferenceModelNativeGet(long nativeContext);

		/**
		 * Get payer reference.
		 * @return payer reference.
		 */
		public final String getPayerReference() { return payerReferenceNativeGet(getNativeContext()); }
		private native static String payerReferenceNativeGet(long nativeContext);

		/**
		 * Get recipient name.
		 * @return recipient name.
		 */
		public final String getRecipientName() { return recipientNameNativeGet(getNativeContext()); }
		private native static String recipientNameNativeGet(long nativeContext);

		/**
		 * Get recipient address.
		 * @return recipient address.
		 */
		public final String getRecipientAddress() { return recipientAddressNativeGet(getNativeContext()); }
		private native static String recipientAddressNativeGet(long nativeContext);

		/**
		 * Get detailed recipient address.
		 * @return detailed recipient address.
		 */
		public final String getRecipientDetailedAddress() { return recipientDetailedAddressNativeGet(getNativeContext()); }
		private native static String recipientDetailedAddressNativeGet(long nativeContext);

		/**
		 * Get payer name.
		 * @return payer name.
		 */
		public final String getPayerName() { return payerNameNativeGet(getNativeContext()); }
		private native static String payerNameNativeGet(long nativeContext);

		/**
		 * Get payer address.
		 * @return payer address.
		 */
		public final String getPayerAddress() { return payerAddressNativeGet(getNativeContext()); }
		private native static String payerAddressNativeGet(long nativeContext);

		/**
		 * Get detailed payer address.
		 * @return detailed payer address.
		 */
		public final String getPayerDetailedAddress() { return payerDetailedAddressNativeGet(getNativeContext()); }
		private native static String payerDetailedAddressNativeGet(long nativeContext);

		/**
		 * Get optional data.
		 * @return optional data.
		 */
		public final String getOptionalData() { return optionalDataNativeGet(getNativeContext()); }
		private native static String optionalDataNativeGet(long nativeContext);

		/**
		 * Get IBAN.
		 * @return IBAN.
		 */
		public final String getIban() { return ibanNativeGet(getNativeContext()); }
		private native static String ibanNativeGet(long nativeContext);

		/**
		 * Get the uncertainty of the result.
		 * @return The uncertainty of the result.
		 */
		public final boolean isUncertain() { return uncertainNativeGet(getNativeContext()); }
		/**
		 * Reported by native code as a flag alongside the fields; it does not clear or alter the
		 * other getters' values.
		 */
		private native static boolean uncertainNativeGet(long nativeContext);


		@Override
		public final Result clone() {
			// Like the recognizer's clone, this wraps a copied native context rather than sharing
			// this one.
			return new Result(Result.nativeCopy(getNativeContext()));
		}

		@Override
		public final void deserialize(byte[] serializedProperties) {
			nativeDeserialize(getNativeContext(), serializedProperties);
		}

		@Override
		public final byte[] serialize() {
			return nativeSerialize(getNativeContext());
		}

		@Override
		public final void destruct(long nativeContext) {
			nativeDestruct(nativeContext);
		}

		public final static Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
			@Override
			public Result createFromParcel(Parcel source) {
				// The native result must exist before readFromParcel, because the parcelled state
				// is restored into that context.
				Result result = new Result(nativeConstruct());
				result.readFromParcel(source);
				return result;
			}

			@Override
			public Result[] newArray(int size) {
				return new Result[size];
			}
		};
	}
}
