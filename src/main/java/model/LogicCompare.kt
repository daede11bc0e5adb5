/*
 * A LogicExpression that compares the value under lookupKey against lookupValue, using an operator
 * code, a data type and a case flag. Its Parcel form starts with the superclass part and then its
 * own fields. validate reports the first required field that is still unset.
 */
package model

import o.*
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import kotlin.properties.Delegates

open class LogicCompare : LogicExpression {
    lateinit var dataType: DataType

    var caseSensitive: Boolean = false

    /**
     * Reading this before it is set throws IllegalStateException, which validate turns into a
     * missing-field error.
     */
    var comparisonOperator: Int by Delegates.notNull()

    lateinit var lookupKey: String

    lateinit var lookupValue: String
    private val opName: String = "LogicCompare"

    final override fun operationName(): String {
        return opName
    }

    constructor()

    constructor(parcel: Parcel) : super(parcel) {
        // A null string from the Parcel is stored as an empty string, so both lookup fields are
        // always initialized after unparcelling.
        var str = parcel.readString()
        if (str == null) {
            str = ""
        }
        this.lookupKey = str
        str = parcel.readString()
        if (str == null) {
            str = ""
        }
        this.lookupValue = str
        this.caseSensitive = ParcelHelper.readBoolean(parcel)
        val readInt = parcel.readInt()
        this.comparisonOperator = readInt
        this.dataType = ParcelHelper.readTypedParcelable(parcel) as DataType
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(lookupKey)
        dest.writeString(lookupValue)
        val flag = if (caseSensitive) 1 else 0
        // SDK level 29 and above use writeBoolean, while older levels write the flag as an int.
        // The constructor reads it back with ParcelHelper.readBoolean in either case.
        if (Build.VERSION.SDK_INT >= 29) {
            dest.writeBoolean(flag != 0)
        } else {
            dest.writeInt(flag)
        }
        dest.writeInt(this.comparisonOperator)
        val parcelable = this.dataType as Parcelable
        dest.writeString(parcelable.javaClass.name)
        dest.writeParcelable(parcelable, 0)
    }

    /**
     * Runs the superclass check first, then checks lookupKey, lookupValue, comparisonOperator and
     * dataType in that order, and throws for the first one that is unset.
     */
    final override fun validate() {
        super.validate()
        if (!::lookupKey.isInitialized) {
            throw RuntimeException("Required response field lookupKey of type LogicCompare is missing")
        }
        if (!::lookupValue.isInitialized) {
            throw RuntimeException("Required response field lookupValue of type LogicCompare is missing")
        }
        try {
            comparisonOperator
        } catch (e: IllegalStateException) {
            throw RuntimeException("Required response field comparisonOperator of type LogicCompare is missing")
        }
        if (!::dataType.isInitialized) {
            throw RuntimeException("Required response field dataType of type LogicCompare is missing")
        }
    }

    override fun toString(): String {
        return "LogicCompare"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LogicCompare> = object : Parcelable.Creator<LogicCompare> {
            override fun createFromParcel(parcel: Parcel): LogicCompare = LogicCompare(parcel)

            override fun newArray(size: Int): Array<LogicCompare?> = arrayOfNulls(size)
        }
    }
}
