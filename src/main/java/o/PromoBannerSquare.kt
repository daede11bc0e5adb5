/*
 * Promo banner entity with five optional slots that alternate between promo items and engine
 * options. The slots are written to a Parcel after the parent's fields, in order one through five.
 * validate defers to the parent, and toString returns the fixed template name.
 */
package o

import android.os.Parcel
import android.os.Parcelable

/**
 * PromoBannerSquare entity.
 */
open class PromoBannerSquare : PromoBanner {
	/**
	 * Declared here without override, unlike the chart templates; toString returns it.
	 */
	final val templateName = "AEPromoBannerSquare"
	var firstItem: PromoItem? = null
	var secondItem: EngineOptions? = null
	var thirdItem: PromoItem? = null
	var fourthItem: EngineOptions? = null
	var fifthItem: PromoItem? = null

	constructor(): super()


	@Suppress("RedundantOverride")
	final override fun validate() {
		super.validate()
	}



	//region Parcelable
	constructor(parcel: Parcel): super(parcel) {
		// Each slot is an int presence flag followed by the item, and zero means null. Reads must
		// follow the write order exactly, because a swapped pair would cast engine options as a
		// promo item.
		firstItem = if (parcel.readInt() != 0)
			ParcelUtils.readParcelable(parcel) as PromoItem? else null
		secondItem = if (parcel.readInt() != 0)
			ParcelUtils.readParcelable(parcel) as EngineOptions? else null
		thirdItem = if (parcel.readInt() != 0)
			ParcelUtils.readParcelable(parcel) as PromoItem? else null
		fourthItem = if (parcel.readInt() != 0)
			ParcelUtils.readParcelable(parcel) as EngineOptions? else null
		fifthItem = if (parcel.readInt() != 0)
			ParcelUtils.readParcelable(parcel) as PromoItem? else null
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// Parent fields go first so that the parent's Parcel constructor consumes them before this
		// class reads its slots.
		super.writeToParcel(dest, flags)
		ParcelUtils.writeNullableParcelable(dest, firstItem)
		ParcelUtils.writeNullableParcelable(dest, secondItem)
		ParcelUtils.writeNullableParcelable(dest, thirdItem)
		ParcelUtils.writeNullableParcelable(dest, fourthItem)
		ParcelUtils.writeNullableParcelable(dest, fifthItem)
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<PromoBannerSquare> {
			override fun createFromParcel(parcel: Parcel): PromoBannerSquare {
				return PromoBannerSquare(parcel)
			}

			override fun newArray(size: Int): Array<PromoBannerSquare?> {
				return arrayOfNulls(size)
			}
		}
	}
	//endregion
	//region Other overrides
	override fun toString(): String = templateName
	//endregion
}
