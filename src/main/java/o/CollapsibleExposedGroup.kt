/*
 * Parcelable model of a collapsible group with a required exposed child, an optional child, a
 * title, a boolean flag and three optional strings. The Parcel constructor reads fields in exactly
 * the order writeToParcel writes them, after the base class's own fields, and CREATOR rebuilds
 * instances through that constructor. validate adds the exposedElement requirement on top of the
 * base checks.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class CollapsibleExposedGroup : GroupBase {

	final override fun elementType() = "AEGroupCollapsibleExposed"

	var defaultTitle: String? = null
	var exposedElement: ChildElement? = null
	var optionalElement: ChildElement? = null

	var flag = false

	var extraA: String? = null
	var extraB: String? = null
	var extraC: String? = null

	constructor() : super()

	constructor(parcel: Parcel) : super(parcel) {
		// Each nullable string is preceded by an int marker: nonzero means a string follows, 0
		// means null and nothing else was written for that field.
		defaultTitle = if (parcel.readInt() != 0) {
			parcel.readString()
		} else {
			null
		}
		// No presence marker is read for this child, and the non-null cast throws if the read
		// yields null.
		exposedElement =
			ParcelUtils.readParcelable<ChildElement>(parcel) as ChildElement
		optionalElement = if (parcel.readInt() != 0) {
			ParcelUtils.readParcelable<ChildElement>(parcel) as ChildElement?
		} else {
			null
		}
		flag = ParcelUtils.readBoolean(parcel)
		extraA = if (parcel.readInt() != 0) {
			parcel.readString()
		} else {
			null
		}
		extraB = if (parcel.readInt() != 0) {
			parcel.readString()
		} else {
			null
		}
		extraC = if (parcel.readInt() != 0) {
			parcel.readString()
		} else {
			null
		}
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// Base fields go first so that super(parcel) consumes them before the fields below;
		// reordering either side misaligns every later read.
		super.writeToParcel(dest, flags)

		if (defaultTitle != null) {
			dest.writeInt(1)
			dest.writeString(defaultTitle)
		} else {
			dest.writeInt(0)
		}
		// Parceling throws when exposedElement is unset, so it must be assigned first; its class
		// name is written ahead of the parcelable itself.
		val theExposedElement = (exposedElement ?: throw UninitializedPropertyAccessException("")) as Parcelable
		dest.writeString(theExposedElement::class.java.name)
		dest.writeParcelable(theExposedElement, 0)
		ParcelUtils.writeParcelable(dest, optionalElement as Parcelable?)
		ParcelUtils.writeBoolean(dest, flag)
		if (extraA != null) {
			dest.writeInt(1)
			dest.writeString(extraA)
		} else {
			dest.writeInt(0)
		}
		if (extraB != null) {
			dest.writeInt(1)
			dest.writeString(extraB)
		} else {
			dest.writeInt(0)
		}
		if (extraC != null) {
			dest.writeInt(1)
			dest.writeString(extraC)
		} else {
			dest.writeInt(0)
		}
	}

	final override fun validate() {
		super.validate()
		// Throws only after the base checks pass and exposedElement is still null.
		exposedElement ?: throw RuntimeException("Required response field exposedElement of type AEGroupCollapsibleExposed is missing")
	}

	override fun toString() = elementType()

	companion object CREATOR : Parcelable.Creator<CollapsibleExposedGroup> {
		override fun createFromParcel(source: Parcel) = CollapsibleExposedGroup(source)

		override fun newArray(size: Int): Array<CollapsibleExposedGroup?> = arrayOfNulls(size)
	}
}
