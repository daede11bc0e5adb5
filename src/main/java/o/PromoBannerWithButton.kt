/*
 * Promo banner entity with a required button action, an optional caption and weight, and five
 * optional item slots. validate rejects an instance whose button was never assigned. The Parcel
 * constructor and writeToParcel exchange fields after the parent's, in a fixed interleaved order
 * that both sides must share.
 */
package o

import android.os.Parcel
import android.os.Parcelable

/**
 * PromoBannerWithButton entity.
 *
 * AEPromoBannerWithButton
 *
 */
open class PromoBannerWithButton : PromoBanner{
	final val templateName = "AEPromoBannerWithButton"
	lateinit var buttonAction: PromoButton
	var caption: String? = null
	var firstItem: PromoItem? = null
	var fifthItem: PromoItem? = null
	var fourthItem: EngineOptions? = null
	var secondItem: EngineOptions? = null
	var thirdItem: PromoItem? = null
	var weight: Double? = null

	constructor(): super()


	final override fun validate() {
		super.validate()
		if (!(this::buttonAction.isInitialized))
			throw RuntimeException("Required response field buttonAction of type AEPromoBannerWithButton is missing")
	}



	//region Parcelable
	constructor(parcel: Parcel): super(parcel) {
		// Read order is first, button, weight, second, third, caption, fourth, fifth,
		// and must stay in step with writeToParcel field by field.
		firstItem = if (parcel.readInt() != 0)
				ParcelUtils.readParcelable(parcel) as PromoItem? else null
		// Read without a presence flag, so it pairs with the class name and parcelable that
		// writeToParcel always writes for the button.
		buttonAction = ParcelUtils.readParcelable(parcel) as PromoButton
		weight = if (parcel.readInt() != 0) parcel.readDouble() else null
		secondItem = if (parcel.readInt() != 0)
				ParcelUtils.readParcelable(parcel) as EngineOptions? else null
		thirdItem = if (parcel.readInt() != 0)
				ParcelUtils.readParcelable(parcel) as PromoItem? else null
		caption = if (parcel.readInt() != 0) parcel.readString() else null
		fourthItem = if (parcel.readInt() != 0)
				ParcelUtils.readParcelable(parcel) as EngineOptions? else null
		fifthItem = if (parcel.readInt() != 0)
				ParcelUtils.readParcelable(parcel) as PromoItem? else null
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		super.writeToParcel(dest, flags)
		ParcelUtils.writeNullableParcelable(dest, firstItem)
		// If buttonAction was never assigned, reading it throws
		// UninitializedPropertyAccessException, so an instance that fails validate also fails to
		// parcel.
		dest.writeString(buttonAction::class.java.name)
		dest.writeParcelable(buttonAction, 0)
		// Must produce what the reader expects: an int flag, followed by a double only when the
		// flag is nonzero.
		ParcelUtils.writeNullableDouble(dest, weight)
		ParcelUtils.writeNullableParcelable(dest, secondItem)
		ParcelUtils.writeNullableParcelable(dest, thirdItem)
		// The caption uses an inline 1 or 0 flag before the string, mirroring the constructor's
		// read at the same position.
		caption?.also {
			dest.writeInt(1)
			dest.writeString(caption)
		} ?: dest.writeInt(0)
		ParcelUtils.writeNullableParcelable(dest, fourthItem)
		ParcelUtils.writeNullableParcelable(dest, fifthItem)
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<PromoBannerWithButton> {
			override fun createFromParcel(parcel: Parcel): PromoBannerWithButton {
				return PromoBannerWithButton(parcel)
			}

			override fun newArray(size: Int): Array<PromoBannerWithButton?> {
				return arrayOfNulls(size)
			}
		}
	}
	//endregion
	//region Other overrides
	override fun toString(): String = templateName
	//endregion
}
