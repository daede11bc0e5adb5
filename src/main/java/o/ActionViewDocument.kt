/*
 * Holds a document with a required file and title plus optional tracks, subtitle, header, footer
 * and summary, and moves it through an Android Parcel. The parcel constructor reads fields in the
 * same order writeToParcel writes them, after the base class's own data, so the two must change
 * together. Lists carry a length prefix where -1 means null, and optional strings carry an int
 * presence flag. onPrepare rejects an instance whose file or documentTitle was never assigned.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class ActionViewDocument : ParcelableBase {
     lateinit var file: FileModel
     var header: ParcelableBase? = null
     var subtitle: String? = null
     var summary: ParcelableBase? = null
     /**
      * Fixed name returned by both typeName and toString.
      */
     private val documentType: String = "ActionViewDocument"
     var footer: DocumentInfo? = null
     var tracks: List<TrackData>? = null
     lateinit var documentTitle: String
    final fun typeName(): String = documentType

    override fun toString(): String = this.documentType

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
    this.file = ParcelHelper.readParcelable(parcel) as FileModel
// A null string in the parcel becomes an empty title, so documentTitle is always set after this
// constructor and the title check in onPrepare can only fail for objects built with the no-arg
// constructor.
this.documentTitle = parcel.readString() ?: ""
this.tracks = run {
    val len = parcel.readInt()
    // A length of -1 restores null, matching the writer; zero gives an empty list, and a written
    // size of 2 reads two TrackData entries.
    if (len < 0) null
    else {
        var list = ArrayList<TrackData>()
        
    (0 until len).map {
        list.add(ParcelHelper.readParcelable(parcel) as TrackData)
    }
    list as List<TrackData>
    }
}
this.subtitle = run {
    val x = parcel.readInt() 
    if (x != 0) parcel.readString() else null
  }
this.header = run {
    val x = parcel.readInt() 
    if (x != 0) ParcelHelper.readParcelable(parcel) as ParcelableBase else null
}
this.footer = run {
    val x = parcel.readInt() 
    if (x != 0) ParcelHelper.readParcelable(parcel) as DocumentInfo else null
}
this.summary = run {
    val x = parcel.readInt() 
    if (x != 0) ParcelHelper.readParcelable(parcel) as ParcelableBase else null
}
  }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        // Typed parcelables are written as their class name followed by the parcelable itself
        parcel.run {
    val x0 = file
          parcel.writeString(x0::class.java.name)
          parcel.writeParcelable(x0, 0)
}
parcel.run { writeString(documentTitle) }
parcel.run {
    val x0 = tracks
    if (x0 == null) writeInt(-1)
    else {
        parcel.writeInt(x0.size)
        
    x0.forEach { 
          parcel.writeString(it::class.java.name)
          parcel.writeParcelable(it, 0)
    }
    
    }
}
parcel.run {
    val x = subtitle
    if (x != null) {
          writeInt(1)
          writeString(x)
        } else writeInt(0)
  }
// The reader expects an int flag before each of header, footer and summary, nonzero meaning
// present, followed by the value, so these three must stay in this order.
ParcelHelper.writeNullableParcelable(parcel, header)
ParcelHelper.writeNullableParcelable(parcel, footer)
ParcelHelper.writeNullableParcelable(parcel, summary)
    }

    final override fun onPrepare() {
        super.onPrepare()
        if (!this::file.isInitialized) {
            throw RuntimeException("Required response field file of type ActionViewDocument is missing")
        }
        if (!this::documentTitle.isInitialized) {
            throw RuntimeException("Required response field documentTitle of type ActionViewDocument is missing")
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActionViewDocument> = object : Parcelable.Creator<ActionViewDocument> {
            override fun createFromParcel(source: Parcel): ActionViewDocument = ActionViewDocument(source)

            override fun newArray(size: Int): Array<ActionViewDocument?> = arrayOfNulls(size)
        }
    }
}
