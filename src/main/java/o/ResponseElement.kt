package o

import android.os.Parcel
import android.os.Parcelable
import common.PresenterModel

/**
 * Root of the element models that a tap runs an action on and that may lie over a darkened card
 * (AEPromoBanner and its kinds, AELabelTimer): the members their bindings and presenters read on the
 * model that the models themselves don't declare.
 */
abstract class ResponseElement : PresenterModel {
    /** Run when the element is tapped; none leaves a tap without effect. */
    var action: Action? = null

    /** The element's background takes the overlay card. */
    var hasOverlay: Boolean = false

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        action = if (parcel.readInt() != 0) ParcelHelper.readParcelable<Action>(parcel) else null
        hasOverlay = ParcelHelper.readBoolean(parcel)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        ParcelHelper.writeNullableParcelable(parcel, action as Parcelable?)
        ParcelHelper.writeBoolean(parcel, hasOverlay)
    }
}

/** A text of an element model: the server's styled string. */
typealias TextElement = model.StyledString

/** A styled text the bindings bind into text views. */
typealias ObservableValue = TextElement

/** An image of an element model (an image's options: URL, resource, colour). */
typealias ElementExtra = Details
