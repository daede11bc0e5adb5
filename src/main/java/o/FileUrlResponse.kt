/*
 * Parcelable response that carries a URL and an optional list of key/value pairs. The parcel order
 * is superclass fields, url, the pair count (-1 when the list is null), then each pair. The parcel
 * constructor reads back in that same order.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class FileUrlResponse: OcrModel {
  /**
   * Defaults to "FileURL" and is never written to or read from the parcel.
   */
  var type: String = "FileURL"

  lateinit var url: String
  var pairs: List<KeyValuePair>? = null

  constructor(): super()

  constructor(code: String, message: String, url: String): super(code, message) {
    this.url = url
    this.pairs = null
  }

  constructor(parcel: Parcel): super(parcel) {
    // A null string in the parcel becomes an empty url, so a parceled instance always passes
    // validate.
    this.url = parcel.readString() ?: ""
    parcel.readInt().let { size ->
      if (size >= 0) {
        this.pairs = ArrayList()
        repeat(size) {
          (this.pairs as MutableList<KeyValuePair>).add(KeyValuePairParcel.read(parcel))
        }
      }
    }
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    super.writeToParcel(parcel, flags)
    parcel.writeString(this.url)
    parcel.writeInt(this.pairs?.size ?: -1)
    // each pair is written as its class name followed by the parcelable itself
    this.pairs?.forEach { rec ->
      val parcelable = rec as Parcelable
      parcel.writeString(parcelable::class.java.name)
      parcel.writeParcelable(parcelable, 0)
    }
  }

  final override fun validate() {
    super.validate()
    // Fails when url was never assigned, for example after the no-arg constructor.
    if (!this::url.isInitialized) throw RuntimeException("Required response field url of type FileURL is missing")
  }

  override fun toString(): String = "FileURL"

  companion object {
    @JvmField
    val CREATOR = object: Parcelable.Creator<FileUrlResponse> {
      override fun createFromParcel(parcel: Parcel): FileUrlResponse = FileUrlResponse(parcel)
      override fun newArray(size: Int): Array<FileUrlResponse?> = arrayOfNulls(size)
    }
  }
}
