/*
 * Carries an instant-payment screen's data through an Android Parcel: three required values
 * (accountSelectorAction, accountKey and scanAction) and nine optional ones. The Parcel
 * constructor reads the fields in the same order that writeToParcel writes them, after the
 * superclass state. Adding or moving a field therefore means changing both methods together,
 * because one misplaced read shifts every value after it. validate checks the three lateinit
 * fields, which the empty constructor leaves unset.
 */
package o

import android.os.Parcel
import android.os.Parcelable

/**
 * AE screen for instant payments.
 */
public open class AeScreenInstantPayment : CountryCodeResult {
    
    public var optionalScale: PortraitScale? = null
    
    /**
     * Required: it must be set before writeToParcel or validate runs, since reading an unset
     * lateinit property throws.
     */
    public lateinit var accountSelectorAction: PortraitScale
    
    public lateinit var accountKey: String
    
    public var subtitle: String? = null
    
    public var iconUri: String? = null
    
    public var mediaId: String? = null
    
    public var title: String? = null
    
    public lateinit var scanAction: RequestAction
    
    public var description: String? = null
    
    public var extras: String? = null
    
    public var rating: String? = null
    
    public var trailingScale: PortraitScale? = null

    public constructor() : super()

    public constructor(parcel: Parcel) : super(parcel) {
        // optional values are preceded by a presence flag
        this.optionalScale = if (parcel.readInt() != 0) ParcelUtils.readParcelable(parcel) as PortraitScale else null
        this.accountSelectorAction = ParcelUtils.readParcelable(parcel) as PortraitScale
        // A null string read from the parcel becomes empty, so accountKey is always initialized
        // after this constructor.
        this.accountKey = parcel.readString() ?: ""
        // With a flag of 0 nothing more is read for this field, so the next readInt belongs to
        // iconUri; with a flag of 1, the string follows the flag.
        this.subtitle = if (parcel.readInt() != 0) parcel.readString() else null
        this.iconUri = if (parcel.readInt() != 0) parcel.readString() else null
        this.mediaId = if (parcel.readInt() != 0) parcel.readString() else null
        this.title = if (parcel.readInt() != 0) parcel.readString() else null
        this.scanAction = ParcelUtils.readParcelable(parcel) as RequestAction
        this.description = if (parcel.readInt() != 0) parcel.readString() else null
        this.extras = if (parcel.readInt() != 0) parcel.readString() else null
        this.rating = if (parcel.readInt() != 0) parcel.readString() else null
        this.trailingScale = if (parcel.readInt() != 0) ParcelUtils.readParcelable(parcel) as PortraitScale else null
    }

    /**
     * Returns the fixed label "AEScreenInstantPayment", the same text that toString returns.
     */
    final override fun typeName(): String = AeScreenInstantPayment.label

    public companion object {
        /** Parcelable CREATOR */
        @JvmField public val CREATOR: Parcelable.Creator<AeScreenInstantPayment> = object : Parcelable.Creator<AeScreenInstantPayment> {
            override fun createFromParcel(parcel: Parcel): AeScreenInstantPayment = AeScreenInstantPayment(parcel)
            override fun newArray(size: Int): Array<AeScreenInstantPayment?> = arrayOfNulls(size)
        }

        private val label = "AEScreenInstantPayment"

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        ParcelUtils.writeParcelable(parcel, this.optionalScale as Parcelable?)
        val __accountSelectorAction = this.accountSelectorAction
        // Required parcelables are written as their runtime class name followed by the object,
        // with no presence flag in front.
        parcel.writeString(__accountSelectorAction::class.java.name)
        parcel.writeParcelable(__accountSelectorAction as Parcelable, 0)
        parcel.writeString(this.accountKey)
        // This is the write side of the flag scheme: subtitle = null writes only 0, while subtitle
        // = "Hi" writes 1 and then "Hi". The constructor depends on this pairing to stay aligned.
        parcel.writeInt(if (this.subtitle != null) 1 else 0)
        this.subtitle?.apply {
            parcel.writeString(this)
        }
        parcel.writeInt(if (this.iconUri != null) 1 else 0)
        this.iconUri?.apply {
            parcel.writeString(this)
        }
        parcel.writeInt(if (this.mediaId != null) 1 else 0)
        this.mediaId?.apply {
            parcel.writeString(this)
        }
        parcel.writeInt(if (this.title != null) 1 else 0)
        this.title?.apply {
            parcel.writeString(this)
        }
        val __scanAction = this.scanAction
        parcel.writeString(__scanAction::class.java.name)
        parcel.writeParcelable(__scanAction as Parcelable, 0)
        parcel.writeInt(if (this.description != null) 1 else 0)
        this.description?.apply {
            parcel.writeString(this)
        }
        parcel.writeInt(if (this.extras != null) 1 else 0)
        this.extras?.apply {
            parcel.writeString(this)
        }
        parcel.writeInt(if (this.rating != null) 1 else 0)
        this.rating?.apply {
            parcel.writeString(this)
        }
        ParcelUtils.writeParcelable(parcel, this.trailingScale as Parcelable?)
    }

    final override fun validate() {
        super.validate()
        // The checks run in field order, so when several required fields are missing, only the
        // first one is named in the exception.
        if (!this::accountSelectorAction.isInitialized)
            throw RuntimeException("Required response field accountSelectorAction of type AEScreenInstantPayment is missing")
        if (!this::accountKey.isInitialized)
            throw RuntimeException("Required response field accountKey of type AEScreenInstantPayment is missing")
        if (!this::scanAction.isInitialized)
            throw RuntimeException("Required response field scanAction of type AEScreenInstantPayment is missing")
    }

    override fun toString(): String = "AEScreenInstantPayment"

}
