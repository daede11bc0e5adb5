/*
 * Chart template entity with a required key and an optional label. validate rejects an instance
 * whose key was never assigned, and both fields are written to a Parcel after the parent's fields.
 */
package o

import android.os.Parcel
import android.os.Parcelable

/**
 * ChartBubble entity.
 */
open class ChartBubble : ChartTemplate {
	final override val templateName = "AEChartBubble"
	lateinit var key: String
	var label: String? = null

	constructor(): super()


	final override fun validate() {
		super.validate()
		if (!(this::key.isInitialized))
			throw RuntimeException("Required response field key of type AEChartBubble is missing")
	}



	//region Parcelable
	constructor(parcel: Parcel): super(parcel) {
		// A null string read from the parcel becomes an empty key, so the lateinit key is always
		// assigned after unparceling.
		key = parcel.readString() ?: ""
		label = if (parcel.readInt() != 0) parcel.readString() else null
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		super.writeToParcel(dest, flags)
		dest.writeString(key)
		// Writes a 1 flag and then the label, or only a 0 flag when the label is null, matching
		// the constructor's read.
		label?.also {
			dest.writeInt(1)
			dest.writeString(label)
		} ?: dest.writeInt(0)
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<ChartBubble> {
			override fun createFromParcel(parcel: Parcel): ChartBubble {
				return ChartBubble(parcel)
			}

			override fun newArray(size: Int): Array<ChartBubble?> {
				return arrayOfNulls(size)
			}
		}
	}
	//endregion
	//region Other overrides
	override fun toString(): String = templateName
	//endregion
}
