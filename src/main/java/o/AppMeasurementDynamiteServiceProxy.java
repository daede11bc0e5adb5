/*
 * Packs call arguments into parcels and sends them over an IBinder as numbered transactions to the
 * remote measurement service. Each supported method gets a fresh parcel from ProxyBase, writes its
 * arguments in a fixed order through Parcel or ParcelUtils, and passes the parcel to transact with
 * the method's code. Several codes share the same argument layout, so the code alone tells the
 * remote side which operation is meant. The five methods at the end send nothing and throw.
 */
package o;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import java.util.Map;

/**
 * Binder proxy that sends each call as a numbered transaction to the
 * IAppMeasurementDynamiteService interface.
 */
public final class AppMeasurementDynamiteServiceProxy extends ProxyBase implements AppMeasurementDynamiteService {
  /**
   * Package-private, so only code in package o can build the proxy; the binder and the fixed
   * interface descriptor go to ProxyBase together.
   */
  AppMeasurementDynamiteServiceProxy(IBinder binder) {
    super(binder, "com.google.android.gms.measurement.api.internal.IAppMeasurementDynamiteService");
  }
  
  /**
   * Code 42 carries just a Bundle.
   */
  @Override
  public final void sendTransaction42(Bundle bundle) {
    Parcel parcel = obtainParcel();
    ParcelUtils.writeBundle(parcel, bundle);
    transact(42, parcel);
  }
  
  /**
   * Codes 44, 45 and 8 all write a Bundle followed by a long, so a wrong code would still be
   * accepted locally and would go to a different remote operation.
   */
  @Override
  public final void sendTransaction44(Bundle bundle, long value) {
    Parcel parcel = obtainParcel();
    ParcelUtils.writeBundle(parcel, bundle);
    parcel.writeLong(value);
    transact(44, parcel);
  }
  
  @Override
  public final void sendTransaction5(String first, String second, boolean flag, ParcelableArg arg) {
    // The receiving side reads fields in the order they were written, so the two strings must come
    // before the boolean and the parcelable; reordering these writes would misalign every later
    // field.
    Parcel parcel = obtainParcel();
    parcel.writeString(first);
    parcel.writeString(second);
    ParcelUtils.writeBoolean(parcel, flag);
    ParcelUtils.writeParcelable(parcel, arg);
    transact(5, parcel);
  }
  
  /**
   * Codes 16, 17, 19, 20, 21, 22 and 46 each send one ParcelableArg and nothing else; only the
   * transaction code tells them apart.
   */
  @Override
  public final void sendTransaction16(ParcelableArg arg) {
    Parcel parcel = obtainParcel();
    ParcelUtils.writeParcelable(parcel, arg);
    transact(16, parcel);
  }
  
  /**
   * Codes 34, 35 and 36 each send a single ParcelableList.
   */
  @Override
  public final void sendTransaction34(ParcelableList list) {
    Parcel parcel = obtainParcel();
    ParcelUtils.writeParcelable(parcel, list);
    transact(34, parcel);
  }
  
  /**
   * Codes 25, 26, 28, 29 and 30 share the layout of a ParcelableObject followed by a long.
   */
  @Override
  public final void sendTransaction30(ParcelableObject object, long value) {
    Parcel parcel = obtainParcel();
    ParcelUtils.writeParcelable(parcel, object);
    parcel.writeLong(value);
    transact(30, parcel);
  }
  
  @Override
  public final void sendTransaction27(ParcelableObject object, Bundle bundle, long value) {
    // Three fields in this order: object, then Bundle, then long, matching the reverse-free read
    // order expected by code 27.
    Parcel parcel = obtainParcel();
    ParcelUtils.writeParcelable(parcel, object);
    ParcelUtils.writeBundle(parcel, bundle);
    parcel.writeLong(value);
    transact(27, parcel);
  }
  
  /**
   * Codes 12, 14 and 43 carry only a long.
   */
  @Override
  public final void sendTransaction14(long value) {
    Parcel parcel = obtainParcel();
    parcel.writeLong(value);
    transact(14, parcel);
  }
  
  @Override
  public final void sendTransaction8(Bundle bundle, long value) {
    Parcel parcel = obtainParcel();
    ParcelUtils.writeBundle(parcel, bundle);
    parcel.writeLong(value);
    transact(8, parcel);
  }
  
  /**
   * Same Bundle, parcelable, long order as code 27 but with a ParcelableArg in the middle instead
   * of a ParcelableObject first.
   */
  @Override
  public final void sendTransaction32(Bundle bundle, ParcelableArg arg, long value) {
    Parcel parcel = obtainParcel();
    ParcelUtils.writeBundle(parcel, bundle);
    ParcelUtils.writeParcelable(parcel, arg);
    parcel.writeLong(value);
    transact(32, parcel);
  }
  
