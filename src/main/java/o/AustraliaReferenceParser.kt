/*
 * Parcelable action types built on nativeSetPortraitScale: the outer one carries a url, an
 * optional follow-up action, a flag, an optional DeepLinkHandler list and an optional boolean,
 * while the nested Result carries dialog texts, a required next action and an optional
 * ToolbarParcel. Each writeToParcel appends its fields after the superclass data, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order. onPrepare runs the
 * superclass check, then throws if a required lateinit field was never assigned.
 */
package o

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

open class AustraliaReferenceParser : nativeSetPortraitScale {
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("read")
    final val read: String = "ActionShowWebviewScreen"

    lateinit var url: String
    @JvmField var action: nativeSetPortraitScale? = null
    @JvmField var enabled: Boolean = false
    @JvmField var deepLinkHandlers: List<DeepLinkHandler>? = null
    @JvmField var optionalFlag: Boolean? = null

    constructor() : super()

    constructor(parsel: Parcel) : super(parsel) {
        // A null string from the parcel is stored as an empty one, so after parceling url always
        // counts as set and onPrepare cannot fail on it.
        url = parsel.readString() ?: ""
        action = if (parsel.readInt() != 0) setScaleXEnabled.RemoteActionCompatParcelizer(parsel) as nativeSetPortraitScale? else null
        enabled = setScaleXEnabled.write(parsel)
        // A negative count stands for a null list
        val count = parsel.readInt()
        // A count of 0 still builds an empty list, so null and empty stay distinct: a null list is
        // written as -1, two handlers as 2 followed by two items.
        if (count >= 0) {
            deepLinkHandlers = ArrayList<DeepLinkHandler>()
            for (i in 0 until count) {
                (deepLinkHandlers as MutableList<DeepLinkHandler>).add(setScaleXEnabled.RemoteActionCompatParcelizer(parsel))
            }
        }
        optionalFlag = if (parsel.readInt() != 0) setScaleXEnabled.write(parsel) else null
    }

    /**
     * Fields must be written in exactly the order the Parcel constructor reads them; moving one
     * shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(url)
        setScaleXEnabled.read(parcel, action)
        // Parcel.writeBoolean exists only from API 29 (Q), so older releases write the flag as the
        // int 1 or 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            parcel.writeBoolean(enabled)
        } else {
            parcel.writeInt(if (enabled) 1 else 0)
        }
        // Every handler must implement Parcelable or the cast throws; each is written as its class
        // name followed by the object.
        parcel.writeInt(deepLinkHandlers?.size ?: -1); deepLinkHandlers?.forEach { val parcelable = it as Parcelable; parcel.writeString(parcelable.javaClass.name); parcel.writeParcelable(parcelable, 0) }
        setScaleXEnabled.read(parcel, optionalFlag)
    }

    final override fun onPrepare() {
        super.onPrepare()
        if (!this::url.isInitialized) {
            throw RuntimeException("Required response field url of type $read is missing")
        }
    }

    override fun toString(): String = "ActionShowWebviewScreen"

    open class Result : nativeSetPortraitScale {
        @Suppress("INAPPLICABLE_JVM_NAME")
        @get:JvmName("read")
        final val read: String = "ActionSetupFingerprint"

        lateinit var dialogTitle: String
        lateinit var dialogButton: String
        lateinit var pinInputLabel: String
        @JvmField var dialogMessage: String? = null
        lateinit var nextAction: nativeSetPortraitScale
        @JvmField var toolbar: ToolbarParcel? = null

        constructor() : super()

        constructor(parcel: Parcel) : super(parcel) {
            dialogTitle = parcel.readString() ?: ""
            dialogButton = parcel.readString() ?: ""
            pinInputLabel = parcel.readString() ?: ""
            dialogMessage = if (parcel.readInt() != 0) parcel.readString() else null
            // nextAction has no presence flag and is read unconditionally, so writeToParcel needs
            // it assigned, since reading an unassigned lateinit throws.
            nextAction = setScaleXEnabled.RemoteActionCompatParcelizer(parcel) as nativeSetPortraitScale
            toolbar = if (parcel.readInt() != 0) setScaleXEnabled.RemoteActionCompatParcelizer(parcel) as ToolbarParcel? else null
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            parcel.writeString(dialogTitle)
            parcel.writeString(dialogButton)
            parcel.writeString(pinInputLabel)
            // Writes 1 and the string when dialogMessage is set, otherwise a lone 0, which the
            // readInt check in the constructor follows.
            dialogMessage?.let { parcel.writeInt(1); parcel.writeString(it) } ?: parcel.writeInt(0)
            val parcelable = nextAction as Parcelable
            parcel.writeString(parcelable.javaClass.name)
            parcel.writeParcelable(parcelable, 0)
            setScaleXEnabled.read(parcel, toolbar as Parcelable?)
        }

        /**
         * Checks the four required fields in declaration order and throws for the first one
         * missing, so a missing dialogTitle is reported before dialogButton.
         */
        final override fun onPrepare() {
            super.onPrepare()
            if (!this::dialogTitle.isInitialized) {
                throw RuntimeException("Required response field dialogTitle of type $read is missing")
            }
            if (!this::dialogButton.isInitialized) {
                throw RuntimeException("Required response field dialogButton of type $read is missing")
            }
            if (!this::pinInputLabel.isInitialized) {
                throw RuntimeException("Required response field pinInputLabel of type $read is missing")
            }
            if (!this::nextAction.isInitialized) {
                throw RuntimeException("Required response field nextAction of type $read is missing")
            }
        }

        override fun toString(): String = "ActionSetupFingerprint"

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<Result> = object : Parcelable.Creator<Result> {
                override fun newArray(size: Int): Array<Result?> = arrayOfNulls(size)
                override fun createFromParcel(parcel: Parcel): Result = Result(parcel)
            }
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<AustraliaReferenceParser> = object : Parcelable.Creator<AustraliaReferenceParser> {
            override fun newArray(size: Int): Array<AustraliaReferenceParser?> = arrayOfNulls(size)
            override fun createFromParcel(parcel: Parcel): AustraliaReferenceParser = AustraliaReferenceParser(parcel)
        }
    }
}
