package model

import o.*
import android.os.Parcel
import android.os.Parcelable

/**
 * Logical operator AND with two operands.
 *
 * Unique ID: LogicAnd
 */
open class LogicAnd : LogicExpression {

    constructor()

    /**
     * Left side of the logical expression.
     */
    lateinit var op1: LogicExpression



    /**
     * Right side of the logical expression.
     */
    lateinit var op2: LogicExpression

    final override fun typeName(): String = "LogicAnd"

    /*
     * Constructs this object from Parcel
     */


    constructor(parcel: Parcel) : super(parcel) {
        // Each operand is read back as a class name followed by its body, so the read order must
        // match writeToParcel: op1 first, then op2.
        op1 = parcel.readTypedParcelable<LogicExpression>()
        op2 = parcel.readTypedParcelable<LogicExpression>()
    }

    /*
     * Writes this object to the given Parcel, each operand preceded by its class name
     *
     * Parcelable.Creator<LogicAnd> CREATOR
     */

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        // The class name is written ahead of the operand so the reader can rebuild the concrete
        // subclass; both operands must be initialized or this throws.
        parcel.writeString(op1.javaClass.name)
        parcel.writeParcelable(op1, 0)
        parcel.writeString(op2.javaClass.name)
        parcel.writeParcelable(op2, 0)
    }

    final override fun validate() {
        super.validate()
        // The parcel constructor always assigns both operands, so this check only fails for
        // objects built with the empty constructor.
        if (::op1.isInitialized.not()) {
            throw RuntimeException("Required response field op1 of type LogicAnd is missing")
        }
        if (::op2.isInitialized.not()) {
            throw RuntimeException("Required response field op2 of type LogicAnd is missing")
        }
    }

    override fun toString(): String {
        return "LogicAnd"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LogicAnd> = object : Parcelable.Creator<LogicAnd> {
            override fun newArray(size: Int): Array<LogicAnd?> = arrayOfNulls(size)
            override fun createFromParcel(parcel: Parcel): LogicAnd =
                LogicAnd(parcel)
        }
    }
}
