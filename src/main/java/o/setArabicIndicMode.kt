package o

import android.os.Build
import android.os.Parcel
import android.os.Parcelable

open class setArabicIndicMode : nativeSetColorDropoutEnabled {
    private val typeLabel = "AEAnimation"

    final override fun typeName() = typeLabel

    lateinit var model: getOCRModel

    @JvmField
    var internal = true

    constructor() : super()

    /**
     * Fields are read in the same order writeToParcel writes them: model first, then the internal
     * flag.
     */
    constructor(parcel: Parcel) : super(parcel) {
        this.model = setScaleXEnabled.readParcelable(parcel)
        this.internal = setScaleXEnabled.write(parcel)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        // The model must be Parcelable or this cast throws; its class name is written first so it
        // can be read back.
        val parcelable = this.model as Parcelable
        dest.writeString(parcelable::class.java.name)
        dest.writeParcelable(parcelable, 0)
        val value = this.internal
        // writeBoolean exists only from API level 29; older releases store the flag as an int, 1
        // for true and 0 for false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            dest.writeBoolean(value)
        } else {
            dest.writeInt(if (value) 1 else 0)
        }
    }

    /**
     * Checks if all necessary mandatory fields of this meta data have been initialized.
     *
     * @throws RuntimeException if any mandatory field is not declared
     */
    final override fun validate() {
        super.validate()
        // Only model is checked; internal has a default of true and needs no check.
        if (!this::model.isInitialized) {
            throw RuntimeException("Required response field animation of type AEAnimation is missing")
        }
    }

    /**
     * Generate toString of the object.
     *
     * @return string value describing this meta data
     */
    public override fun toString(): String {
        return "AEAnimation"
    }

    companion object {
        /**
         * Required method to support the Parcelable instantiation.
         */
        @JvmField val CREATOR = object : Parcelable.Creator<setArabicIndicMode> {
            override fun newArray(size: Int) = arrayOfNulls<setArabicIndicMode>(size)
            override fun createFromParcel(source: android.os.Parcel): setArabicIndicMode {
                return setArabicIndicMode(source)
            }
        }
    }
}
