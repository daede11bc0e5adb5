/*
 * Carries a PIN challenge-response action across Android Parcels. It holds four required strings
 * (signing method key, dialog title, dialog button and PIN input label) and optional values: a
 * label, a hint, two track lists, a first track and an amount. writeToParcel writes these after
 * the superclass data, with an int marker before each nullable value and a size before each list.
 * The Parcel constructor reads them back in that same fixed order. onPrepare rejects instances
 * whose required fields were never assigned.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class ProxyChallengeResponsePin : ActionProxyChallengeResponse {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProxyChallengeResponsePin> {
            override fun newArray(size: Int): Array<ProxyChallengeResponsePin?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): ProxyChallengeResponsePin {
                return ProxyChallengeResponsePin(parcel)
            }
        }
    }

    /**
     * Overrides the action name declared by ActionProxyChallengeResponse, and read and toString
     * both return it.
     */
    override val actionName = "ActionProxyChallengeResponsePIN"

    var label: String? = null
    lateinit var signingMethodKey: String
    lateinit var dialogTitle: String
    lateinit var dialogButton: String
    lateinit var pinInputLabel: String
    var hint: String? = null
    var tracks: List<TrackData>? = null
    var otherTracks: List<TrackData>? = null
    var firstTrack: TrackData? = null
    var amount: Amount? = null

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        // A zero marker means the label was null; otherwise the next string is read. A label of
        // "Card" is written as 1 followed by the string, while null is written as just 0.
        label = parcel.readInt().takeIf { it != 0 }?.run { parcel.readString() }
        // Required strings carry no marker, and a null read becomes an empty string, so all four
        // are always initialized after this constructor.
        signingMethodKey = parcel.readString() ?: ""
        dialogTitle = parcel.readString() ?: ""
        dialogButton = parcel.readString() ?: ""
        pinInputLabel = parcel.readString() ?: ""
        hint = parcel.readInt().takeIf { it != 0 }?.run { parcel.readString() }
        // A size of 3 reads three track items in order.
        val tracksSizeCode = parcel.readInt()
        if (tracksSizeCode >= 0) {
            tracks = ArrayList<TrackData>().apply {
                for (i in 0 until tracksSizeCode) {
                    add(ParcelUtils.readParcelable(parcel))
                }
            }
        }
        val otherTracksSizeCode = parcel.readInt()
        if (otherTracksSizeCode >= 0) {
            otherTracks = ArrayList<TrackData>().apply {
                for (i in 0 until otherTracksSizeCode) {
                    add(ParcelUtils.readParcelable(parcel))
                }
            }
        }
        // These two reads must come after both track lists because writeToParcel emits firstTrack
        // and amount last, through ParcelUtils.writeParcelable.
        firstTrack = parcel.readInt().takeIf { it != 0 }?.run { ParcelUtils.readParcelable<TrackData?>(parcel) }
        amount = parcel.readInt().takeIf { it != 0 }?.run { ParcelUtils.readParcelable<Amount?>(parcel) }
    }

    final fun read() = actionName

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        // let returns the Unit from writeString, which is not null, so the elvis branch that
        // writes 0 runs only when label itself is null.
        label
            ?.let {
                dest.writeInt(1)
                dest.writeString(it)
            }
            ?: dest.writeInt(0)
        dest.writeString(signingMethodKey)
        dest.writeString(dialogTitle)
        dest.writeString(dialogButton)
        dest.writeString(pinInputLabel)
        hint
            ?.let {
                dest.writeInt(1)
                dest.writeString(it)
            }
            ?: dest.writeInt(0)
        // a size of -1 marks a null list
        dest.writeInt(tracks?.size ?: -1)
        tracks?.forEach {
            // Each element is written as its class name followed by the object. That is one entry
            // per item, read back by one ParcelUtils.readParcelable call in the constructor.
            val value = it as Parcelable
            dest.writeString(value.javaClass.name)
            dest.writeParcelable(value, 0)
        }
        dest.writeInt(otherTracks?.size ?: -1)
        otherTracks?.forEach {
            val value = it as Parcelable
            dest.writeString(value.javaClass.name)
            dest.writeParcelable(value, 0)
        }
        ParcelUtils.writeParcelable(dest, firstTrack)
        ParcelUtils.writeParcelable(dest, amount)
    }

    final override fun onPrepare() {
        super.onPrepare()
        // These checks can fail only for objects made with the no-argument constructor, since the
        // Parcel constructor assigns all four fields.
        if (!::signingMethodKey.isInitialized) {
            throw RuntimeException("Required response field signingMethodKey of type ActionProxyChallengeResponsePIN is missing")
        }
        if (!::dialogTitle.isInitialized) {
            throw RuntimeException("Required response field dialogTitle of type ActionProxyChallengeResponsePIN is missing")
        }
        if (!::dialogButton.isInitialized) {
            throw RuntimeException("Required response field dialogButton of type ActionProxyChallengeResponsePIN is missing")
        }
        if (!::pinInputLabel.isInitialized) {
            throw RuntimeException("Required response field pinInputLabel of type ActionProxyChallengeResponsePIN is missing")
        }
    }

    override fun toString() = actionName
}
