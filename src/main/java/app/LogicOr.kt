/*
 * Parcelable OR expression over two required LogicExpression operands. Each operand is written as
 * its class name followed by the parcelable, and the parcel constructor reads them back with
 * ParcelUtil.readTyped in the same order, op1 before op2. checkRequiredFields throws
 * RuntimeException when either operand was never set.
 */
package app

import o.*
import android.os.Parcel
import android.os.Parcelable

open class LogicOr : LogicExpression {
  private val logicOrTag = "LogicOr"

  lateinit var op1: LogicExpression
  lateinit var op2: LogicExpression

  constructor() : super()
  constructor(parcel: Parcel) : super(parcel) {
    // The cast fails if readTyped yields anything other than a LogicExpression.
    this.op1 = ParcelUtil.readTyped(parcel) as LogicExpression
    this.op2 = ParcelUtil.readTyped(parcel) as LogicExpression
  }

  final override fun typeName() = logicOrTag

  companion object {
    @JvmField val CREATOR = object : Parcelable.Creator<LogicOr> {
      override fun createFromParcel(parcel: Parcel) = LogicOr(parcel)
      override fun newArray(size: Int) = arrayOfNulls<LogicOr>(size)
    }
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    super.writeToParcel(parcel, flags)
    // Each operand is written as its class name followed by the parcelable itself.
    val first = op1 as Parcelable
    parcel.writeString(first.javaClass.name)
    parcel.writeParcelable(first, 0)
    val second = op2 as Parcelable
    parcel.writeString(second.javaClass.name)
    parcel.writeParcelable(second, 0)
  }

  final override fun checkRequiredFields() {
    super.checkRequiredFields()
    // The isInitialized checks replace an uninitialized-property error with a field-specific
    // message.
    if (!this::op1.isInitialized) {
      throw RuntimeException("Required response field op1 of type LogicOr is missing")
    }
    if (!this::op2.isInitialized) {
      throw RuntimeException("Required response field op2 of type LogicOr is missing")
    }
  }

  override fun toString(): String {
    return "LogicOr"
  }
}
