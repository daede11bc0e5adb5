/*
 * Carries two optional lists of Angle values through an Android Parcel, after the BaseComponent
 * state. The Parcel constructor and writeToParcel work as a pair: each handles the superclass
 * first, then angles, then extraAngles, and each list is a count followed by its elements, so the
 * read order must follow the write order exactly.
 */
package o

import android.os.Parcel
import android.os.Parcelable

public open class AeActionBar : BaseComponent {
    
    public var angles: MutableList<Angle>? = null
    
    public var extraAngles: MutableList<Angle>? = null

    public constructor() : super()

    public constructor(parcel: Parcel) : super(parcel) {
        // a negative count stands for a null list
        val angleCount = parcel.readInt()
        // A count of 0 gives an empty list rather than null, so an empty list and a missing list
        // come back from the round trip as different values.
        if (angleCount >= 0) {
            this.angles = mutableListOf<Angle>().apply {
                repeat(angleCount) {
                    this += ParcelUtils.readParcelable(parcel) as Angle
                }
            }
        }
        val extraAngleCount = parcel.readInt()
        if (extraAngleCount >= 0) {
            this.extraAngles = mutableListOf<Angle>().apply {
                repeat(extraAngleCount) {
                    this += ParcelUtils.readParcelable(parcel) as Angle
                }
            }
        }
    }

    final fun typeName(): String = label

    public companion object {
        /** Parcelable CREATOR */
        @JvmField public val CREATOR: Parcelable.Creator<AeActionBar> = object : Parcelable.Creator<AeActionBar> {
            override fun createFromParcel(parcel: Parcel): AeActionBar = AeActionBar(parcel)
            override fun newArray(size: Int): Array<AeActionBar?> = arrayOfNulls(size)
        }

        private val label = "AEActionBar"

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        // -1 marks a null list: for example, angles = null writes -1, and the reader then leaves
        // the field null.
        parcel.writeInt(this.angles?.size ?: -1)
        this.angles?.forEach {
            parcel.writeString(it::class.java.name)
            parcel.writeParcelable(it as Parcelable, 0)
        }
        parcel.writeInt(this.extraAngles?.size ?: -1)
        this.extraAngles?.forEach {
            parcel.writeString(it::class.java.name)
            parcel.writeParcelable(it as Parcelable, 0)
        }
    }

    final override fun validate() {
        super.validate()
    }

    override fun toString(): String = "AEActionBar"

}
