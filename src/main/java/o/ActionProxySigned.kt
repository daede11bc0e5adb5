/*
 * Extends RequestAction with one boolean, isSigned, which is appended to the parcel after the
 * superclass data. The Parcel constructor reads it back at the same position, so the superclass
 * read must finish before readFlag is called.
 */
package o

import android.os.Build
import android.os.Parcel
import android.os.Parcelable

/**
 * A request action that may be sent signed.
 *
 * @property isSigned Whether the request is signed.
 */
public open class ActionProxySigned : RequestAction {

    public var isSigned: Boolean = false

    override public open fun onPrepare() {
        super.onPrepare()
    }

    override public open fun toString(): String = "ActionProxySigned"

    override public open val name: String = "ActionProxySigned"

    public constructor() : super()

    public constructor(source: Parcel) : super(source) {
        this.isSigned = source.readFlag()
    }

    override public open fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        var v_isSigned = isSigned
        // API 29 and later use writeBoolean; older levels write 1 or 0 as an int.
        if (Build.VERSION.SDK_INT >= 29) dest.writeBoolean(v_isSigned) else
            dest.writeInt(if (v_isSigned) 1 else 0)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<ActionProxySigned> = object : Parcelable.Creator<ActionProxySigned> {
            override public fun createFromParcel(source: Parcel) : ActionProxySigned = ActionProxySigned(source)
            override public fun newArray(size: Int) : Array<ActionProxySigned?> = arrayOfNulls<ActionProxySigned?>(size)
        }
    }
}
