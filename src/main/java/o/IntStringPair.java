/*
 * An immutable version-and-name pair that can be written to a Parcel. Equality compares both
 * fields, and the hash uses only the version. writeToParcel writes a length-prefixed object
 * header, then a header and value for each field, and fills in each length after the field is
 * written.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.zaa;

public final class IntStringPair extends ParcelableBase {
  public static final Parcelable.Creator<IntStringPair> CREATOR = new zaa();
  public final int version;
  public final String name;

  public IntStringPair(int version, String name) {
    this.version = version;
    this.name = name;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    } else if (!(other instanceof IntStringPair)) {
      return false;
    } else {
      IntStringPair that = (IntStringPair) other;
      // The names match when both are null, when they are the same reference, or when equals says
      // so, so a null name only equals another null name.
      return that.version == this.version && (that.name == this.name || (that.name != null && that.name.equals(name)));
    }
  }

  @Override
  public final int hashCode() {
    // Hashing only the version stays consistent with equals, because equal pairs always share a
    // version.
    return version;
  }

  @Override
  public final String toString() {
    int i = version;
    String s = name;
    // The initial capacity of 12 leaves room for an int and the colon. For example, version 3 with
    // name "a" gives "3:a", and a null name gives "3:null".
    return (new StringBuilder(12 + String.valueOf(s).length())).append(i).append(":").append(s).toString();
  }

  @Override
  final public void writeToParcel(Parcel paramParcel, int paramInt) {
    // Object header; the length placeholder is patched once all fields are written.
    paramParcel.writeInt(-45243);
    paramParcel.writeInt(0);
    int objectStart = paramParcel.dataPosition();
    int value = version;
    // A header int comes before the version value, which is written directly with no length patch.
    paramParcel.writeInt(262145);
    paramParcel.writeInt(value);
    String str = name;
    // A null name writes nothing at all, so the parcel simply lacks that field.
    if (str != null) {
      paramParcel.writeInt(-65534);
      paramParcel.writeInt(0);
      int fieldStart = paramParcel.dataPosition();
      paramParcel.writeString(str);
      int fieldEnd = paramParcel.dataPosition();
      // Steps back over the zero placeholder written just before fieldStart, overwrites it with
      // the string's byte length, and then returns to the end.
      paramParcel.setDataPosition(fieldStart - 4);
      paramParcel.writeInt(fieldEnd - fieldStart);
      paramParcel.setDataPosition(fieldEnd);
    }
    int objectEnd = paramParcel.dataPosition();
    // Patches the object placeholder with the byte count of all fields. For example, with a null
    // name only the version header and value are written, giving 8, and writing then resumes at
    // the end.
    paramParcel.setDataPosition(objectStart - 4);
    paramParcel.writeInt(objectEnd - objectStart);
    paramParcel.setDataPosition(objectEnd);
  }
}
