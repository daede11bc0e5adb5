package common

import android.os.Parcel
import android.os.Parcelable
import model.Action
import model.StyledString
import o.ImageResponse
import o.ParcelHelper

/**
 * A product's state (AEProductState): its image and texts, the label shown while the value under
 * [key] on the screen's MAIN channel is "true" ([enabledLabel]) or not ([disabledLabel]), and the
 * action a tap runs. The fields go by the names its binding reads them under.
 */
class ProductStateModel : PresenterModel {
    override val typeName: String get() = "AEProductState"

    var key: String = ""
    var image: ImageResponse? = null
    var subtitleText: StyledString? = null
    var iconText: StyledString? = null
    var footerText: StyledString? = null
    var enabledLabel: StyledString? = null
    var disabledLabel: StyledString? = null
    lateinit var action: Action

    override val text: String get() = key

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        key = parcel.readString() ?: ""
        image = if (parcel.readInt() == 0) null else ParcelHelper.readParcelable(parcel)
        subtitleText = if (parcel.readInt() == 0) null else ParcelHelper.readParcelable(parcel)
        iconText = if (parcel.readInt() == 0) null else ParcelHelper.readParcelable(parcel)
        footerText = if (parcel.readInt() == 0) null else ParcelHelper.readParcelable(parcel)
        enabledLabel = if (parcel.readInt() == 0) null else ParcelHelper.readParcelable(parcel)
        disabledLabel = if (parcel.readInt() == 0) null else ParcelHelper.readParcelable(parcel)
        action = ParcelHelper.readParcelable(parcel.also { it.readInt() })
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(key)
        listOf(image, subtitleText, iconText, footerText, enabledLabel, disabledLabel, action)
            .forEach { ParcelHelper.writeParcelable(dest, it as Parcelable?) }
    }

    override fun validate() {
        super.validate()
        if (!::action.isInitialized) throw RuntimeException("Required response field action of type AEProductState is missing")
    }

    override fun toString(): String = "AEProductState"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductStateModel> = object : Parcelable.Creator<ProductStateModel> {
            override fun createFromParcel(parcel: Parcel) = ProductStateModel(parcel)
            override fun newArray(size: Int): Array<ProductStateModel?> = arrayOfNulls(size)
        }
    }
}
