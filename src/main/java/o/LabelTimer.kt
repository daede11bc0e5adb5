/*
 * Holds a timer label's text, timer data, optional extra, font style, size and colour, and drawing
 * layer, and moves them through a Parcel. validate throws a RuntimeException naming the first
 * required field left unset; layer and timerExtra are not checked. After the superclass part, the
 * Parcel constructor reads fields in exactly the order writeToParcel writes them, so any new field
 * must go into both at the same position.
 */
package o

import android.os.Parcel
import android.os.Parcelable
import kotlin.properties.Delegates

open class LabelTimer : ResponseElement {
    final override val typeName = "AELabelTimer"
    override lateinit var text: String
    lateinit var timerData: TimerData
    var timerExtra: ElementExtra? = null
    lateinit var fontStyle: String
    /**
     * Delegates.notNull offers no isInitialized check; reading it before assignment throws
     * IllegalStateException, and validate relies on that.
     */
    var fontSize by Delegates.notNull<Int>()
    lateinit var fontColor: String
    /**
     * Defaults to -1 when never set, and is written and read like any other int.
     */
    var layer = -1

    final override fun validate() {
        super.validate()
        if (!this::text.isInitialized) {
            throw RuntimeException("Required response field text of type AELabelTimer is missing")
        }
        if (!this::timerData.isInitialized) {
            throw RuntimeException("Required response field timerData of type AELabelTimer is missing")
        }
        if (!this::fontStyle.isInitialized) {
            throw RuntimeException("Required response field fontStyle of type AELabelTimer is missing")
        }
        try {
            // This read exists only to trigger the delegate's exception when fontSize was never
            // assigned.
            fontSize
        } catch (e: IllegalStateException) {
            throw RuntimeException("Required response field fontSize of type AELabelTimer is missing")
        }
        if (!this::fontColor.isInitialized) {
            throw RuntimeException("Required response field fontColor of type AELabelTimer is missing")
        }
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        super.writeToParcel(parcel, i)
        parcel.writeString(text)
        parcel.writeString(timerData.javaClass.name)
        parcel.writeParcelable(timerData as Parcelable, 0)
        ParcelHelper.writeNullableParcelable(parcel, timerExtra as Parcelable?)
        parcel.writeString(fontStyle)
        parcel.writeInt(fontSize)
        parcel.writeString(fontColor)
        parcel.writeInt(layer)
    }

    constructor() : super() {}
    constructor(parcel: Parcel) : super(parcel) {
        var name: String? = parcel.readString()
        if (name == null) {
            // A null string from the Parcel becomes empty text, so text is always initialized
            // after reading; the same holds for fontStyle and fontColor below.
            name = ""
        }
        text = name
        timerData = ParcelHelper.readNamedParcelable(parcel) as TimerData
        timerExtra = if (parcel.readInt() == 0) null else ParcelHelper.readNamedParcelable(parcel) as ElementExtra
        var name2: String? = parcel.readString()
        if (name2 == null) {
            name2 = ""
        }
        fontStyle = name2
        fontSize = parcel.readInt()
        var name3: String? = parcel.readString()
        if (name3 == null) {
            name3 = ""
        }
        fontColor = name3
        layer = parcel.readInt()
    }

    override fun toString(): String {
        return this.typeName
    }

    companion object {
        @kotlin.jvm.JvmField
        val CREATOR: Parcelable.Creator<LabelTimer> = object : Parcelable.Creator<LabelTimer> {
            override fun createFromParcel(parcel: Parcel): LabelTimer {
                return LabelTimer(parcel)
            }

            override fun newArray(i: Int): Array<LabelTimer?> {
                return arrayOfNulls(i)
            }
        }
    }
}