  @Override
  public final void sendTransaction7(String text, long value) {
    // Codes 7, 23 and 24 all write one string and then a long.
    Parcel parcel = obtainParcel();
    parcel.writeString(text);
    parcel.writeLong(value);
    transact(7, parcel);
  }
  
  @Override
  public final void sendTransaction9(String first, String second, Bundle bundle) {
    // The Bundle goes last here, after both strings; code 2 uses the same first three fields and
    // then appends flags and a long.
    Parcel parcel = obtainParcel();
    parcel.writeString(first);
    parcel.writeString(second);
    ParcelUtils.writeBundle(parcel, bundle);
    transact(9, parcel);
  }
  
  @Override
  public final void sendTransaction10(String first, String second, ParcelableArg arg) {
    Parcel parcel = obtainParcel();
    parcel.writeString(first);
    parcel.writeString(second);
    ParcelUtils.writeParcelable(parcel, arg);
    transact(10, parcel);
  }
  
  @Override
  public final void sendTransaction4(String first, String second, ParcelableObject object, boolean flag, long value) {
    // Five fields: two strings, the object, the boolean through ParcelUtils, then the long, which
    // is always the final field in every method that takes one.
    Parcel parcel = obtainParcel();
    parcel.writeString(first);
    parcel.writeString(second);
    ParcelUtils.writeParcelable(parcel, object);
    ParcelUtils.writeBoolean(parcel, flag);
    parcel.writeLong(value);
    transact(4, parcel);
  }
  
  @Override
  public final void sendTransaction22(ParcelableArg arg) {
    Parcel parcel = obtainParcel();
    ParcelUtils.writeParcelable(parcel, arg);
    transact(22, parcel);
  }
  
  @Override
  public final void sendTransaction26(ParcelableObject object, long value) {
    Parcel parcel = obtainParcel();
    ParcelUtils.writeParcelable(parcel, object);
    parcel.writeLong(value);
    transact(26, parcel);
  }
  
  @Override
  public final void sendTransaction46(ParcelableArg arg) {
    Parcel parcel = obtainParcel();
    ParcelUtils.writeParcelable(parcel, arg);
    transact(46, parcel);
  }
  
  @Override
  public final void sendTransaction21(ParcelableArg arg) {
    Parcel parcel = obtainParcel();
    ParcelUtils.writeParcelable(parcel, arg);
    transact(21, parcel);
  }
  
  @Override
  public final void sendTransaction23(String text, long value) {
    Parcel parcel = obtainParcel();
    parcel.writeString(text);
    parcel.writeLong(value);
    transact(23, parcel);
  }
  
  @Override
  public final void sendTransaction17(ParcelableArg arg) {
    Parcel parcel = obtainParcel();
    ParcelUtils.writeParcelable(parcel, arg);
    transact(17, parcel);
  }
  
  @Override
  public final void sendTransaction35(ParcelableList list) {
    Parcel parcel = obtainParcel();
    ParcelUtils.writeParcelable(parcel, list);
    transact(35, parcel);
  }
  
  @Override
  public final void sendTransaction25(ParcelableObject object, long value) {
    Parcel parcel = obtainParcel();
    ParcelUtils.writeParcelable(parcel, object);
    parcel.writeLong(value);
    transact(25, parcel);
  }
  
  /**
   * Code 39 sends only a boolean; code 11 below sends a boolean followed by a long.
   */
  @Override
  public final void sendTransaction39(boolean flag) {
    Parcel parcel = obtainParcel();
    ParcelUtils.writeBoolean(parcel, flag);
    transact(39, parcel);
  }
  
  @Override
  public final void sendTransaction11(boolean flag, long value) {
    Parcel parcel = obtainParcel();
    ParcelUtils.writeBoolean(parcel, flag);
    parcel.writeLong(value);
    transact(11, parcel);
  }
  
  @Override
  public final void sendTransaction33(int number, String text, ParcelableObject object1, ParcelableObject object2, ParcelableObject object3) {
    Parcel parcel = obtainParcel();
    // A fixed value of 5 is written in place of the int argument.
    parcel.writeInt(5);
    parcel.writeString(text);
    ParcelUtils.writeParcelable(parcel, object1);
    ParcelUtils.writeParcelable(parcel, object2);
    ParcelUtils.writeParcelable(parcel, object3);
    transact(33, parcel);
  }
  
  @Override
  public final void sendTransaction12(long value) {
    Parcel parcel = obtainParcel();
    parcel.writeLong(value);
    transact(12, parcel);
  }
  
  @Override
  public final void sendTransaction45(Bundle bundle, long value) {
    Parcel parcel = obtainParcel();
    ParcelUtils.writeBundle(parcel, bundle);
    parcel.writeLong(value);
    transact(45, parcel);
  }
  
