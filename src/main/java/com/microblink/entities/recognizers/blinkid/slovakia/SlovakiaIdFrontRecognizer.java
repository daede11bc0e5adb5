/*
 * Wraps a native document recognizer for the front side of an ID card, with every setting kept on
 * the native side rather than in Java fields. Each getter or setter passes the handle from
 * getNativeContext() to a static native get/set pair, so a read always reports what the native
 * object currently holds. The nested Result is bound to the native result context of the same
 * handle when the recognizer is constructed, and its getters also read straight from native
 * memory. The static initializer loads the native library before CREATOR exists, so no native
 * method can run before loading. Instances come from the public constructor, from clone(), or from
 * a Parcel through CREATOR.
 */
package com.microblink.entities.recognizers.blinkid.slovakia;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.SignatureImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.DpiOptionsUtils;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.FaceImageDpiOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.FullDocumentImageDpiOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.SignatureImageDpiOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeFaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeFullDocumentImagesOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeSignatureImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.FullDocumentImageExtensionOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.ImageExtensionFactors;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedFaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedFullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedSignatureImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.SignatureImageResult;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;
import com.microblink.photopay.secured.NativeLibraryLoader;
import com.microblink.results.date.DateResult;

/**
 * The class implements several image option interfaces, and each of their methods is answered by
 * its own native pair rather than by shared Java code.
 */
@Deprecated
public final class SlovakiaIdFrontRecognizer extends Recognizer<SlovakiaIdFrontRecognizer.Result> implements GlareDetectorOptions, FaceImageOptions, FaceImageDpiOptions, EncodeFaceImageOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions, SignatureImageOptions, SignatureImageDpiOptions, EncodeSignatureImageOptions {
   /**
    * Assigned in the static initializer after the native library is loaded, because
    * createFromParcel calls nativeConstruct().
    */
   public static final Parcelable.Creator<SlovakiaIdFrontRecognizer> CREATOR;

   /**
    * Every native setting pair takes the recognizer's native handle as its first argument and
    * keeps no Java copy of the value, so settings made here also appear in serialize() output and
    * in clone() copies made through nativeCopy.
    */
   private static native void detectGlareNativeSet(long nativeContext, boolean enabled);

   private static native boolean detectGlareNativeGet(long nativeContext);

   private static native void returnFaceImageNativeSet(long nativeContext, boolean enabled);

   private static native boolean returnFaceImageNativeGet(long nativeContext);

   private static native void faceImageDpiNativeSet(long nativeContext, int dpi);

   private static native int faceImageDpiNativeGet(long nativeContext);

   private static native void encodeFaceImageNativeSet(long nativeContext, boolean enabled);

   private static native boolean encodeFaceImageNativeGet(long nativeContext);

