/*
 * Defines two parcelable models built on SerbiaReferenceParser. The outer one adds a required
 * NoisePostprocessing, and the nested Result adds two booleans. Each writeToParcel writes the
 * parent's fields first and then its own, and each Parcel constructor reads them back in that same
 * order. Field order in the writer and the constructor must therefore stay matched. validate on
 * the outer class throws when noisePostprocessing was never assigned.
 */
package o

import app.readBooleanCompat

import android.os.Build
import android.os.Parcel
import android.os.Parcelable

/**
 * Class ValueBoundCompareValue.
 *
 * @property noisePostprocessing [NoisePostprocessing]
 */
open class MontenegroReferenceParserTemplate : SerbiaReferenceParser {
  final fun screenName(): String = "ValueBoundCompareValue"

  lateinit var noisePostprocessing: NoisePostprocessing

  constructor() : super()

  constructor(parcel: Parcel) : super(parcel) {
    // Expects the class name written by writeToParcel followed by the object itself.
    this.noisePostprocessing =
      parcel.readNamedParcelable<NoisePostprocessing>()
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    super.writeToParcel(parcel, flags)
    // Reading the lateinit field throws if it was never assigned, so validate should pass before
    // parceling.
    val logicCompare = noisePostprocessing
    // The concrete class name is written ahead of the parcelable so the reader knows which type to
    // rebuild.
    parcel.writeString((logicCompare as Parcelable).javaClass.name)
    parcel.writeParcelable(logicCompare, 0)
  }

  final override fun validate() {
    super.validate()
    // Only the lateinit field can be missing; the parent's checks run first.
    if (!this::noisePostprocessing.isInitialized) {
        throw RuntimeException("Required response field logicCompare of type ValueBoundCompareValue is missing")
      }
  }

  override fun toString() = screenName()

  open class Result : SerbiaReferenceParser {
    fun screenName(): String = "ValueBound"

    // Defaults apply to objects made with the no-argument constructor: flag true, writeFlag false.
    @JvmField var flag: Boolean = true

    @JvmField var writeFlag: Boolean = false

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
      // writeFlag is read before flag, matching the write order below; swapping either side would
      // exchange the two values.
      this.writeFlag = parcel.readBooleanCompat()
      this.flag = parcel.readBooleanCompat()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      super.writeToParcel(parcel, flags)
      // Parcel.writeBoolean exists only from API 29 on
      if (Build.VERSION.SDK_INT >= 29) {
        parcel.writeBoolean(writeFlag)
      } else {
        // Below API 29 each boolean is stored as int 1 or 0, which readBooleanCompat must read
        // back.
        parcel.writeInt(if (writeFlag) 1 else 0)
      }
      if (Build.VERSION.SDK_INT >= 29) {
        parcel.writeBoolean(flag)
      } else {
        parcel.writeInt(if (flag) 1 else 0)
      }
    }

    override fun validate() {
      super.validate()
    }

    override fun toString() = "ValueBound"

    companion object {
      @JvmField val CREATOR: Parcelable.Creator<MontenegroReferenceParserTemplate.Result> = object :
        Parcelable.Creator<MontenegroReferenceParserTemplate.Result> {

        override fun createFromParcel(parcel: Parcel) = Result(parcel)

        override fun newArray(size: Int) = arrayOfNulls<MontenegroReferenceParserTemplate.Result>(size)
      }
    }
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<MontenegroReferenceParserTemplate> = object :
      Parcelable.Creator<MontenegroReferenceParserTemplate> {

      override fun createFromParcel(parcel: Parcel) =
        MontenegroReferenceParserTemplate(parcel)

      override fun newArray(size: Int) =
        arrayOfNulls<MontenegroReferenceParserTemplate>(size)
    }
  }
}