  /**
   * String first and parcelable second, the reverse of methods where a parcelable leads.
   */
  @Override
  public final void sendTransaction6(String text, ParcelableArg arg) {
    Parcel parcel = obtainParcel();
    parcel.writeString(text);
    ParcelUtils.writeParcelable(parcel, arg);
    transact(6, parcel);
  }
  
  @Override
  public final void sendTransaction20(ParcelableArg arg) {
    Parcel parcel = obtainParcel();
    ParcelUtils.writeParcelable(parcel, arg);
    transact(20, parcel);
  }
  
  @Override
  public final void sendTransaction36(ParcelableList list) {
    Parcel parcel = obtainParcel();
    ParcelUtils.writeParcelable(parcel, list);
    transact(36, parcel);
  }
  
  @Override
  public final void sendTransaction29(ParcelableObject object, long value) {
    Parcel parcel = obtainParcel();
    ParcelUtils.writeParcelable(parcel, object);
    parcel.writeLong(value);
    transact(29, parcel);
  }
  
  /**
   * Unlike the other string-carrying calls, the object is written before the two strings here.
   */
  @Override
  public final void sendTransaction15(ParcelableObject object, String first, String second, long value) {
    Parcel parcel = obtainParcel();
    ParcelUtils.writeParcelable(parcel, object);
    parcel.writeString(first);
    parcel.writeString(second);
    parcel.writeLong(value);
    transact(15, parcel);
  }
  
  @Override
  public final void sendTransaction43(long value) {
    Parcel parcel = obtainParcel();
    parcel.writeLong(value);
    transact(43, parcel);
  }
  
  @Override
  public final void sendTransaction24(String text, long value) {
    Parcel parcel = obtainParcel();
    parcel.writeString(text);
    parcel.writeLong(value);
    transact(24, parcel);
  }
  
  @Override
  public final void sendTransaction2(String first, String second, Bundle bundle, boolean firstFlag, boolean secondFlag, long value) {
    // Six fields; firstFlag and secondFlag are adjacent booleans of the same type, so swapping the
    // two arguments at a call site would go unnoticed and change the meaning on the remote side.
    Parcel parcel = obtainParcel();
    parcel.writeString(first);
    parcel.writeString(second);
    ParcelUtils.writeBundle(parcel, bundle);
    ParcelUtils.writeBoolean(parcel, firstFlag);
    ParcelUtils.writeBoolean(parcel, secondFlag);
    parcel.writeLong(value);
    transact(2, parcel);
  }
  
  @Override
  public final void sendTransaction19(ParcelableArg arg) {
    Parcel parcel = obtainParcel();
    ParcelUtils.writeParcelable(parcel, arg);
    transact(19, parcel);
  }
  
  @Override
  public final void sendTransaction38(ParcelableArg arg, int number) {
    // The only method that writes a caller-supplied int, placed after the parcelable.
    Parcel parcel = obtainParcel();
    ParcelUtils.writeParcelable(parcel, arg);
    parcel.writeInt(number);
    transact(38, parcel);
  }
  
  @Override
  public final void sendTransaction28(ParcelableObject object, long value) {
    Parcel parcel = obtainParcel();
    ParcelUtils.writeParcelable(parcel, object);
    parcel.writeLong(value);
    transact(28, parcel);
  }
  
  @Override
  public final void sendTransaction31(ParcelableObject object, ParcelableArg arg, long value) {
    // Object, then arg, then long for code 31.
    Parcel parcel = obtainParcel();
    ParcelUtils.writeParcelable(parcel, object);
    ParcelUtils.writeParcelable(parcel, arg);
    parcel.writeLong(value);
    transact(31, parcel);
  }
  
  @Override
  public final void sendTransaction1(ParcelableObject object, ParcelableMap map, long value) {
    Parcel parcel = obtainParcel();
    ParcelUtils.writeParcelable(parcel, object);
    // The ParcelableMap is written through the Bundle helper, between the object and the long.
    ParcelUtils.writeBundle(parcel, map);
    parcel.writeLong(value);
    transact(1, parcel);
  }
  
  // The following calls are not supported by this proxy.
  
  @Override
  public final void unsupportedBundleCall(String first, String second, Bundle bundle, ParcelableArg arg, long value) {
    // Throwing a null reference raises a NullPointerException, so this and the following methods
    // build no parcel and start no transaction.
    throw null;
  }
  
  @Override
  public final void unsupportedMapCall(Map map) {
    throw null;
  }
  
  @Override
  public final void unsupportedArgCall(ParcelableArg arg) {
    throw null;
  }
  
  @Override
  public final void unsupportedValueCall(long value) {
    throw null;
  }
  
  @Override
  public final void unsupportedFlagCall(ParcelableFlag flag) {
    throw null;
  }
}
