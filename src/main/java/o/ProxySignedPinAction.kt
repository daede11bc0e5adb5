/*
 * Response action named ActionProxySignedPIN that carries the texts of a PIN signing dialog, two
 * optional lists of track items and two optional results. writeToParcel and the parcel constructor
 * use one fixed field order. Each optional string is preceded by a 1 or 0 presence flag, each list
 * by its size or -1 for null, and each written list item by its class name. Four lateinit strings
 * are required, and onPrepare throws if any of them was never assigned.
 */
package o

import android.os.Parcel
import android.os.Parcelable

/**
 * Response action of type ActionProxySignedPIN that carries the data of the PIN signing dialog.
 */
open class ProxySignedPinAction : ResponseAction {

    private val actionTag = "ActionProxySignedPIN"

    /**
     * Optional label, written to the parcel with a presence flag.
     */
    @JvmField
    var optionalLabel: String? = null

    lateinit var signingMethodKey: String

    lateinit var dialogTitle: String

    lateinit var dialogButton: String

    lateinit var pinInputLabel: String

    /**
     * Optional note, written to the parcel with a presence flag.
     */
    @JvmField
    var optionalNote: String? = null

    @JvmField
    var firstTracks: List<TrackData>? = null

    @JvmField
    var secondTracks: List<TrackData>? = null

    @JvmField
    var primaryResult: TrackData? = null

    @JvmField
    var secondaryResult: ResultData? = null

    override val actionName: String
        get() = actionTag

    constructor() : super()

    /**
     * Parcelable constructor
     */
    constructor(parcel: Parcel): super(parcel) {
        // Flag 0 means null was written, so no string follows it.
        if (parcel.readInt() != 0) {
            optionalLabel = parcel.readString()
        }

        // orEmpty makes a null read an empty string, so the required fields are always set after
        // unparcelling.
        signingMethodKey = parcel.readString().orEmpty()
        dialogTitle = parcel.readString().orEmpty()
        dialogButton = parcel.readString().orEmpty()
        pinInputLabel = parcel.readString().orEmpty()
        if (parcel.readInt() != 0) {
            optionalNote = parcel.readString()
        }

        // A negative size stands for a null list
        val firstTracksSize = parcel.readInt()
        // E.g. a size of 0 gives an empty list, while -1 leaves the field null.
        if (firstTracksSize >= 0) {
            val firstTracksList = ArrayList<TrackData>()
            // The list is assigned before the loop and then filled in place.
            firstTracks = firstTracksList

            for (i in 0 until firstTracksSize) {
                // Each read must consume exactly what writeToParcel writes for one element: the
                // class name, then the parcelable.
                firstTracksList.add(ParcelHelper.readParcelable(parcel))
            }
        }

        val secondTracksSize = parcel.readInt()
        if (secondTracksSize >= 0) {
            val secondTracksList = ArrayList<TrackData>()
            secondTracks = secondTracksList

            for (i in 0 until secondTracksSize) {
                secondTracksList.add(ParcelHelper.readParcelable(parcel))
            }
        }
        // This must match the flag that writeOptionalParcelable writes for primaryResult;
        // secondaryResult is read the same way below.
        if (parcel.readInt() != 0) {
            primaryResult = ParcelHelper.readParcelable(parcel)
        }
        if (parcel.readInt() != 0) {
            secondaryResult = ParcelHelper.readParcelable(parcel)
        }
    }

    /**
     * Parcelable write data to parcel
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        // The local copy allows a smart cast of the mutable property.
        val optionalLabel = optionalLabel
        if (optionalLabel != null) {
            dest.writeInt(1)
            dest.writeString(optionalLabel)
        } else dest.writeInt(0)
        // Accessing an unassigned lateinit property here throws
        // UninitializedPropertyAccessException.
        dest.writeString(signingMethodKey)
        dest.writeString(dialogTitle)
        dest.writeString(dialogButton)
        dest.writeString(pinInputLabel)
        val optionalNote = optionalNote
        if (optionalNote != null) {
            dest.writeInt(1)
            dest.writeString(optionalNote)
        } else dest.writeInt(0)

        val firstTracks = firstTracks
        // Writing -1 for null lets the reader tell a null list from an empty one.
        dest.writeInt(if (firstTracks != null) firstTracks.size else -1)
        firstTracks?.forEach {
            // The class name goes before each item, so the reader can rebuild its concrete type.
            dest.writeString(it.javaClass.name)
            dest.writeParcelable(it as Parcelable, 0)
        }

        val secondTracks = secondTracks
        dest.writeInt(if (secondTracks != null) secondTracks.size else -1)
        secondTracks?.forEach {
            dest.writeString(it.javaClass.name)
            dest.writeParcelable(it as Parcelable, 0)
        }
        // These must stay in the same order as the two flag checks at the end of the parcel
        // constructor.
        ParcelHelper.writeOptionalParcelable(dest, primaryResult as Parcelable?)
        ParcelHelper.writeOptionalParcelable(dest, secondaryResult as Parcelable?)
    }

    override fun onPrepare() {
        super.onPrepare()
        // The checks run in field order, so only the first missing field is named in the
        // exception.
        if (!::signingMethodKey.isInitialized) throw RuntimeException("Required response field signingMethodKey of type " + actionTag + " is missing")
        if (!::dialogTitle.isInitialized) throw RuntimeException("Required response field dialogTitle of type " + actionTag + " is missing")
        if (!::dialogButton.isInitialized) throw RuntimeException("Required response field dialogButton of type " + actionTag + " is missing")
        if (!::pinInputLabel.isInitialized) throw RuntimeException("Required response field pinInputLabel of type " + actionTag + " is missing")
    }

    override fun toString(): String {
        return actionTag
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ProxySignedPinAction> {

            override fun newArray(i: Int): Array<ProxySignedPinAction?> {
                return arrayOfNulls(i)
            }

            override fun createFromParcel(parcel: Parcel): ProxySignedPinAction {
                return ProxySignedPinAction(parcel)
            }
        }
    }
}
