package o

import android.os.Parcel
import android.os.Parcelable

/**
 * A link button's style (type "LinkButtonStyle"): the state colours of o.ConfigurableButtonStyle and a
 * size (10 small, 20 large) in `count`. The first commit has this class nested in
 * app.TransactionSwipe.LinkButtonStyle, which names its kind in styleType() and leaves the label
 * that the styler reads its kind by (typeLabel()) at its parent's, so the reader builds this one.
 */
open class LinkButtonStyle : ConfigurableButtonStyle {
    override val label: String = "LinkButtonStyle"

    @JvmField
    var count: Int = 20

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        count = parcel.readInt()
    }

    override fun writeToParcel(p0: Parcel, p1: Int) {
        super.writeToParcel(p0, p1)
        p0.writeInt(count)
    }

    override fun toString(): String = label

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LinkButtonStyle> = object : Parcelable.Creator<LinkButtonStyle> {
            override fun createFromParcel(source: Parcel) = LinkButtonStyle(source)
            override fun newArray(size: Int): Array<LinkButtonStyle?> = arrayOfNulls(size)
        }
    }
}
