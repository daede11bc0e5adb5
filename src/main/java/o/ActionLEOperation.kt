/*
 * Holds a key and a list of operations for an action and writes them to an Android Parcel after
 * the base action's fields. The key comes first, then the list count, then each operation preceded
 * by its class name. The parcel constructor reads the key and list back in that order, and
 * onPrepare rejects an instance that is missing either field.
 */
package o

import android.os.Parcel
import android.os.Parcelable

public open class ActionLEOperation : BaseAction {
    final override val tag: String = "ActionLEOperation"

    public lateinit var key: String
    public lateinit var operations: List<Operation>

    public constructor() : super()

    public constructor(p: Parcel) : super(p) {
        key = p.readString() ?: ""
        run {
            val size = p.readInt()
            // A negative count leaves operations unset, which onPrepare then reports. A count of 3
            // reads three items.
            if (size >= 0) {
                val array = ArrayList<Operation>()
                for (i in 0..size - 1) {
                    array.add(ParcelHelper.readTypedParcelable(p))
                }
                operations = array
            }
        }
    }

    override fun writeToParcel(p: Parcel, flags: Int) {
        super.writeToParcel(p, flags)
        p.writeString(key)
        run {
            // operations must be set before writing, because reading an unset lateinit throws.
            val array = operations
            p.writeInt(array.size)
            for (item in array) {
                // class name first, then the item itself
                val cls = item.javaClass
                p.writeString(cls.getName())
                // Each operation must implement Parcelable, or this cast throws
                // ClassCastException.
                p.writeParcelable(item as Parcelable, 0)
            }
        }
    }

    final override fun onPrepare() {
        super.onPrepare()
        if (!this::key.isInitialized) {
             throw RuntimeException("Required response field key of type ActionLEOperation is missing")
        }
        if (!this::operations.isInitialized) {
             throw RuntimeException("Required response field operations of type ActionLEOperation is missing")
        }
    }

    override fun toString(): String {
        return "ActionLEOperation"
    }

    public companion object {
        @JvmField()
        public val CREATOR: Parcelable.Creator<ActionLEOperation>? = object : Parcelable.Creator<ActionLEOperation> {
            override fun newArray(size: Int): kotlin.Array<ActionLEOperation?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(p: Parcel): ActionLEOperation {
                return ActionLEOperation(p)
            }

        }

    }

}
