package o

import android.os.Parcel
import android.os.Parcelable

open class DateParserResultClosure : BaseItem {

    private val tag = "AEProductState"

    final override val typeName = tag

    lateinit var startLine1: Text
    lateinit var clickAction: Action
    var key: String = "key/maskBalance"
    var options: EngineOptions? = null
    var secondaryText: Text? = null
    var tertiaryText: Text? = null
    var subText: Text? = null
    var footerText: Text? = null
    var note: Text? = null
    var caption: Text? = null
    var code: Int = 96

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        // A nonzero flag means the next entry is the optional value; zero leaves the field null.
        var it: Int = parcel.readInt()
        if (it != 0) {
            options = ParcelUtils.readParcelable<EngineOptions>(
                parcel
            )
        }

        startLine1 = ParcelUtils.readParcelable<Text>(parcel)
        it = parcel.readInt()
        if (it != 0) {
            secondaryText = ParcelUtils.readParcelable<Text>(
                parcel
            )
        }

        it = parcel.readInt()
        if (it != 0) {
            tertiaryText = ParcelUtils.readParcelable<Text>(
                parcel
            )
        }

        it = parcel.readInt()
        if (it != 0) {
            subText = ParcelUtils.readParcelable<Text>(parcel)
        }

        it = parcel.readInt()
        if (it != 0) {
            footerText = ParcelUtils.readParcelable<Text>(parcel)
        }

        // A null string from the parcel becomes an empty key, not the "key/maskBalance" default.
        key = parcel.readString() ?: ""
        clickAction = ParcelUtils.readParcelable<Action>(parcel)
        it = parcel.readInt()
        if (it != 0) {
            note = ParcelUtils.readParcelable<Text>(parcel)
        }

        it = parcel.readInt()
        if (it != 0) {
            caption = ParcelUtils.readParcelable<Text>(parcel)
        }

        code = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)

        ParcelUtils.writeParcelable(parcel, options)

        // The cast reads the lateinit property, so an instance whose startLine1 was never assigned
        // throws here; validate names the same two fields.
        val startLineParcelable = startLine1 as Parcelable
        parcel.writeString(startLineParcelable.javaClass.name)
        parcel.writeParcelable(startLineParcelable, 0)

        ParcelUtils.writeParcelable(parcel, secondaryText)
        ParcelUtils.writeParcelable(parcel, tertiaryText)
        ParcelUtils.writeParcelable(parcel, subText)
        ParcelUtils.writeParcelable(parcel, footerText)
        parcel.writeString(key)
        val clickActionParcelable = clickAction as Parcelable
        parcel.writeString(clickActionParcelable.javaClass.name)
        parcel.writeParcelable(clickActionParcelable, 0)
        ParcelUtils.writeParcelable(parcel, note)
        ParcelUtils.writeParcelable(parcel, caption)
        // It is written last because the constructor reads code last, after caption.
        parcel.writeInt(code)
    }

    /**
     * Subclasses cannot override this, so the two lateinit checks always run after BaseItem's
     * checks.
     */
    final override fun validate() {
        super.validate()
        if (!::startLine1.isInitialized) {
            throw RuntimeException("Required response field startLine1 of type AEProductState is missing")
        }
        if (!::clickAction.isInitialized) {
            throw RuntimeException("Required response field clickAction of type AEProductState is missing")
        }

    }

    override fun toString(): String { return tag }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DateParserResultClosure> {
            override fun createFromParcel(parcel: Parcel): DateParserResultClosure = DateParserResultClosure(parcel)

            override fun newArray(size: Int): Array<DateParserResultClosure?> = arrayOfNulls(size)
        }

    }
}
