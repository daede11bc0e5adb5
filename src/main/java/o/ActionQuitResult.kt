/*
 * Carries a quit action's result through a Parcel: an optional list of key-value pairs plus a
 * required integer code. The parcel constructor reads the fields in the same order writeToParcel
 * writes them, after the superclass part. CREATOR builds instances through that constructor, and
 * onPrepare checks that the code was assigned.
 */
package o

import android.os.Parcel
import android.os.Parcelable
import kotlin.properties.Delegates

public open class ActionQuitResult : ActionResult {
    private val actionName: String =
        "ActionQuitResult"

    @JvmField
    public var consumerEventDto: List<KeyValuePair>? = null

    /**
     * There is no default value, so reading this before it is assigned throws
     * IllegalStateException, which onPrepare relies on.
     */
    public var resultCode: Int by Delegates.notNull()

    public constructor()

    public constructor(parcel: Parcel) : super(parcel) {
        // A negative size stands for a missing list
        val listSize = parcel.readInt()
        if (listSize >= 0) {
            consumerEventDto = ArrayList<KeyValuePair>()
            // For example, a size of 2 reads the items at indices 0 and 1, while a size of 0
            // leaves an empty, non-null list.
            for (index in 0..listSize - 1) {
                (consumerEventDto as MutableList<KeyValuePair>).add(parcel.readTypedParcelable())
            }
        }

        resultCode = parcel.readInt()
    }

    public override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        // Writing -1 for a null list makes the reader leave consumerEventDto null.
        parcel.writeInt(consumerEventDto?.size ?: -1)
        if (consumerEventDto != null) {
            for (item in consumerEventDto!!) {
                val parcelable = item as Parcelable
                // The class name is written first so the reader can restore the concrete type
                parcel.writeString(parcelable::class.java.name)
                parcel.writeParcelable(parcelable, 0)
            }
        }

        // This is written last to match the constructor's final read.
        parcel.writeInt(resultCode)
    }

    // Fails when the required resultCode was never set
    public final override fun onPrepare() {
        super.onPrepare()
        try {
            resultCode
        } catch (e: IllegalStateException) {
            throw RuntimeException(
                "Required response field resultCode of type ActionQuitResult is missing"
            )
        }
    }

    public override fun toString(): String = "ActionQuitResult"

    public companion object {
        @JvmField
        public final val CREATOR: Parcelable.Creator<ActionQuitResult> = object :
                Parcelable.Creator<ActionQuitResult> {
            public override fun newArray(size: Int): Array<ActionQuitResult?> = arrayOfNulls(size)

            public override fun createFromParcel(parcel: Parcel): ActionQuitResult =
                    ActionQuitResult(parcel)
        }
    }
}
