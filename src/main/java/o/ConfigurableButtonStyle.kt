/*
 * Parcels a set of up to three button styles, where the enabled style is required and the hover
 * and pressed styles are optional. After the parent part, writeToParcel writes the enabled style
 * as a class name and a body, then the two optional styles through ParcelUtils. The Parcel
 * constructor reads them back in the same order, and validate fails when the enabled style was
 * never set.
 */
package o

import android.os.Parcel
import android.os.Parcelable

/**
 * Group of button styles.
 */
open class ConfigurableButtonStyle : ParcelableResult {
    var hoverStyle: ButtonStyle.Result? = null

    var pressedStyle: ButtonStyle.Result? = null

    lateinit var enabledStyle: ButtonStyle.Result

    open val label: String = "ConfigurableButtonStyle"

    fun typeLabel(): String = label

    override fun toString(): String {
        return "ConfigurableButtonStyle"
    }

    public override fun writeToParcel(p0: Parcel, p1: Int): Unit {
        super.writeToParcel(p0, p1)
        val clazz = enabledStyle::class.java
        val clazzName = clazz.name
        p0.writeString(clazzName)
        p0.writeParcelable(enabledStyle, 0)
        // Hover is written before pressed, and the constructor reads two presence flags in that
        // same order.
        ParcelUtils.writeParcelable(p0, hoverStyle)
        ParcelUtils.writeParcelable(p0, pressedStyle)
            }

    override fun validate(): Unit {
        super.validate()
        if (!::enabledStyle.isInitialized) throw RuntimeException(
            "Required response field enabledStyle of type ConfigurableButtonStyle is missing"
        )
        return
    }

    constructor() : super()

    constructor(p0: Parcel) : super(p0) {
        val p1 = ParcelUtils.readParcelable<ButtonStyle.Result>(p0)
        // Reads the enabled style without a presence flag because it is always written, so
        // writeToParcel fails if enabledStyle was never assigned.
        enabledStyle = p1 as ButtonStyle.Result
        val i0 = p0.readInt()
        if (i0 !=0) { val param4 = ParcelUtils.readParcelable<ButtonStyle.Result>(p0)
        hoverStyle = param4 as ButtonStyle.Result
        } else {
                    hoverStyle = null
            }
        val i1 = p0.readInt()
        if (i1 !=0) { val param5 = ParcelUtils.readParcelable<ButtonStyle.Result>(p0)
        pressedStyle = param5 as ButtonStyle.Result
        } else {
                    pressedStyle = null
            }
            }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConfigurableButtonStyle> = object : Parcelable.Creator<ConfigurableButtonStyle> {
            override fun createFromParcel(p0: Parcel) = ConfigurableButtonStyle(p0)

            override fun newArray(p0: Int): Array<ConfigurableButtonStyle?> = arrayOfNulls<ConfigurableButtonStyle>(p0)
                }
            }
        }
