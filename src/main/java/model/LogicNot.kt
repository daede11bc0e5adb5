/*
 * A LogicExpression that negates one nested expression, op. It parcels op after the superclass
 * part, as its class name followed by the object.
 */
package model

import o.*
import android.os.Parcel
import android.os.Parcelable

open class LogicNot : LogicExpression {
    private val opName: String = "LogicNot"
    lateinit var op: LogicExpression

    final override fun operationName(): String {
        return opName
    }

    constructor()

    constructor(parcel: Parcel) : super(parcel) {
        // If this read gives null, the cast to a non-null LogicExpression throws.
        op = ParcelHelper.readTypedParcelable(parcel) as LogicExpression
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The superclass fields go first, matching super(parcel) in the reading constructor.
        super.writeToParcel(dest, flags)
        val parcelable = op as Parcelable
        dest.writeString(parcelable.javaClass.name)
        dest.writeParcelable(parcelable, 0)
    }

    /**
     * Only checks that op has been set; the nested expression itself is not validated here.
     */
    final override fun validate() {
        super.validate()
        if (!::op.isInitialized) {
            throw RuntimeException("Required response field op of type LogicNot is missing")
        }
    }

    override fun toString(): String {
        return "LogicNot"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LogicNot> = object : Parcelable.Creator<LogicNot> {
            override fun createFromParcel(parcel: Parcel): LogicNot = LogicNot(parcel)

            override fun newArray(size: Int): Array<LogicNot?> = arrayOfNulls(size)
        }
    }
}
