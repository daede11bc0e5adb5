/*
 * Defines Parcelable screen models that copy their fields to and from an Android Parcel. Two types
 * are defined: the outer screen, tagged "AEScreenSwipeableHeaders", and a nested selector input,
 * tagged "AESimpleListSelector". Each constructor that takes a Parcel must read fields in exactly
 * the order its writeToParcel writes them, after the superclass has handled its own part. Optional
 * lists are written as a count, with -1 meaning null, followed by a class name and a parcelable
 * for each element. The required lateinit fields are checked afterwards by read() or validate(),
 * which throw a RuntimeException when one was never set.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class LicensePlatesParser : BaseScreen {
    /**
     * Fixed type tag; toString returns the same literal rather than any field values.
     */
    final override val typeName: String = "AEScreenSwipeableHeaders"

    /**
     * Required field. After parcel construction it is always initialized, falling back to "" when
     * the parcel held null, so read() only catches it for instances built with the no-arg
     * constructor.
     */
    lateinit var backgroundColor: String

    var firstList: List<ActionLogicWrapper>? = null

    /**
     * The default survives only no-arg construction; the parcel constructor always overwrites it,
     * with "" if the stored string was null.
     */
    var contentStyle: String = "statusBarContentStyle/dark"

    var secondList: List<ActionLogicWrapper>? = null

    var header: ActionLogicWrapper? = null

    /**
     * Required field that stays uninitialized if the parcel count is negative; read() then reports
     * it as missing.
     */
    lateinit var items: List<AustraliaAbnParser.Result>

    var startItems: List<StyledString>? = null

    var footer: ActionLogicWrapper? = null

    var primary: StyledString? = null

    var secondary: StyledString? = null

    var endItems: List<StyledString>? = null

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LicensePlatesParser> {
            override fun newArray(size: Int): Array<LicensePlatesParser?> =
                arrayOfNulls(size)

            override fun createFromParcel(source: Parcel): LicensePlatesParser =
                LicensePlatesParser(source)
        }
    }

    constructor() : super()
    /**
     * Reads primary, secondary, firstList, secondList, backgroundColor, header, footer, items,
     * contentStyle, startItems and then endItems, the same order writeToParcel uses; reordering
     * either side shifts every later read onto the wrong data.
     */
    constructor(source: Parcel) : super(source) {
        // Single optional values are stored as an int flag followed by the value; 0 yields null,
        // and any other number leads to a ParcelHelper.readTyped call.
        primary = if (source.readInt() != 0)
            ParcelHelper.readTyped(source) as StyledString
            else null

        secondary = if (source.readInt() != 0)
            ParcelHelper.readTyped(source) as StyledString
            else null

        // A negative count marks a list that was not present
        firstList = source.readInt().let { i ->
            if (i < 0) {
                null
            } else {
                val list = mutableListOf<ActionLogicWrapper>()

                // A count of 0 gives an empty list rather than null, so an empty list and a
                // missing list read back differently.
                repeat(i) {
                    list.add(ParcelHelper.readTyped(source) as ActionLogicWrapper)
                }

                list
            }
        }

        secondList = source.readInt().let { i ->
            if (i < 0) {
                null
            } else {
                val list = mutableListOf<ActionLogicWrapper>()

                repeat(i) {
                    list.add(ParcelHelper.readTyped(source) as ActionLogicWrapper)
                }

                list
            }
        }

        // The elvis fallback means a null string never leaves this lateinit field unset.
        backgroundColor = source.readString() ?: ""

        header = if (source.readInt() != 0)
            ParcelHelper.readTyped(
                source
            ) as ActionLogicWrapper
            else null

        footer = if (source.readInt() != 0)
            ParcelHelper.readTyped(
                source
            ) as ActionLogicWrapper
            else null

        // Unlike the optional lists, a negative count here assigns nothing, leaving items
        // uninitialized instead of null.
        source.readInt().let { i ->
            if (i >= 0) {
                val list = mutableListOf<AustraliaAbnParser.Result>()

                repeat(i) {
                    list.add(ParcelHelper.readTyped(source) as AustraliaAbnParser.Result)
                }

                items = list
            }
        }

        contentStyle = source.readString() ?: ""

        startItems = source.readInt().let { i ->
            if (i < 0) {
                null
            } else {
                val list = mutableListOf<StyledString>()

                repeat(i) {
                    list.add(ParcelHelper.readTyped(source) as StyledString)
                }

                list
            }
        }

        endItems = source.readInt().let { i ->
            if (i < 0) {
                null
            } else {
                val list = mutableListOf<StyledString>()

                repeat(i) {
                    list.add(ParcelHelper.readTyped(source) as StyledString)
                }

                list
            }
        }
    }

    override fun toString(): String = "AEScreenSwipeableHeaders"

    /**
     * Write order must mirror the parcel constructor field for field.
     */
    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        super.writeToParcel(
            dest,
            flags
        )

        ParcelHelper.read(
            dest,
            primary
        )

        ParcelHelper.read(
            dest,
            secondary
        )

        // Example: firstList = null writes -1 and no elements; a list of two writes 2, then two
        // pairs of class name and parcelable.
        dest.writeInt(firstList?.size ?: -1)

        // Each element is written as its runtime class name followed by the parcelable with flags
        // 0; the constructor reads each one back with ParcelHelper.readTyped.
        firstList?.forEach { parcelable ->
            dest.writeString(parcelable::class.java.name)

            dest.writeParcelable(
                parcelable,
                0
            )
        }

        dest.writeInt(secondList?.size ?: -1)

        secondList?.forEach { parcelable ->
            dest.writeString(parcelable::class.java.name)

            dest.writeParcelable(
                parcelable,
                0
            )
        }

        dest.writeString(backgroundColor)

        ParcelHelper.read(
            dest,
            header
        )

        ParcelHelper.read(
            dest,
            footer
        )

        // No -1 sentinel is written for this required list; if items was never set, accessing it
        // throws UninitializedPropertyAccessException before anything is written.
        dest.writeInt(items.size)

        items.forEach { parcelable ->
            dest.writeString(parcelable::class.java.name)

            dest.writeParcelable(
                parcelable,
                0
            )
        }

        dest.writeString(contentStyle)

        dest.writeInt(startItems?.size ?: -1)

        startItems?.forEach { parcelable ->
            dest.writeString(parcelable::class.java.name)

            dest.writeParcelable(
                parcelable,
                0
            )
        }

        dest.writeInt(endItems?.size ?: -1)

        endItems?.forEach { parcelable ->
            dest.writeString(parcelable::class.java.name)

            dest.writeParcelable(
                parcelable,
                0
            )
        }
    }

    /**
     * Runs the superclass check first, then the lateinit checks; the nullable fields may be absent
     * without error.
     */
    final override fun read() {
        super.read()
        if (!::backgroundColor.isInitialized) {
            throw RuntimeException("Required response field backgoundColor of type AEScreenSwipeableHeaders is missing")
        }
        if (!::items.isInitialized) {
            throw RuntimeException("Required response field items of type AEScreenSwipeableHeaders is missing")
        }
    }

    /**
     * Nested input whose two lateinit fields are both required.
     */
    open class Result : BaseInput {
        final override val typeName: String = "AESimpleListSelector"

        lateinit var selectorAction: Action

        lateinit var selectorIcon: EngineOptions

        companion object {
            @JvmField
            val CREATOR =
                object : Parcelable.Creator<Result> {
                    override fun newArray(size: Int): Array<Result?> =
                        arrayOfNulls(size)

                    override fun createFromParcel(source: Parcel): Result =
                        Result(source)
                }
        }

        constructor() : super()
        /**
         * Both values are read with no presence flag, since the writer always emits them.
         */
        constructor(source: Parcel) : super(source) {
            selectorAction =
                ParcelHelper.readTyped(source) as Action
            selectorIcon =
                ParcelHelper.readTyped(source) as EngineOptions
        }

        override fun toString(): String = "AESimpleListSelector"

        override fun writeToParcel(
            dest: Parcel,
            flags: Int
        ) {
            super.writeToParcel(
                dest,
                flags
            )

            // Neither field is preceded by a null flag, so writing before both are set throws on
            // the property access.
            dest.writeString(selectorAction::class.java.name)

            dest.writeParcelable(
                selectorAction,
                0
            )

            dest.writeString(selectorIcon::class.java.name)

            dest.writeParcelable(
                selectorIcon,
                0
            )
        }

        /**
         * Checks after the superclass validation that both required fields were assigned.
         */
        final override fun validate() {
            super.validate()
            if (!::selectorAction.isInitialized) {
                throw RuntimeException("Required response field selectorAction of type AESimpleListSelector is missing")
            }
            if (!::selectorIcon.isInitialized) {
                throw RuntimeException("Required response field selectorIcon of type AESimpleListSelector is missing")
            }
        }
    }
}
