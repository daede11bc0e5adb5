package o

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import kotlin.math.sqrt

// The entries the bubble comparator orders are the bubble chart's items.
typealias AmountEntry = ChartBubbleItem

// A nested model of any type the server names (read by its "data#type").
typealias Whitelist = ResponseModel

/**
 * One bubble of the bubble chart: its key (the value selected), label, value (the bubble's area
 * follows it), the fill and text colours when selected and not, and the action run when it is pressed.
 */
open class ChartBubbleItem() : Parcelable {
    lateinit var key: String
    lateinit var label: String
    lateinit var value: BigDecimal
    lateinit var selectedColor: String
    lateinit var unselectedColor: String
    lateinit var selectedTextColor: String
    lateinit var unselectedTextColor: String
    var scale: PortraitScale? = null

    constructor(parcel: Parcel) : this() {
        key = parcel.readString() ?: ""
        label = parcel.readString() ?: ""
        value = BigDecimal(parcel.readString())
        selectedColor = parcel.readString() ?: ""
        unselectedColor = parcel.readString() ?: ""
        selectedTextColor = parcel.readString() ?: ""
        unselectedTextColor = parcel.readString() ?: ""
        scale = if (parcel.readInt() != 0) ParcelHelper.readParcelable(parcel) else null
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(label)
        dest.writeString(value.toPlainString())
        dest.writeString(selectedColor)
        dest.writeString(unselectedColor)
        dest.writeString(selectedTextColor)
        dest.writeString(unselectedTextColor)
        ParcelHelper.writeParcelable(dest, scale)
    }

    override fun describeContents() = 0

    override fun toString() = "ChartBubbleItem"

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChartBubbleItem> {
            override fun createFromParcel(parcel: Parcel) = ChartBubbleItem(parcel)
            override fun newArray(size: Int) = arrayOfNulls<ChartBubbleItem>(size)
        }
    }
}

/** A bubble's circle: its centre (moved when the group is centred) and radius, in the chart's pixels. */
class Circle(var x: Float, var y: Float, val radius: Float)

class Point(val x: Float, val y: Float)

object Geometry {
    fun distance(a: Point, b: Point): Float {
        val dx = a.x - b.x
        val dy = a.y - b.y
        return sqrt(dx * dx + dy * dy)
    }

    /** The larger root of a·t² + b·t + c = 0: the bubbles are laid out rightwards of the biggest one. */
    fun solveQuadratic(a: Float, b: Float, c: Float): Solution =
        Solution((-b + sqrt(b * b - 4f * a * c)) / (2f * a))

    class Solution(val root: Float)
}
