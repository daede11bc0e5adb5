/*
 * Wraps AEConstraintBase without adding fields. Validation, parceling and reading all delegate to
 * the superclass, and this class contributes only its fixed name, its toString text and a CREATOR
 * that rebuilds this type.
 */
package o

import android.os.Parcel
import android.os.Parcelable

/**
 * A constraint-based element group.
 */
public open class AEGroupConstraint : AEConstraintBase {

    /**
     * Final and purely delegating, so no subclass can add checks here.
     */
    override public final fun validate() {
        super.validate()
    }

    override public fun toString(): String = "AEGroupConstraint"

    constructor()

    public constructor(source: Parcel) : super(source)

    override public fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<AEGroupConstraint> = object : Parcelable.Creator<AEGroupConstraint> {
            override public fun createFromParcel(source: Parcel) : AEGroupConstraint = AEGroupConstraint(source)
            override public fun newArray(size: Int) : Array<AEGroupConstraint?> = arrayOfNulls<AEGroupConstraint?>(size)
        }
    }
    override public final val name: String 
        get() = "AEGroupConstraint"
}
