/*
 * Carries a screen response with a required header, three optional fields and a boolean flag, and
 * moves it across a Parcel. The Parcel constructor must read fields in exactly the order
 * writeToParcel writes them, each after the superclass part, and read() then checks that the
 * header was set.
 */
package o

import android.os.Parcel
import android.os.Parcelable

/**
 * Парселизуемый ответ типа "AEScreenModalPullUp".
 */
open class AEScreenModalPullUp : BaseScreen {

    lateinit var header: ResponseHeader

    @kotlin.jvm.JvmField
    var rating: ColorField? = null

    @kotlin.jvm.JvmField
    var portrait: PortraitField? = null

    @kotlin.jvm.JvmField
    var thumbnail: PortraitField? = null

    @kotlin.jvm.JvmField
    var flag: Boolean = false

    final val headerType: String = "AEScreenModalPullUp"

    override fun toString(): String = "AEScreenModalPullUp"

    constructor() : super()

    constructor(source: Parcel) : super(source) {
        // Consumes the header entry that writeToParcel emits as a class name string followed by
        // the parcelable.
        header = ParcelHelper.readParcelable(source) as ResponseHeader
        // A leading int of 0 leaves the field null; any other value means a parcelable follows.
        rating = if (source.readInt() == 0) null else ParcelHelper.readParcelable(source) as ColorField
        portrait = if (source.readInt() == 0) null else ParcelHelper.readParcelable(source) as PortraitField
        thumbnail = if (source.readInt() == 0) null else ParcelHelper.readParcelable(source) as PortraitField
        flag = ParcelHelper.readBoolean(source)
    }

    final override fun read() {
        super.read()
        // Checking isInitialized avoids the exception that reading an unset lateinit header would
        // raise, and throws this message instead.
        if (!::header.isInitialized) throw RuntimeException("Required response field header of type AEScreenModalPullUp is missing")
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        header.let { dest.writeString(it::class.java.name); dest.writeParcelable(it, 0) }
        ParcelHelper.writeNullableParcelable(dest, rating)
        ParcelHelper.writeNullableParcelable(dest, portrait)
        ParcelHelper.writeNullableParcelable(dest, thumbnail)
        flag.let {
            // Before Q, the flag is written as int 1 or 0.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) dest.writeBoolean(it)
            else dest.writeInt(if (it) 1 else 0)
        }
    }

    companion object {
        @kotlin.jvm.JvmField
        val CREATOR: Parcelable.Creator<AEScreenModalPullUp> =
            object : Parcelable.Creator<AEScreenModalPullUp> {
                override fun createFromParcel(source: Parcel) = AEScreenModalPullUp(source)
                override fun newArray(size: Int) = arrayOfNulls<AEScreenModalPullUp>(size)
            }
    }

}
