/*
 * An action whose payload is a single KeyValuePair, appended to the parcel after the ActionBase
 * data. The pair is written as its class name followed by the parcelable itself and read back with
 * readItem. onPrepare throws if data was never assigned.
 */
package o

import android.os.Parcel
import android.os.Parcelable

/**
 * An action carrying a trigger key and value.
 *
 * @property data The trigger key and value.
 */
public open class ActionTrigger : ActionBase {

    lateinit public var data: KeyValuePair

    /**
     * Final; runs the superclass preparation first, then throws RuntimeException if data was never
     * set.
     */
    override public final fun onPrepare() {
        super.onPrepare()
        if (!::data.isInitialized) throw RuntimeException("Required response field data of type ActionTrigger " +
            "is missing")
    }

    override public fun toString(): String = "ActionTrigger"

    public constructor() : super()

    public constructor(source: Parcel) : super(source) {
        this.data = source.readItem() as KeyValuePair
    }

    override public fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        // Precondition: data must be assigned, since reading an unset lateinit throws before
        // anything is written.
        var t_data = data as Parcelable
        dest.writeString(t_data.javaClass.name)
        dest.writeParcelable(t_data, 0)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<ActionTrigger> = object : Parcelable.Creator<ActionTrigger> {
            override public fun createFromParcel(source: Parcel) : ActionTrigger = ActionTrigger(source)
            override public fun newArray(size: Int) : Array<ActionTrigger?> = arrayOfNulls<ActionTrigger?>(size)
        }
    }
    override public final val name: String 
        get() = "ActionTrigger"
}
