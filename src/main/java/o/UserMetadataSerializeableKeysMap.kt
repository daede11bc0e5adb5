/*
 * A Parcelable that adds a key list to RawKeysParcelable's state and, when the list was not read
 * from a parcel, builds it from rawKeys on first use. The parcel constructor and writeToParcel
 * mirror each other: the superclass fields first, then a count, then that many strings.
 */
package o

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

public class UserMetadataSerializeableKeysMap : RawKeysParcelable {
  @JvmField
  public var cachedKeys: List<String>? = null

  public constructor() : super()

  public constructor(parcel: Parcel) : super(parcel) {
    val i: Int = parcel.readInt()
    // A negative count leaves cachedKeys null, so the keys getter falls back to splitting rawKeys.
    // Null strings are skipped, so the list can be shorter than the count.
    if (i >= 0) {
      val tmpKeys: MutableList<String> = ArrayList<String>()
      for (index in 0 until i) {
        val key: String? = parcel.readString()
        if (key != null) {
          tmpKeys.add(key)
        }
      }
      cachedKeys = tmpKeys
    }
  }

  // Splits the raw key string on first access and caches the result.
  public val keys: List<String>?
    get() {
      if (cachedKeys == null) {
        val rawKeys: String? = this.rawKeys
        // A missing raw string caches an empty list, so after the first call this getter does not
        // return null; with keySeparator "," the string "a,b" gives [a, b].
        cachedKeys = if (rawKeys == null) {
          listOf()
        } else {
            rawKeys.split(keySeparator)
          }
      }
      return cachedKeys
    }

  public override fun writeToParcel(parcel: Parcel, flags: Int) {
    super.writeToParcel(parcel, flags)
    val keys: List<String>? = this.keys
    parcel.writeInt(keys?.size ?: -1)
    if (keys != null) {
      for (str: String in keys) {
        parcel.writeString(str)
      }
    }
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<UserMetadataSerializeableKeysMap> =
        object : Parcelable.Creator<UserMetadataSerializeableKeysMap> {
      override fun createFromParcel(source: Parcel): UserMetadataSerializeableKeysMap =
      UserMetadataSerializeableKeysMap(source)

      override fun newArray(size: Int): Array<UserMetadataSerializeableKeysMap?> = arrayOfNulls(size)
    }
  }
}
