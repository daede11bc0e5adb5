/*
 * Has the same parcel layout as AEGroupAsync and adds no fields. Its own CREATOR makes a parcel
 * yield an AEGroupAsyncPublic rather than the base class.
 */
package o

import android.os.Parcel
import android.os.Parcelable

/**
 * A public variant of [AEGroupAsync].
 */
public open class AEGroupAsyncPublic : AEGroupAsync {

    /**
     * Marked final, so the validation stays exactly that of AEGroupAsync for every further
     * subclass.
     */
    override public final fun validate() {
        super.validate()
    }

    override public fun toString(): String = "AEGroupAsyncPublic"

    override public final val name: String = "AEGroupAsyncPublic"

    constructor() : super()

    public constructor(source: Parcel) : super(source)

    override public fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<AEGroupAsyncPublic> = object : Parcelable.Creator<AEGroupAsyncPublic> {
            override public fun createFromParcel(source: Parcel) : AEGroupAsyncPublic = AEGroupAsyncPublic(source)
            override public fun newArray(size: Int) : Array<AEGroupAsyncPublic?> = arrayOfNulls<AEGroupAsyncPublic?>(size)
        }
    }
}
