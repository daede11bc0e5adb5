/*
 * Adds no fields to AEGroupAsync, so its parcel layout is identical. It only fixes its own name
 * and supplies a CREATOR that rebuilds this subtype from a parcel.
 */
package o

import android.os.Parcel
import android.os.Parcelable

/**
 * A protected variant of [AEGroupAsync].
 */
public open class AEGroupAsyncProtected : AEGroupAsync {

    /**
     * Final, so subclasses cannot change the checks inherited from AEGroupAsync.
     */
    override public final fun validate() {
        super.validate()
    }

    override public fun toString(): String = "AEGroupAsyncProtected"

    override public final val name: String = "AEGroupAsyncProtected"

    constructor() : super()

    public constructor(source: Parcel) : super(source)

    override public fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<AEGroupAsyncProtected> = object : Parcelable.Creator<AEGroupAsyncProtected> {
            override public fun createFromParcel(source: Parcel) : AEGroupAsyncProtected = AEGroupAsyncProtected(source)
            override public fun newArray(size: Int) : Array<AEGroupAsyncProtected?> = arrayOfNulls<AEGroupAsyncProtected?>(size)
        }
    }
}
