/*
 * A parcelable validate action holding a key, a required action, an optional fallback action, an
 * optional ElementErrorAction list and an optional message. writeToParcel appends these after the
 * superclass data in the order the Parcel constructor reads them, and CREATOR calls that
 * constructor. onPrepare throws when key or validAction was never assigned.
 */
package o

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

open class ValidateAction : nativeSetPortraitScale {
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("read")
    final val read: String = "ActionValidate"

    lateinit var key: String
    lateinit var validAction: nativeSetPortraitScale
    @JvmField var fallbackAction: nativeSetPortraitScale? = null
    @JvmField var elementErrors: List<ElementErrorAction>? = null
    @JvmField var message: String? = null

    constructor() : super()

    constructor(parsel: Parcel) : super(parsel) {
        key = parsel.readString() ?: ""
        // Read with no presence flag, because writeToParcel writes validAction's class name and
        // value unconditionally and so needs it assigned.
        validAction = setScaleXEnabled.RemoteActionCompatParcelizer(parsel) as nativeSetPortraitScale
        fallbackAction = if (parsel.readInt() != 0) setScaleXEnabled.RemoteActionCompatParcelizer(parsel) as nativeSetPortraitScale? else null
        // A negative count stands for a null list
        val count = parsel.readInt()
        // A negative count leaves elementErrors null; 0 gives an empty list, and three errors
        // arrive as 3 followed by three name-and-item pairs.
        if (count >= 0) {
            elementErrors = ArrayList<ElementErrorAction>()
            for (i in 0 until count) {
                (elementErrors as MutableList<ElementErrorAction>).add(setScaleXEnabled.RemoteActionCompatParcelizer(parsel))
            }
        }
        message = if (parsel.readInt() != 0) parsel.readString() else null
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(key)
        val parcelable = validAction as Parcelable
        parcel.writeString(parcelable.javaClass.name)
        parcel.writeParcelable(parcelable, 0)
        setScaleXEnabled.read(parcel, fallbackAction)
        parcel.writeInt(elementErrors?.size ?: -1); elementErrors?.forEach { val element = it as Parcelable; parcel.writeString(element.javaClass.name); parcel.writeParcelable(element, 0) }
        // 1 and the string when message is set, otherwise a lone 0, matching the readInt check in
        // the constructor.
        message?.let { parcel.writeInt(1); parcel.writeString(it) } ?: parcel.writeInt(0)
    }

    final override fun onPrepare() {
        super.onPrepare()
        if (!this::key.isInitialized) {
            throw RuntimeException("Required response field key of type $read is missing")
        }
        if (!this::validAction.isInitialized) {
            throw RuntimeException("Required response field validAction of type $read is missing")
        }
    }

    override fun toString(): String = "ActionValidate"

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ValidateAction> = object : Parcelable.Creator<ValidateAction> {
            override fun newArray(size: Int): Array<ValidateAction?> = arrayOfNulls(size)
            override fun createFromParcel(parcel: Parcel): ValidateAction = ValidateAction(parcel)
        }
    }
}
