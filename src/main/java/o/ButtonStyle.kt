package o

import android.os.Parcel
import android.os.Parcelable

/** The button styles' parts. */
object ButtonStyle {

    /**
     * How a button looks in one state (enabled, pressed, disabled): its text colour, and the
     * background and stroke (solid or "dashed") colours it is drawn with, each as "#RRGGBB".
     */
    open class Result : ResponseModel {
        lateinit var textColor: String
        var backgroundColor: String? = null
        var strokeColor: String? = null
        var strokeStyle: String? = null

        constructor() : super()

        constructor(parcel: Parcel) : super(parcel) {
            textColor = parcel.readString() ?: ""
            backgroundColor = parcel.readString()
            strokeColor = parcel.readString()
            strokeStyle = parcel.readString()
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            super.writeToParcel(dest, flags)
            dest.writeString(textColor)
            dest.writeString(backgroundColor)
            dest.writeString(strokeColor)
            dest.writeString(strokeStyle)
        }

        override fun validate() {
            super.validate()
            if (!::textColor.isInitialized) throw RuntimeException("Required response field textColor of type ButtonStateStyle is missing")
        }

        override fun toString(): String = "ButtonStateStyle"

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Result> = object : Parcelable.Creator<Result> {
                override fun createFromParcel(source: Parcel) = Result(source)
                override fun newArray(size: Int): Array<Result?> = arrayOfNulls(size)
            }
        }
    }
}

/** A button state's style under the name the styler reads it by. */
typealias ButtonStateStyle = ButtonStyle.Result
