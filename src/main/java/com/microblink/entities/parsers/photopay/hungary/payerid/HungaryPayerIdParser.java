/*
 * Java side of a native parser whose single result is a string read through getPayerID. Each
 * operation passes long handles to native methods. The parser's handle comes from nativeConstruct,
 * and its Result wraps the result handle derived from that handle, so both objects see one native
 * state. Results move between parsers through nativeConsumeResult, and both classes are rebuilt
 * from a Parcel through their CREATOR fields. The static initializer loads the native library, and
 * the JVM runs it before any constructor or static native call in this class.
 */
package com.microblink.entities.parsers.photopay.hungary.payerid;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.entities.parsers.Parser;
import com.microblink.photopay.secured.NativeLibraryLoader;

public final class HungaryPayerIdParser extends Parser<HungaryPayerIdParser.Result> {
   public static final Parcelable.Creator<HungaryPayerIdParser> CREATOR;

   private static native long nativeConstruct();

   private static native void nativeConsumeResult(long context, long resultContext);

   private static native void nativeDestruct(long context);

   @Override
   public final void consumeResult(HungaryPayerIdParser.Result result) {
      // The parser's own Result already wraps this parser's native result, so consuming it is
      // skipped; any other result is passed to native code by its handle.
      if(super.getResult() != result) {
         nativeConsumeResult(super.getNativeContext(), result.getNativeContext());
      }

   }

   @Override
   public final void consumeResultFrom(Entity entity) {
      // Consuming from itself does nothing; an entity of another type throws
      // IllegalArgumentException before native code is reached.
      if(this != entity) {
         if(!(entity instanceof HungaryPayerIdParser)) {
            throw new IllegalArgumentException("Parameter type has to be HungaryPayerIdParser");
         }

         nativeConsumeResult(super.getNativeContext(), entity.getResult().getNativeContext());
      }

   }

   @Override
   public final HungaryPayerIdParser clone() {
      // A new native parser is constructed rather than this handle copied, so the clone shares no
      // native state with the original.
      return new HungaryPayerIdParser(nativeConstruct());
   }

   @Override
   public final void clearResult() {
      // A zero handle in place of a real result is how clearing is requested from
      // nativeConsumeResult.
      nativeConsumeResult(super.getNativeContext(), 0L);
   }

   private HungaryPayerIdParser(long nativeContext) {
      // The Result wraps the handle that Entity.nativeGetNativeResultContext returns for this
      // parser's handle.
      super(nativeContext, new HungaryPayerIdParser.Result(Entity.nativeGetNativeResultContext(nativeContext)));
   }

   private HungaryPayerIdParser(Parcel parcel, long nativeContext) {
      super(nativeContext, new HungaryPayerIdParser.Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
   }

   @Override
   public final byte[] serialize() {
      // The parser has no byte form: serialize returns null and deserialize ignores its input,
      // while Result serializes through native code.
      return null;
   }

   @Override
   public final void deserialize(byte[] data) {
   }

   @Override
   public final void destruct(long nativeContext) {
      nativeDestruct(nativeContext);
   }

   public HungaryPayerIdParser() {
      this(nativeConstruct());
   }

   static {
      NativeLibraryLoader.load();
      CREATOR = new Parcelable.Creator<HungaryPayerIdParser>() {
         @Override
         public HungaryPayerIdParser createFromParcel(Parcel parcel) {
            // A fresh native parser is created first, then handed with the parcel to the base
            // constructor.
            return new HungaryPayerIdParser(parcel, HungaryPayerIdParser.nativeConstruct());
         }

         @Override
         public HungaryPayerIdParser[] newArray(int size) {
            return new HungaryPayerIdParser[size];
         }
      };
   }

   public static final class Result extends com.microblink.entities.parsers.Parser.Result {
      public static final Parcelable.Creator<HungaryPayerIdParser.Result> CREATOR;

      private static native long nativeConstruct();

      private static native long nativeCopy(long context);

      private static native void nativeDeserialize(long context, byte[] data);

      private static native void nativeDestruct(long context);

      private static native byte[] nativeSerialize(long context);

      private static native String payerIDNativeGet(long context);

      @Override
      public final byte[] serialize() {
         return nativeSerialize(super.getNativeContext());
      }

      public final String getPayerID() {
         return payerIDNativeGet(super.getNativeContext());
      }

      @Override
      public final HungaryPayerIdParser.Result clone() {
         // nativeCopy yields a separate native result, unlike the parser's clone, which is built
         // by nativeConstruct.
         return new HungaryPayerIdParser.Result(nativeCopy(super.getNativeContext()));
      }

      protected Result(long nativeContext) {
         super(nativeContext);
      }

      @Override
      public final void deserialize(byte[] data) {
         nativeDeserialize(super.getNativeContext(), data);
      }

      @Override
      public final void destruct(long nativeContext) {
         nativeDestruct(nativeContext);
      }

      @Override
      public final String toString() {
         return this.getPayerID();
      }

      static {
         CREATOR = new Parcelable.Creator<HungaryPayerIdParser.Result>() {
            @Override
            public HungaryPayerIdParser.Result createFromParcel(Parcel parcel) {
               // A new native result is constructed, then filled from the parcel.
               HungaryPayerIdParser.Result result = new HungaryPayerIdParser.Result(HungaryPayerIdParser.Result.nativeConstruct());
               result.readFromParcel(parcel);
               return result;
            }

            @Override
            public HungaryPayerIdParser.Result[] newArray(int size) {
               return new HungaryPayerIdParser.Result[size];
            }
         };
      }
   }
}
