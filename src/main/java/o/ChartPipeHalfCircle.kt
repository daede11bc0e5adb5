/*
 * Chart template entity holding one optional promo item, which is written to a Parcel after the
 * parent's fields; validate adds no checks beyond the parent's.
 */
package o

import android.os.Parcel
import android.os.Parcelable

/**
 * ChartPipeHalfCircle entity.
 */
open class ChartPipeHalfCircle : ChartTemplate {
	final override val templateName = "AEChartPipeHalfCircle"
	var pipeItem: PromoItem? = null

	constructor(): super()


	@Suppress("RedundantOverride")
	final override fun validate() {
		super.validate()
	}



	//region Parcelable
	constructor(parcel: Parcel): super(parcel) {
		// An int presence flag is expected before the item, and zero yields null, so the writer in
		// writeToParcel has to emit that same flag-then-item layout.
		pipeItem = if (parcel.readInt() != 0)
			ParcelUtils.readParcelable(parcel) as PromoItem? else null
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		super.writeToParcel(dest, flags)
		ParcelUtils.writeNullableParcelable(dest, pipeItem)
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<ChartPipeHalfCircle> {
			override fun createFromParcel(parcel: Parcel): ChartPipeHalfCircle {
				return ChartPipeHalfCircle(parcel)
			}

			override fun newArray(size: Int): Array<ChartPipeHalfCircle?> {
				return arrayOfNulls(size)
			}
		}
	}
	//endregion
	//region Other overrides
	override fun toString(): String = templateName
	//endregion
}
