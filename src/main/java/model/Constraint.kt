/*
 * Holds a constraint's required type, with an optional label, extra type and weight, and carries
 * them across an Android Parcel. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, so the two must change together. The kind field is never parcelled
 * and comes back as its default.
 */
package model

import o.*
import android.os.Parcel
import android.os.Parcelable

open class Constraint : ResponseModel {
    var weight: Double? = null

    var extra: ConstraintType? = null

    var label: String? = null
    @JvmField
    var kind: String = "Constraint"
    /**
     * Must be set before writeToParcel is called, or reading this lateinit property throws.
     */
    lateinit var type: ConstraintType

    constructor()

    constructor(parcel: Parcel) : this() {
        type = ParcelHelper.readTypedParcelable(parcel) as ConstraintType
        label = if (parcel.readInt() != 0) parcel.readString() else null
        extra = if (parcel.readInt() != 0) {
            ParcelHelper.readTypedParcelable(parcel) as ConstraintType?
        } else {
            null
        }
        weight = if (parcel.readInt() != 0) parcel.readDouble() else null
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The type is written as its class name followed by the object. The constructor takes it
        // back with a single readTypedParcelable call at the same position.
        val parcelable = type as Parcelable
        dest.writeString(parcelable.javaClass.name)
        dest.writeParcelable(parcelable, 0)
        val str = label
        if (str != null) {
            dest.writeInt(1)
            dest.writeString(str)
        } else {
            dest.writeInt(0)
        }
        ParcelHelper.writeNullableParcelable(dest, extra as Parcelable?)
        ParcelHelper.writeNullableDouble(dest, weight)
    }

    override fun toString(): String {
        return "Constraint"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Constraint> = object : Parcelable.Creator<Constraint> {
            override fun createFromParcel(parcel: Parcel): Constraint = Constraint(parcel)

            override fun newArray(size: Int): Array<Constraint?> = arrayOfNulls(size)
        }
    }
}
