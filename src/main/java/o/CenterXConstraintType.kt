/*
 * A Parcelable constraint type with no parceled fields of its own. Parceling goes through
 * ConstraintType, and CREATOR rebuilds instances from the parcel.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class CenterXConstraintType : ConstraintType {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CenterXConstraintType> {
            override fun newArray(size: Int): Array<CenterXConstraintType?> = arrayOfNulls(size)

            override fun createFromParcel(source: Parcel): CenterXConstraintType = CenterXConstraintType(source)
        }
    }

    /**
     * The tag is never written to the parcel, so an unparceled instance always has the default
     * value.
     */
    @JvmField
    var tag: String = "CenterXConstraintType"

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
    }

    override fun toString() = "CenterXConstraintType"
}
