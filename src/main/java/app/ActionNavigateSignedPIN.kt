/*
 * Defines a parcelable action that carries four required strings, two optional strings, two
 * optional track lists, an optional track item and an optional extra. The parcel constructor reads
 * its fields right after the base class's fields, in the same order that writeToParcel writes
 * them. Nullable strings and objects are read as an int flag followed by the value, and each list
 * as a count where a negative value means null. onPrepare runs after the base preparation and
 * rejects an instance whose required strings were never set.
 */
package app

import o.*
import android.os.Parcel
import android.os.Parcelable

open class ActionNavigateSignedPIN : BaseAction {

    final override val typeName: String = "ActionNavigateSignedPIN"

    lateinit var signingMethodKey: String
    lateinit var dialogTitle: String
    lateinit var dialogButton: String
    lateinit var pinInputLabel: String
    var optionalName: String? = null
    var optionalHint: String? = null
    var firstList: List<TrackData>? = null
    var secondList: List<TrackData>? = null
    var optionalItem: TrackData? = null
    var extra: ActionExtra? = null

    /**
     * Fields are checked in declaration order, so only the first unset one is named in the
     * exception.
     */
    final override fun onPrepare() {
        super.onPrepare()

        if (!this::signingMethodKey.isInitialized) {
            throw RuntimeException("Required response field signingMethodKey of type ActionNavigateSignedPIN is missing")
        }
        if (!this::dialogTitle.isInitialized) {
            throw RuntimeException("Required response field dialogTitle of type ActionNavigateSignedPIN is missing")
        }
        if (!this::dialogButton.isInitialized) {
            throw RuntimeException("Required response field dialogButton of type ActionNavigateSignedPIN is missing")
        }
        if (!this::pinInputLabel.isInitialized) {
            throw RuntimeException("Required response field pinInputLabel of type ActionNavigateSignedPIN is missing")
        }
    }

    /**
     * Returns only the type name and no field values.
     */
    override fun toString(): String {
        return "ActionNavigateSignedPIN"
    }

    constructor() : super() {
    }

    /**
     * Every read here must match the order of the writes in writeToParcel. Required strings fall
     * back to "" when the parcel yields null, so a parcel-built instance always passes onPrepare.
     */
    constructor(parcel: Parcel) : super(parcel) {
        // A flag of 0 means null, and any other value means a string follows.
        this.optionalName = if (parcel.readInt() != 0) parcel.readString() else null
        this.signingMethodKey = parcel.readString() ?: ""
        this.dialogTitle = parcel.readString() ?: ""
        this.dialogButton = parcel.readString() ?: ""
        this.pinInputLabel = parcel.readString() ?: ""
        this.optionalHint = if (parcel.readInt() != 0) parcel.readString() else null
        // A negative count means the list was null when written
        val flen = parcel.readInt()
        // A count of 0 gives an empty list, while -1 leaves firstList null.
        if (flen >= 0) {
            val flist = ArrayList<TrackData>()
            var i = 0
            while (i < flen) {
                // The `as` cast throws ClassCastException if readTyped returns something other
                // than TrackData.
                flist.add(ParcelHelper.readTyped(parcel) as TrackData)
                i++
            }
            this.firstList = flist
        }
        val slen = parcel.readInt()
        if (slen >= 0) {
            val slist = ArrayList<TrackData>()
            var i = 0
            while (i < slen) {
                slist.add(ParcelHelper.readTyped(parcel) as TrackData)
                i++
            }
            this.secondList = slist
        }
        // The flag-then-value layout here is what writeNullable's output must provide.
        this.optionalItem = if (parcel.readInt() != 0) ParcelHelper.readTyped(parcel) as TrackData else null
        this.extra = if (parcel.readInt() != 0) ParcelHelper.readTyped(parcel) as ActionExtra else null
    }

    /**
     * Base fields are written first, so that the base parcel constructor consumes them before this
     * class's reads.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        val obj = this.optionalName
        if (obj != null) {
            parcel.writeInt(1)
            parcel.writeString(obj)
        } else {
            parcel.writeInt(0)
        }
        // Reading an unset lateinit field throws UninitializedPropertyAccessException, so all four
        // required strings must be set before parceling.
        parcel.writeString(this.signingMethodKey)
        parcel.writeString(this.dialogTitle)
        parcel.writeString(this.dialogButton)
        parcel.writeString(this.pinInputLabel)
        val obj2 = this.optionalHint
        if (obj2 != null) {
            parcel.writeInt(1)
            parcel.writeString(obj2)
        } else {
            parcel.writeInt(0)
        }
        // Each element is written as its class name followed by the parcelable itself
        val l = this.firstList
        // For example, a null list is written as -1 and a two-item list as 2 followed by two
        // entries.
        parcel.writeInt(l?.size ?: -1)
        if (l != null) {
            for (item in l) {
                // Elements that are not Parcelable make this cast throw.
                val parcelable = item as Parcelable
                parcel.writeString(parcelable.javaClass.name)
                parcel.writeParcelable(parcelable, 0)
            }
        }
        val l2 = this.secondList
        parcel.writeInt(l2?.size ?: -1)
        if (l2 != null) {
            for (item in l2) {
                val parcelable = item as Parcelable
                parcel.writeString(parcelable.javaClass.name)
                parcel.writeParcelable(parcelable, 0)
            }
        }
        ParcelHelper.writeNullable(parcel, this.optionalItem as Parcelable?)
        ParcelHelper.writeNullable(parcel, this.extra as Parcelable?)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ActionNavigateSignedPIN> = object : Parcelable.Creator<ActionNavigateSignedPIN> {
            override fun newArray(size: Int): Array<ActionNavigateSignedPIN?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): ActionNavigateSignedPIN {
                return ActionNavigateSignedPIN(parcel)
            }
        }
    }
}
