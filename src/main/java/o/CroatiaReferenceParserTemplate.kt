/*
 * Carries a subclass of preferMod97ReferenceNativeSet with five required strings and a required
 * address, and a nested Result subclass of AustraliaAbnParser.Result with a required background
 * and three optional references, across an Android Parcel. Each Parcel constructor and
 * writeToParcel lets the superclass handle its fields first, then appends its own, so the super
 * calls must stay at the start of both. The write() overrides extend the superclass check and
 * throw a RuntimeException naming the first required field that was never set. The static CREATOR
 * objects rebuild each class from a Parcel.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class CroatiaReferenceParserTemplate : preferMod97ReferenceNativeSet {
    lateinit var opc: String
    lateinit var cardNetwork: String
    lateinit var tokenProvider: String
    lateinit var displayName: String
    lateinit var lastDigits: String
    lateinit var address: AustriaReferenceParser

    constructor() : super()

    /**
     * Null strings become "", so after this constructor the five string checks in write() pass;
     * address has no presence flag and must be non-null to pass the cast.
     */
    constructor(parcel: Parcel) : super(parcel) {
        opc = parcel.readString() ?: ""
        cardNetwork = parcel.readString() ?: ""
        tokenProvider = parcel.readString() ?: ""
        displayName = parcel.readString() ?: ""
        lastDigits = parcel.readString() ?: ""
        address = setScaleXEnabled.readParcelable(parcel) as AustriaReferenceParser
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Parent data comes first in the parcel because the Parcel constructor reads it through
        // super(parcel) before these fields.
        super.writeToParcel(dest, flags)
        dest.writeString(this.opc)
        dest.writeString(this.cardNetwork)
        dest.writeString(this.tokenProvider)
        dest.writeString(this.displayName)
        dest.writeString(this.lastDigits)
        // Written as its class name followed by the parcelable itself
        val address = this.address as Parcelable
        dest.writeString(address.javaClass.name)
        dest.writeParcelable(address, 0)
    }

    // Fails when a required response field was never set
    final override fun write() {
        // The parent's check runs first, and the fields are tested in declaration order, so only
        // the first missing one is reported.
        super.write()
        if (!::opc.isInitialized) throw RuntimeException("Required response field opc of type GooglePayPushTokenizationData is missing")
        if (!::cardNetwork.isInitialized) throw RuntimeException("Required response field cardNetwork of type GooglePayPushTokenizationData is missing")
        if (!::tokenProvider.isInitialized) throw RuntimeException("Required response field tokenProvider of type GooglePayPushTokenizationData is missing")
        if (!::displayName.isInitialized) throw RuntimeException("Required response field displayName of type GooglePayPushTokenizationData is missing")
        if (!::lastDigits.isInitialized) throw RuntimeException("Required response field lastDigits of type GooglePayPushTokenizationData is missing")
        if (!::address.isInitialized) throw RuntimeException("Required response field address of type GooglePayPushTokenizationData is missing")
    }

    override fun toString(): kotlin.String  = "GooglePayPushTokenizationData"

    @JvmField
    var type = "GooglePayPushTokenizationData"

    open class Result : AustraliaAbnParser.Result {
        lateinit var background: EngineOptions
        @JvmField
        var overlay: addCharIntervalToWhitelist? = null
        @JvmField
        var frame: addCharIntervalToWhitelist? = null
        @JvmField
        var badge: addCharIntervalToWhitelist? = null

        constructor() : super()

        /**
         * background is read with no presence flag, while overlay, frame and badge are read only
         * when the int before each is nonzero.
         */
        constructor(parcel: Parcel) : super(parcel) {
            this.background = setScaleXEnabled.readParcelable(parcel) as EngineOptions
            this.overlay = if (parcel.readInt() != 0) setScaleXEnabled.readParcelable(parcel) as addCharIntervalToWhitelist? else null
            this.frame = if (parcel.readInt() != 0) setScaleXEnabled.readParcelable(parcel) as addCharIntervalToWhitelist? else null
            this.badge = if (parcel.readInt() != 0) setScaleXEnabled.readParcelable(parcel) as addCharIntervalToWhitelist? else null
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            super.writeToParcel(dest, flags)
            // Written as its class name followed by the parcelable itself
            val background = this.background as Parcelable
            dest.writeString(background.javaClass.name)
            dest.writeParcelable(background, 0)
            // These three nullable fields must be written in the order overlay, frame, badge to
            // match the constructor's reads.
            setScaleXEnabled.read(dest, this.overlay as Parcelable?)
            setScaleXEnabled.read(dest, this.frame as Parcelable?)
            setScaleXEnabled.read(dest, this.badge as Parcelable?)
        }

        // Fails when a required response field was never set
        final override fun write() {
            // Only background is checked here; overlay, frame and badge may stay null.
            super.write()
            if (!::background.isInitialized) throw RuntimeException("Required response field background of type HeaderPickerItem is missing")
        }

        override fun toString(): kotlin.String  = "HeaderPickerItem"

        /**
         * Fixed at construction and final, so subclasses cannot change the title; it matches what
         * toString returns.
         */
        final override val title: String = "HeaderPickerItem"

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Result> {
                override fun createFromParcel(parcel: Parcel): Result = Result(parcel)
                override fun newArray(size: Int): Array<Result?> = arrayOfNulls(size)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CroatiaReferenceParserTemplate> {
            override fun createFromParcel(parcel: Parcel): CroatiaReferenceParserTemplate = CroatiaReferenceParserTemplate(parcel)
            override fun newArray(size: Int): Array<CroatiaReferenceParserTemplate?> = arrayOfNulls(size)
        }
    }
}
