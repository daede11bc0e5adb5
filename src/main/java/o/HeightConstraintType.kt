/*
 * Defines a parcelable constraint type on top of BaseConstraintType. Parceling adds nothing of its
 * own: writeToParcel and the parcel constructor both defer to the base class, and CREATOR rebuilds
 * instances through that constructor.
 */
package o

import android.os.Parcel
import android.os.Parcelable

public open class HeightConstraintType : BaseConstraintType {

    /**
     * typeName is not written to the parcel, so an unparceled instance gets this default again.
     */
    public override var typeName: String = "HeightConstraintType"

    public constructor() : super()

    public constructor(parcel: Parcel) : super(parcel)

    public override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
    }

    override fun toString(): String {
        return "HeightConstraintType"
    }

    public companion object {

        @JvmField
        public val CREATOR: Parcelable.Creator<HeightConstraintType> =
                object : Parcelable.Creator<HeightConstraintType> {
                    override fun createFromParcel(source: Parcel): HeightConstraintType {
                        return HeightConstraintType(source)
                    }

                    override fun newArray(size: Int) = arrayOfNulls<HeightConstraintType?>(size)
                }
    }
}
