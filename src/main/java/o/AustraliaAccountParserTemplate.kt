/*
 * Holds the fields of a list-selector dialog action and moves them through an Android Parcel. The
 * Parcel constructor reads fields in exactly the order writeToParcel writes them, after the
 * superclass has consumed its own part. onPrepare checks that the two required strings are set.
 * The nested Result carries an optional BaseAction detail and a flag, with its own Parcel round
 * trip. Each class exposes a CREATOR so instances can be rebuilt from a Parcel.
 */
package o

import android.os.Build
import android.os.Parcel
import android.os.Parcelable

public open class AustraliaAccountParserTemplate : BaseAction {
    public lateinit var dialogTitle: String

    public lateinit var selectLabel: String

    @JvmField
    public var leadingItem: LeadingItem? = null

    @JvmField
    public var readCount: Int = 10

    @JvmField
    public var secondaryItem: SecondaryItem? = null

    @JvmField
    public var hint: DialogHint? = null

    @JvmField
    public var extra: String? = null

    public constructor() : super()

    /**
     * Throws when either lateinit string was never assigned. Instances built from a Parcel always
     * pass, since that constructor falls back to an empty string when a read returns null.
     */
    final override fun onPrepare() {
        super.onPrepare()
        if (!::dialogTitle.isInitialized) {
            throw RuntimeException("Required response field dialogTitle of type ActionListSelectorDialog is missing")
        }
        if (!::selectLabel.isInitialized) {
            throw RuntimeException("Required response field selectLabel of type ActionListSelectorDialog is missing")
        }
    }

    /**
     * The order here is a contract with the Parcel constructor: title, label, leading item, count,
     * secondary item, hint, then extra. Reordering one side without the other makes every later
     * read consume the wrong values.
     */
    public override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(dialogTitle)
        parcel.writeString(selectLabel)
        ParcelHelper.writeParcelable(parcel, leadingItem)
        parcel.writeInt(readCount)
        ParcelHelper.writeParcelable(parcel, secondaryItem)
        ParcelHelper.writeParcelable(parcel, hint)
        // A leading int marks whether the optional string follows
        if (extra != null) {
            parcel.writeInt(1)
            parcel.writeString(extra)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun toString(): String = typeName

    final fun read(): String = typeName

    public open class Result : MRTDDetector {
        @JvmField
        public var detail: BaseAction? = null

        public constructor() : super()

        public constructor(parcel: Parcel) : super(parcel) {
            // A nonzero int means a detail item follows, and 0 yields null. The flag is read after
            // detail, matching the order in writeToParcel.
            detail = (if (parcel.readInt() != 0) ParcelHelper.readParcelable(parcel) else null) as BaseAction?
            flag = ParcelHelper.readBoolean(parcel)
        }

        final override fun onPrepare() {
            super.onPrepare()
        }

        public override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            ParcelHelper.writeParcelable(parcel, detail)
            // Parcel.writeBoolean is only available from API 29
            if (Build.VERSION.SDK_INT >= 29) {
                parcel.writeBoolean(flag)
            } else {
                // Stores true as 1 and false as 0.
                parcel.writeInt(if (flag) 1 else 0)
            }
        }

        override fun toString(): String = typeName

        final fun read(): String = typeName

        public companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<Result> = object : Parcelable.Creator<Result> {
                override fun createFromParcel(parcel: Parcel): Result =
                    Result(parcel)

                override fun newArray(size: Int): Array<Result?> = arrayOfNulls(size)
            }
        }

        override val typeName: String = "ActionNavigateTab"
    }

    /**
     * super(parcel) runs first so the base fields are consumed before this class's fields. Each
     * nullable item is preceded by an int, where nonzero means present.
     */
    public constructor(parcel: Parcel) : super(parcel) {
        dialogTitle = parcel.readString() ?: ""
        selectLabel = parcel.readString() ?: ""
        leadingItem = (if (parcel.readInt() != 0) ParcelHelper.readParcelable(parcel) else null) as LeadingItem?
        readCount = parcel.readInt()
        secondaryItem = (if (parcel.readInt() != 0) ParcelHelper.readParcelable(parcel) else null) as SecondaryItem?
        hint = (if (parcel.readInt() != 0) ParcelHelper.readParcelable(parcel) else null) as DialogHint?
        extra = if (parcel.readInt() != 0) {
            parcel.readString()
        } else {
            null
        }
    }

    override val typeName: String = "ActionListSelectorDialog"

    public companion object {
        /**
         * The platform locates this Parcelable.Creator through the CREATOR name to rebuild
         * instances and arrays.
         */
        @JvmField
        public val CREATOR: Parcelable.Creator<AustraliaAccountParserTemplate> = object : Parcelable.Creator<AustraliaAccountParserTemplate> {
            override fun createFromParcel(parcel: Parcel): AustraliaAccountParserTemplate =
                AustraliaAccountParserTemplate(parcel)

            override fun newArray(size: Int): Array<AustraliaAccountParserTemplate?> = arrayOfNulls(size)
        }
    }
}
