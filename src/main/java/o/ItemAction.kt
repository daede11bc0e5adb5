package o

import android.os.Parcel
import android.os.Parcelable

open class ItemAction : BaseItem {

    private val tag = "AEItemAction"

    final override val typeName = tag

    var options: EngineOptions? = null
    lateinit var title: Text
    lateinit var clickAction: Action

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        // Zero means options was absent and stays null; any other value means an EngineOptions
        // entry follows.
        val it: Int = parcel.readInt()
        if (it != 0) {
            options =
                ParcelUtils.readParcelable<EngineOptions>(parcel)
        }

        title = ParcelUtils.readParcelable<Text>(parcel)
        clickAction = ParcelUtils.readParcelable<Action>(parcel)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)

        ParcelUtils.writeParcelable(parcel, options)

        // Both required fields are written as class name then payload; if a lateinit field was
        // never assigned, reading it here throws before anything for it is written.
        val titleParcelable = title as Parcelable
        parcel.writeString(titleParcelable.javaClass.name)
        parcel.writeParcelable(titleParcelable, 0)

        val clickActionParcelable = clickAction as Parcelable
        parcel.writeString(clickActionParcelable.javaClass.name)
        parcel.writeParcelable(clickActionParcelable, 0)

    }

    final override fun validate() {
        super.validate()
        if (!::title.isInitialized) {
            throw RuntimeException("Required response field title of type AEItemAction is missing")
        }
        if (!::clickAction.isInitialized) {
            throw RuntimeException("Required response field clickAction of type AEItemAction is missing")
        }

    }

    override fun toString(): String { return tag }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ItemAction> {
            override fun createFromParcel(parcel: Parcel): ItemAction = ItemAction(parcel)

            override fun newArray(size: Int): Array<ItemAction?> = arrayOfNulls(size)
        }
    }
}