   private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean enabled);

   private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

   private static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

   private static native int fullDocumentImageDpiNativeGet(long nativeContext);

   private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

   private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

   private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean enabled);

   private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

   private static native void returnSignatureImageNativeSet(long nativeContext, boolean enabled);

   private static native boolean returnSignatureImageNativeGet(long nativeContext);

   private static native void signatureImageDpiNativeSet(long nativeContext, int dpi);

   private static native int signatureImageDpiNativeGet(long nativeContext);

   private static native void encodeSignatureImageNativeSet(long nativeContext, boolean enabled);

   private static native boolean encodeSignatureImageNativeGet(long nativeContext);

   private static native void extractDocumentNumberNativeSet(long nativeContext, boolean enabled);

   private static native boolean extractDocumentNumberNativeGet(long nativeContext);

   private static native void extractDateOfBirthNativeSet(long nativeContext, boolean enabled);

   private static native boolean extractDateOfBirthNativeGet(long nativeContext);

   private static native void extractDateOfExpiryNativeSet(long nativeContext, boolean enabled);

   private static native boolean extractDateOfExpiryNativeGet(long nativeContext);

   private static native void extractLastNameNativeSet(long nativeContext, boolean enabled);

   private static native boolean extractLastNameNativeGet(long nativeContext);

   private static native void extractFirstNameNativeSet(long nativeContext, boolean enabled);

   private static native boolean extractFirstNameNativeGet(long nativeContext);

   private static native void extractDateOfIssueNativeSet(long nativeContext, boolean enabled);

   private static native boolean extractDateOfIssueNativeGet(long nativeContext);

   private static native void extractSexNativeSet(long nativeContext, boolean enabled);

   private static native boolean extractSexNativeGet(long nativeContext);

   private static native void extractIssuedByNativeSet(long nativeContext, boolean enabled);

   private static native boolean extractIssuedByNativeGet(long nativeContext);

   private static native void extractNationalityNativeSet(long nativeContext, boolean enabled);

   private static native boolean extractNationalityNativeGet(long nativeContext);

   @Override
   public final boolean shouldDetectGlare() {
      // Read anew on every call, so a value set through deserialize() or on the native side is
      // seen at once.
      return detectGlareNativeGet(this.getNativeContext());
   }

   @Override
   public final void setDetectGlare(boolean enabled) {
      detectGlareNativeSet(this.getNativeContext(), enabled);
   }

   @Override
   public final boolean shouldReturnFaceImage() {
      return returnFaceImageNativeGet(this.getNativeContext());
   }

   @Override
   public final void setReturnFaceImage(boolean enabled) {
      returnFaceImageNativeSet(this.getNativeContext(), enabled);
   }

   @Override
   public final boolean shouldEncodeFaceImage() {
      return encodeFaceImageNativeGet(this.getNativeContext());
   }

   @Override
   public final void setEncodeFaceImage(boolean enabled) {
      encodeFaceImageNativeSet(this.getNativeContext(), enabled);
   }

   @Override
   public final boolean shouldReturnFullDocumentImage() {
      return returnFullDocumentImageNativeGet(this.getNativeContext());
   }

   @Override
   public final void setReturnFullDocumentImage(boolean enabled) {
      returnFullDocumentImageNativeSet(this.getNativeContext(), enabled);
   }

   @Override
   public final boolean shouldEncodeFullDocumentImage() {
      return encodeFullDocumentImageNativeGet(this.getNativeContext());
   }

   @Override
   public final void setEncodeFullDocumentImage(boolean enabled) {
      encodeFullDocumentImageNativeSet(this.getNativeContext(), enabled);
   }

   @Override
   public final boolean shouldReturnSignatureImage() {
      return returnSignatureImageNativeGet(this.getNativeContext());
   }

   @Override
   public final void setReturnSignatureImage(boolean enabled) {
      returnSignatureImageNativeSet(this.getNativeContext(), enabled);
   }

   @Override
   public final boolean shouldEncodeSignatureImage() {
      return encodeSignatureImageNativeGet(this.getNativeContext());
   }

   @Override
   public final void setEncodeSignatureImage(boolean enabled) {
      encodeSignatureImageNativeSet(this.getNativeContext(), enabled);
   }

   @Override
   public final int getFaceImageDpi() {
      return faceImageDpiNativeGet(this.getNativeContext());
   }

   @Override
   public final void setFaceImageDpi(int dpi) {
      // The range check runs before the native setter, so a value the helper rejects never reaches
      // the native object.
      DpiOptionsUtils.checkDpiRange(dpi);
      faceImageDpiNativeSet(this.getNativeContext(), dpi);
   }

   @Override
   public final int getFullDocumentImageDpi() {
      return fullDocumentImageDpiNativeGet(this.getNativeContext());
   }

   @Override
   public final void setFullDocumentImageDpi(int dpi) {
      // Same order as the face DPI setter: validate first, then store natively.
      DpiOptionsUtils.checkDpiRange(dpi);
      fullDocumentImageDpiNativeSet(this.getNativeContext(), dpi);
   }

   @Override
   public final int getSignatureImageDpi() {
      return signatureImageDpiNativeGet(this.getNativeContext());
   }

   @Override
   public final void setSignatureImageDpi(int dpi) {
      // Same validate-then-store order as the other DPI setters.
      DpiOptionsUtils.checkDpiRange(dpi);
      signatureImageDpiNativeSet(this.getNativeContext(), dpi);
   }

   @Override
   public final void setFullDocumentImageExtensionFactors(ImageExtensionFactors factors) {
      // The factors cross the native boundary as a float array; a null argument throws
      // NullPointerException here, before any native call.
      fullDocumentImageExtensionFactorsNativeSet(this.getNativeContext(), factors.serializeToArray());
   }

   @Override
   public final ImageExtensionFactors getFullDocumentImageExtensionFactors() {
      // Builds a new ImageExtensionFactors from the array the native getter returns on this call,
      // so the result reflects the native state at call time.
      return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(this.getNativeContext()));
   }

   /**
    * The field extraction toggles below are plain native pairs with no Java-side checks, and the
    * values read come back from the Result getters of the same name.
    */
   public final boolean shouldExtractDocumentNumber() {
      return extractDocumentNumberNativeGet(this.getNativeContext());
   }

   public final void setExtractDocumentNumber(boolean enabled) {
      extractDocumentNumberNativeSet(this.getNativeContext(), enabled);
   }

   public final boolean shouldExtractDateOfBirth() {
      return extractDateOfBirthNativeGet(this.getNativeContext());
   }

   public final void setExtractDateOfBirth(boolean enabled) {
      extractDateOfBirthNativeSet(this.getNativeContext(), enabled);
   }

   public final boolean shouldExtractDateOfExpiry() {
      return extractDateOfExpiryNativeGet(this.getNativeContext());
   }

   public final void setExtractDateOfExpiry(boolean enabled) {
      extractDateOfExpiryNativeSet(this.getNativeContext(), enabled);
   }

   public final boolean shouldExtractLastName() {
      return extractLastNameNativeGet(this.getNativeContext());
   }

   public final void setExtractLastName(boolean enabled) {
      extractLastNameNativeSet(this.getNativeContext(), enabled);
   }

   public final boolean shouldExtractFirstName() {
      return extractFirstNameNativeGet(this.getNativeContext());
   }

   public final void setExtractFirstName(boolean enabled) {
      extractFirstNameNativeSet(this.getNativeContext(), enabled);
   }

   public final boolean shouldExtractDateOfIssue() {
      return extractDateOfIssueNativeGet(this.getNativeContext());
   }

   public final void setExtractDateOfIssue(boolean enabled) {
      extractDateOfIssueNativeSet(this.getNativeContext(), enabled);
   }

   public final boolean shouldExtractSex() {
      return extractSexNativeGet(this.getNativeContext());
   }

   public final void setExtractSex(boolean enabled) {
      extractSexNativeSet(this.getNativeContext(), enabled);
   }

   public final boolean shouldExtractIssuedBy() {
      return extractIssuedByNativeGet(this.getNativeContext());
   }

   public final void setExtractIssuedBy(boolean enabled) {
      extractIssuedByNativeSet(this.getNativeContext(), enabled);
   }

   public final boolean shouldExtractNationality() {
      return extractNationalityNativeGet(this.getNativeContext());
   }

   public final void setExtractNationality(boolean enabled) {
      extractNationalityNativeSet(this.getNativeContext(), enabled);
   }

   /**
    * Takes two handles: this recognizer's native context and the other entity's result context.
    */
   private static native void nativeConsumeResult(long nativeContext, long resultContext);

   @Override
   public final void consumeResultFrom(Entity entity) {
      // Consuming from itself is skipped, so passing this has no effect.
      if (this != entity) {
         // A null argument also fails this instanceof test and so ends in
         // IllegalArgumentException, not NullPointerException.
         if (entity instanceof SlovakiaIdFrontRecognizer) {
            // Passes the other entity's result handle, not its recognizer handle, so only its
            // result state is involved.
            nativeConsumeResult(this.getNativeContext(), entity.getResult().getNativeContext());
         } else {
            throw new IllegalArgumentException("Parameter type has to be SlovakiaIdFrontRecognizer");
         }
      }
   }

   private static native long nativeCopy(long nativeContext);

   @Override
   public final SlovakiaIdFrontRecognizer clone() {
      // Does not use Object.clone(): the native object is copied, and the private constructor
      // wraps that new handle with its own Result bound to the copy's result context.
      return new SlovakiaIdFrontRecognizer(nativeCopy(this.getNativeContext()));
   }

   @Override
   public final byte[] serialize() {
      // Returns the native byte form; deserialize() takes the same form back.
      return nativeSerialize(this.getNativeContext());
   }

   private static native void nativeDeserialize(long nativeContext, byte[] data);

   @Override
   public final void deserialize(byte[] data) {
      // Writes the bytes into this instance's existing native object and does not create a new
      // object.
      nativeDeserialize(this.getNativeContext(), data);
   }

   /**
    * The Result is built from the result context of the same native handle, so reading a result
    * always shows this recognizer's current native state.
    */
   private SlovakiaIdFrontRecognizer(long nativeContext) {
      super(nativeContext, new SlovakiaIdFrontRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)));
   }

   /**
    * Used only by CREATOR, which constructs a fresh native object first; the parcel is then handed
    * to the super constructor along with that handle.
    */
   private SlovakiaIdFrontRecognizer(Parcel parcel, long nativeContext) {
      super(nativeContext, new SlovakiaIdFrontRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
   }

   public SlovakiaIdFrontRecognizer() {
      // Every public instance starts with a newly allocated native object.
      this(nativeConstruct());
   }

   private static native long nativeConstruct();

   private static native void nativeDestruct(long nativeContext);

   @Override
   public final void destruct(long nativeContext) {
      nativeDestruct(nativeContext);
   }

   private static native byte[] nativeSerialize(long nativeContext);

   static {
      // the native library must be loaded before any native method is called
      NativeLibraryLoader.loadLibrary();
      CREATOR = new Parcelable.Creator<SlovakiaIdFrontRecognizer>() {
         public SlovakiaIdFrontRecognizer createFromParcel(Parcel parcel) {
            // nativeConstruct() runs before the constructor, so the native object exists when the
            // parcel is handed on.
            return new SlovakiaIdFrontRecognizer(parcel, SlovakiaIdFrontRecognizer.nativeConstruct());
         }

         public SlovakiaIdFrontRecognizer[] newArray(int size) {
            // The array's elements start as null; no recognizers are created here.
            return new SlovakiaIdFrontRecognizer[size];
         }
      };
   }

   /**
    * Holds no Java fields; every getter reads from the native result context given to the
    * constructor.
    */
   public static final class Result extends com.microblink.entities.recognizers.Recognizer.Result implements FaceImageResult, EncodedFaceImageResult, FullDocumentImageResult, EncodedFullDocumentImageResult, SignatureImageResult, EncodedSignatureImageResult {
      public static final Parcelable.Creator<SlovakiaIdFrontRecognizer.Result> CREATOR = new Parcelable.Creator<SlovakiaIdFrontRecognizer.Result>() {
         public SlovakiaIdFrontRecognizer.Result createFromParcel(Parcel parcel) {
            // Unlike the recognizer's CREATOR, which passes the parcel to the super constructor,
            // this one first builds an empty native result and then fills it with readFromParcel.
            SlovakiaIdFrontRecognizer.Result result = new SlovakiaIdFrontRecognizer.Result(SlovakiaIdFrontRecognizer.Result.nativeConstruct());
            result.readFromParcel(parcel);
            return result;
         }

         public SlovakiaIdFrontRecognizer.Result[] newArray(int size) {
            return new SlovakiaIdFrontRecognizer.Result[size];
         }
      };

      private static native long nativeConstruct();

      private static native void nativeDestruct(long nativeContext);

      @Override
      public final void destruct(long nativeContext) {
         // Destroys the result's native object through its own native pair, separate from the
         // recognizer's nativeDestruct.
         nativeDestruct(nativeContext);
      }

      private static native long nativeCopy(long nativeContext);

      @Override
      public final SlovakiaIdFrontRecognizer.Result clone() {
         // The copy gets its own native result handle, so later changes to either result do not
         // pass through Java to the other.
         return new SlovakiaIdFrontRecognizer.Result(nativeCopy(this.getNativeContext()));
      }

      private static native byte[] nativeSerialize(long nativeContext);

      @Override
      public final byte[] serialize() {
         // Uses the result's own native serializer, not the recognizer's, so the bytes hold result
         // data only.
         return nativeSerialize(this.getNativeContext());
      }

      private static native void nativeDeserialize(long nativeContext, byte[] data);

      @Override
      public final void deserialize(byte[] data) {
         // Overwrites the data of this result's existing native object in place.
         nativeDeserialize(this.getNativeContext(), data);
      }

      private static native long faceImageNativeGet(long nativeContext);

      @Override
      public final Image getFaceImage() {
         // A zero handle means the native side holds no face image.
         long imageContext = faceImageNativeGet(this.getNativeContext());
         // Returns null when there is no image; otherwise wraps the native image handle in an
         // Image, passing this result along.
         return imageContext != 0L ? ImageBuilder.buildImageFromNativeContext(imageContext, true, this) : null;
      }

      private static native byte[] encodedFaceImageNativeGet(long nativeContext);

      @Override
      public final byte[] getEncodedFaceImage() {
         // The bytes come straight from the native getter without a Java-side check or conversion.
         return encodedFaceImageNativeGet(this.getNativeContext());
      }

      private static native long fullDocumentImageNativeGet(long nativeContext);

      @Override
      public final Image getFullDocumentImage() {
         long imageContext = fullDocumentImageNativeGet(this.getNativeContext());
         // Same zero-means-absent rule as getFaceImage(): a zero handle gives null.
         return imageContext != 0L ? ImageBuilder.buildImageFromNativeContext(imageContext, true, this) : null;
      }

      private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

      @Override
      public final byte[] getEncodedFullDocumentImage() {
         // Passed through from native as-is, like the other encoded images.
         return encodedFullDocumentImageNativeGet(this.getNativeContext());
      }

      private static native long signatureImageNativeGet(long nativeContext);

      @Override
      public final Image getSignatureImage() {
         long imageContext = signatureImageNativeGet(this.getNativeContext());
         // Same zero-means-absent rule as the other image getters.
         return imageContext != 0L ? ImageBuilder.buildImageFromNativeContext(imageContext, true, this) : null;
      }

      private static native byte[] encodedSignatureImageNativeGet(long nativeContext);

      @Override
      public final byte[] getEncodedSignatureImage() {
         return encodedSignatureImageNativeGet(this.getNativeContext());
      }

      private static native String documentNumberNativeGet(long nativeContext);

      /**
       * Like every text and date getter here, this asks the native result each time, so values
       * change once the result is refilled by recognition, deserialize() or consumeResultFrom().
       */
      public final String getDocumentNumber() {
         return documentNumberNativeGet(this.getNativeContext());
      }

      private static native DateResult dateOfBirthNativeGet(long nativeContext);

      public final DateResult getDateOfBirth() {
         // Returned as a DateResult object built on the native side.
         return dateOfBirthNativeGet(this.getNativeContext());
      }

      private static native DateResult dateOfExpiryNativeGet(long nativeContext);

      public final DateResult getDateOfExpiry() {
         return dateOfExpiryNativeGet(this.getNativeContext());
      }

      private static native String personalNumberNativeGet(long nativeContext);

      public final String getPersonalNumber() {
         // Has no matching extract toggle among the recognizer's settings shown here; it is read
         // like the other fields.
         return personalNumberNativeGet(this.getNativeContext());
      }

      private static native String sexNativeGet(long nativeContext);

      public final String getSex() {
         return sexNativeGet(this.getNativeContext());
      }

      private static native DateResult dateOfIssueNativeGet(long nativeContext);

      public final DateResult getDateOfIssue() {
         return dateOfIssueNativeGet(this.getNativeContext());
      }

      private static native String firstNameNativeGet(long nativeContext);

      public final String getFirstName() {
         return firstNameNativeGet(this.getNativeContext());
      }

      private static native String lastNameNativeGet(long nativeContext);

      public final String getLastName() {
         return lastNameNativeGet(this.getNativeContext());
      }

      private static native String issuedByNativeGet(long nativeContext);

      public final String getIssuedBy() {
         return issuedByNativeGet(this.getNativeContext());
      }

      private static native String nationalityNativeGet(long nativeContext);

      public final String getNationality() {
         return nationalityNativeGet(this.getNativeContext());
      }

      @Override
      public final String toString() {
         // A fixed label; it contains none of the extracted field values.
         return "Slovakia Id Front Recognizer";
      }

      /**
       * Takes an existing native result handle; a new one comes only from nativeConstruct() in
       * CREATOR or from nativeCopy in clone().
       */
      protected Result(long nativeContext) {
         super(nativeContext);
      }
   }
}
