/*
 * Parcelable date-selector model that extends InputFloating with constraints, a format string, a
 * multiple flag and an optional secondary action. The parcel constructor first lets the superclass
 * read its fields, then reads these in exactly the order writeToParcel writes them, so both
 * methods must change together. validate runs the superclass checks and then rejects an instance
 * whose constraints or format were never assigned.
 */
package o

import android.os.Build
import android.os.Parcel
import android.os.Parcelable

open class InputDateSelector : InputFloating
{
    lateinit var constraints: List<Constraint>
        private set

    lateinit var format: String
        private set

    var multiple: Boolean = true
        private set

    var secondaryAction: PromoAction? = null
        private set


    constructor(): super()


    constructor(parcel: Parcel): super(parcel)
    {

        // The list is built only for a non-negative count, so a negative count leaves constraints
        // uninitialized and validate then reports it as missing.
        var tmpConstraints: Int = parcel.readInt()
        if (tmpConstraints >= 0)
        {
            constraints = ArrayList()
            for (i in 0 until tmpConstraints)
            {
                (constraints as MutableList<Constraint>).add(ParcelUtils.readParcelable(parcel))
            }
        }
        // A null string becomes empty, so format is always initialized after unparceling.
        format = parcel.readString() ?: ""
        multiple = ParcelUtils.readFlag(parcel)
        // The reader expects an int presence marker before the action, and 0 means no secondary
        // action.
        secondaryAction = if (parcel.readInt() != 0) ParcelUtils.readParcelable(parcel) else null
    }


    override val typeName: String = "AEInputDateSelector"


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        // The count comes first because the constructor reads it to know how many constraints
        // follow.
        parcel.writeInt(constraints.size)
        for (obj in constraints)
        {
            // Each constraint is written as its class name followed by the parcelable itself, and
            // a constraint that is not Parcelable fails the cast.
            parcel.writeString(obj.javaClass.name)
            parcel.writeParcelable(obj as Parcelable, 0)
        }
        parcel.writeString(format)
        val multiple = this.multiple
        // Parcel.writeBoolean exists only from Android Q, so older releases write the same flag as
        // the int 1 or 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            parcel.writeBoolean(multiple)
        } else {
            parcel.writeInt(if (multiple) 1 else 0)
        }

        ParcelUtils.writeParcelable(parcel, secondaryAction)

    }


    override fun validate()
    {
        super.validate()
        // A lateinit property left unassigned by the no-argument constructor is caught here before
        // use.
        if (!this::constraints.isInitialized) throw kotlin.RuntimeException("Required response field constraints of type AEInputDateSelector is missing")
        if (!this::format.isInitialized) throw kotlin.RuntimeException("Required response field format of type AEInputDateSelector is missing")

    }

    override fun toString(): String
    {
        return "AEInputDateSelector"
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<InputDateSelector>
        {
            override fun createFromParcel(parcel: Parcel): InputDateSelector
            {
                return InputDateSelector(parcel)
            }

            override fun newArray(size: Int): Array<InputDateSelector?>
            {
                return arrayOfNulls(size)
            }
        }
    }
}
