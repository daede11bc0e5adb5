package model

import app.readBooleanCompat

import o.*
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import kotlin.properties.Delegates

/**
 * Variation of logical expression that can only describe an expression that
 * will always evaluate to the given final value.
 */
open class LogicFinal : LogicExpression {

    constructor()

    var value by Delegates.notNull<Boolean>()

    final override fun typeName(): String = "LogicFinal"

    /*
     * Constructs this object from Parcel
     */

    constructor(parcel: Parcel) : super(parcel) {
        // Must mirror the version-dependent boolean write below so the field stays aligned with
        // what follows it.
        value = parcel.readBooleanCompat()
    }

    /*
     * Writes this object to the given Parcel
     *
     * Parcelable.Creator<LogicFinal> CREATOR
     */

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        value.let {
            // From API level 29 (Q) the platform boolean writer is used; older versions store 1
            // for true and 0 for false as an int.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                parcel.writeBoolean(it)
            } else {
                parcel.writeInt(it.let{if(it)1 else 0})
            }
        }
    }

    final override fun validate() {
        super.validate()
        // Reading an unset notNull delegate throws IllegalStateException, which is turned into the
        // missing-field error here.
        try {
            value
        } catch (e: IllegalStateException) {
            throw RuntimeException("Required response field value of type LogicFinal is missing")
        }
    }

    override fun toString(): String {
        return "LogicFinal"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LogicFinal> = object : Parcelable.Creator<LogicFinal> {
            override fun newArray(size: Int): Array<LogicFinal?> = arrayOfNulls(size)
            override fun createFromParcel(parcel: Parcel): LogicFinal = LogicFinal(parcel)
        }
    }
}
