/*
 * Carries a list of actions, and a nested link-button style, through an Android Parcel. Each type
 * writes its superclass fields first and then its own. Its Parcel constructor reads them back in
 * that same order, and its CREATOR passes the incoming Parcel to that constructor.
 */
package app

import o.*
import android.os.Parcel
import android.os.Parcelable

open class TransactionSwipe : TransactionItem {
    private val readValue: String = "LETransactionSwipe"
    @JvmField
    var actions: List<ActionAbstract>? = null

    constructor() : super()

    /**
     * Fields must be read in exactly the order writeToParcel writes them, after the superclass has
     * consumed its own.
     */
    constructor(parcel: Parcel) : super(parcel) {
        // A negative count stands for a null list.
        val readInt = parcel.readInt()
        if (readInt >= 0) {
            val mutableList = ArrayList<ActionAbstract>()
            // The list is assigned before it is filled, so a count of zero still gives a non-null,
            // empty list.
            actions = mutableList
            for (i in 0 until readInt) {
                mutableList.add(ParcelHelper.readParcelable(parcel))
            }
        }
    }

    final fun elementType(): String = readValue

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        // For example, a null list writes -1 and reads back as null, while an empty list writes 0
        // and reads back as empty.
        dest.writeInt(actions?.size ?: -1)
        // Each action is written with its class name so it can be created again when read.
        actions?.forEach {
            (it as Parcelable).let { parcelable ->
                dest.writeString(parcelable.javaClass.name)
                // The flags passed to each action are 0, so the caller's flags do not reach the
                // nested writes.
                dest.writeParcelable(parcelable, 0)
            }
        }
    }

    final fun initElement() {
        super.validate()
    }

    override fun toString(): String = "LETransactionSwipe"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionSwipe> = object : Parcelable.Creator<TransactionSwipe> {
            override fun createFromParcel(source: Parcel): TransactionSwipe = TransactionSwipe(source)

            override fun newArray(size: Int): Array<TransactionSwipe?> = arrayOfNulls(size)
        }
    }

    open class LinkButtonStyle : ConfigurableButtonStyle {
        private val writeValue: String = "LinkButtonStyle"
        @JvmField
        var count: Int = 20

        constructor() : super()

        constructor(parcel: Parcel) : super(parcel) {
            // When the style is built without a parcel, count keeps its default of 20.
            count = parcel.readInt()
        }

        final fun styleType(): String = writeValue

        override fun writeToParcel(dest: Parcel, flags: Int) {
            super.writeToParcel(dest, flags)
            dest.writeInt(count)
        }

        final fun initStyle() {
            super.validate()
        }

        override fun toString(): String = "LinkButtonStyle"

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<LinkButtonStyle> = object : Parcelable.Creator<LinkButtonStyle> {
                override fun createFromParcel(source: Parcel): LinkButtonStyle = LinkButtonStyle(source)

                override fun newArray(size: Int): Array<LinkButtonStyle?> = arrayOfNulls(size)
            }
        }
    }
}
