package o

import android.os.Parcel
import common.PresenterModel

/**
 * Model of an image element: the image to load (with its filters) and whether it fills the
 * width of its parent (fillWidth 1) or wraps the image.
 */
open class ImageElement : PresenterModel {

    var fillWidth: Int = 0

    var engineOptions: EngineOptions? = null

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        fillWidth = parcel.readInt()
        engineOptions = if (parcel.readInt() == 0) null else EngineOptions(parcel)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeInt(fillWidth)
        val options = engineOptions
        dest.writeInt(if (options == null) 0 else 1)
        options?.writeToParcel(dest, flags)
    }
}
