package o

import android.os.Parcel
import android.os.Parcelable
import app.AEDecorator

/**
 * A decorator whose element runs [action] when it is tapped ("AEDecoratorAction"): the decorator's
 * fields (app.AEDecorator's) and the action.
 */
open class DecoratorActionElement : AEDecorator {
    override val typeName = "AEDecoratorAction"

    lateinit var action: Action

    constructor() : super()

    // The action follows the decorator's fields, after its class name.
    constructor(parcel: Parcel) : super(parcel) {
        action = ParcelHelper.readTyped(parcel)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(action.javaClass.name)
        parcel.writeParcelable(action, 0)
    }

    override fun validate() {
        super.validate()
        if (!::action.isInitialized) throw RuntimeException("Required response field action of type $typeName is missing")
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DecoratorActionElement> = object : Parcelable.Creator<DecoratorActionElement> {
            override fun createFromParcel(parcel: Parcel) = DecoratorActionElement(parcel)
            override fun newArray(size: Int): Array<DecoratorActionElement?> = arrayOfNulls(size)
        }
    }
}

/** The same for a long press ("AEDecoratorLongClickAction"). */
open class DecoratorLongClickActionElement : DecoratorActionElement {
    override val typeName = "AEDecoratorLongClickAction"

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DecoratorLongClickActionElement> = object : Parcelable.Creator<DecoratorLongClickActionElement> {
            override fun createFromParcel(parcel: Parcel) = DecoratorLongClickActionElement(parcel)
            override fun newArray(size: Int): Array<DecoratorLongClickActionElement?> = arrayOfNulls(size)
        }
    }
}

// The constraint set the constraint decorator's helpers fill (ConstraintLayout's).
typealias getScaleX = androidx.constraintlayout.widget.ConstraintSet
