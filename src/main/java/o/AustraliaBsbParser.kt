/*
 * Models two parcelable response actions: a multiselect dialog action reported as
 * ActionMultiselectDialog and, nested as Result, a permission action. In each, the Parcel
 * constructor and writeToParcel must visit fields in the same order. Optional fields are preceded
 * by an int marker, written inline as 1 or 0 or through setScaleXEnabled helpers. Required fields
 * are lateinit, and onPrepare checks them after running the superclass check. With the no-argument
 * constructor the dialog starts with a limit of 10, a separator of "#" and flags of 0.
 */
package o

import android.os.Parcel
import android.os.Parcelable

public open class AustraliaBsbParser : nativeSetPortraitScale {
    public final lateinit var selectAction: nativeSetPortraitScale
    @JvmField
    public var footer: nativeGetDocumentType? = null
    public final lateinit var dialogTitle: String
    @JvmField
    public var hint: DialogHint? = null
    @JvmField
    public var titleRes: Int? = null
    @JvmField
    public var limit: Int = 10
    @JvmField
    public var iconRes: Int? = null
    @JvmField
    public var subtitle: String? = null
    /**
     * The "#" default applies only to no-argument construction; a null read from a parcel becomes
     * an empty string, not "#".
     */
    @JvmField
    public var separator: String = "#"
    override val typeName: String = "ActionMultiselectDialog"
    @JvmField
    public var extra: addCharIntervalToWhitelist? = null
    @JvmField
    public var flags: Int = 0
    @JvmField
    public var hintText: String? = null
    @JvmField
    public var header: getMaximumLineHeight? = null
    public final lateinit var valuesKey: String
    
    public final val read: String
        get() = typeName
    
    public constructor() : super()
    
    /**
     * This order is the wire format: dialogTitle, header, limit, footer, hint, hintText, iconRes,
     * titleRes, valuesKey, separator, extra, selectAction, subtitle, flags. writeToParcel must
     * keep the same sequence.
     */
    public constructor(parcel: Parcel) : super(parcel) {
        val dialogTitleString: String? = parcel.readString()
        this.dialogTitle = dialogTitleString ?: ""
        // The reader expects an int marker first: nonzero means a typed parcelable follows, and
        // zero yields null without reading further for this field.
        this.header = (if (parcel.readInt() != 0) setScaleXEnabled.readTypedParcelable(parcel) else null) as getMaximumLineHeight?
        this.limit = parcel.readInt()
        this.footer = (if (parcel.readInt() != 0) setScaleXEnabled.readTypedParcelable(parcel) else null) as nativeGetDocumentType?
        this.hint = (if (parcel.readInt() != 0) setScaleXEnabled.readTypedParcelable(parcel) else null) as DialogHint?
        this.hintText = if (parcel.readInt() != 0) parcel.readString() else null
        // For example, marker 1 followed by 5 yields iconRes 5, while marker 0 yields null and
        // consumes no value.
        this.iconRes = if (parcel.readInt() != 0) Integer.valueOf(parcel.readInt()) else null
        this.titleRes = if (parcel.readInt() != 0) Integer.valueOf(parcel.readInt()) else null
        val valuesKeyString: String? = parcel.readString()
        this.valuesKey = valuesKeyString ?: ""
        val separatorString: String? = parcel.readString()
        this.separator = separatorString ?: ""
        this.extra = (if (parcel.readInt() != 0) setScaleXEnabled.readTypedParcelable(parcel) else null) as addCharIntervalToWhitelist?
        this.selectAction = setScaleXEnabled.readTypedParcelable(parcel) as nativeSetPortraitScale
        this.subtitle = if (parcel.readInt() != 0) parcel.readString() else null
        // flags is the last value written, so it is the last one read.
        this.flags = parcel.readInt()
    }
    
    // Fails when a required response field was never set.
    public final override fun onPrepare() {
        super.onPrepare()
        if (!this::dialogTitle.isInitialized) throw RuntimeException("Required response field dialogTitle of type ActionMultiselectDialog is missing") else if (!this::valuesKey.isInitialized) throw RuntimeException("Required response field valuesKey of type ActionMultiselectDialog is missing") else if (!this::selectAction.isInitialized) throw RuntimeException("Required response field selectAction of type ActionMultiselectDialog is missing") else return
    }
    
    public override fun toString(): String {
        // Only the type name is printed, without any field values.
        val stringBuilder: StringBuilder = StringBuilder().append("ActionMultiselectDialog")
        return stringBuilder.toString()
    }
    
    public override fun writeToParcel(parcel: Parcel, i: Int) {
        super.writeToParcel(parcel, i)
        // Accessing an unset lateinit property throws here; onPrepare can catch that case first
        // with a message naming the field.
        parcel.writeString(this.dialogTitle)
        val header: getMaximumLineHeight? = this.header
        setScaleXEnabled.writeNullableParcelable(parcel, header as Parcelable?)
        parcel.writeInt(this.limit)
        val footer: nativeGetDocumentType? = this.footer
        setScaleXEnabled.writeNullableParcelable(parcel, footer as Parcelable?)
        val hint: DialogHint? = this.hint
        setScaleXEnabled.writeNullableParcelable(parcel, hint as Parcelable?)
        val hintText: String? = this.hintText
        // Writes marker 1 and then the string, or marker 0 alone, matching the constructor's check
        // of the int before readString.
        if (hintText != null) {
            parcel.writeInt(1)
            parcel.writeString(hintText)
        } else parcel.writeInt(0)
        // The constructor reads each of these back as a marker followed, when the marker is
        // nonzero, by the int value.
        setScaleXEnabled.writeNullableInt(parcel, this.iconRes)
        setScaleXEnabled.writeNullableInt(parcel, this.titleRes)
        parcel.writeString(this.valuesKey)
        parcel.writeString(this.separator)
        val extra: addCharIntervalToWhitelist? = this.extra
        setScaleXEnabled.writeNullableParcelable(parcel, extra as Parcelable?)
        // The class name goes first so the reader can restore the concrete type.
        val selectAction: nativeSetPortraitScale = this.selectAction
        // The class name is written unconditionally, with no presence marker, because selectAction
        // is required.
        parcel.writeString(selectAction.javaClass.name)
        parcel.writeParcelable(selectAction as Parcelable, 0)
        val subtitle: String? = this.subtitle
        // subtitle follows the same marker pattern as hintText, and sits just before the trailing
        // flags value.
        if (subtitle != null) {
            parcel.writeInt(1)
            parcel.writeString(subtitle)
        } else parcel.writeInt(0)
        parcel.writeInt(this.flags)
    }
    
    public companion object {
        @JvmField
        public final val CREATOR: Parcelable.Creator<AustraliaBsbParser> = object : Parcelable.Creator<AustraliaBsbParser> {
            public override fun createFromParcel(parcel: Parcel): AustraliaBsbParser {
                return AustraliaBsbParser(parcel)
            }
            
            public override fun newArray(size: Int): Array<AustraliaBsbParser?> {
                return arrayOfNulls(size)
            }
        }
    }
    
    /**
     * The permission action requires allowAction and permissionType and allows denyAction to be
     * null.
     */
    public open class Result : nativeSetPortraitScale {
        override val typeName: String = "ActionPermission"
        @JvmField
        public var denyAction: nativeSetPortraitScale? = null
        public final lateinit var permissionType: String
        public final lateinit var allowAction: nativeSetPortraitScale
        
        public final val read: String
            get() = typeName
        
        public constructor() : super()
        
        /**
         * allowAction is read first with no marker, then the marked denyAction, then
         * permissionType, mirroring writeToParcel.
         */
        public constructor(parcel: Parcel) : super(parcel) {
            this.allowAction = setScaleXEnabled.readTypedParcelable(parcel) as nativeSetPortraitScale
            this.denyAction = (if (parcel.readInt() != 0) setScaleXEnabled.readTypedParcelable(parcel) else null) as nativeSetPortraitScale?
            val permissionTypeString: String? = parcel.readString()
            // A null string becomes empty, so permissionType is always initialized after parcel
            // construction.
            this.permissionType = permissionTypeString ?: ""
        }
        
        // Fails when a required response field was never set.
        public final override fun onPrepare() {
            super.onPrepare()
            if (!this::allowAction.isInitialized) throw RuntimeException("Required response field allowAction of type ActionPermission is missing") else if (!this::permissionType.isInitialized) throw RuntimeException("Required response field permissionType of type ActionPermission is missing") else return
        }
        
        public override fun toString(): String {
            val stringBuilder: StringBuilder = StringBuilder().append("ActionPermission")
            return stringBuilder.toString()
        }
        
        public override fun writeToParcel(parcel: Parcel, i: Int) {
            super.writeToParcel(parcel, i)
            // The class name goes first so the reader can restore the concrete type.
            val allowAction: nativeSetPortraitScale = this.allowAction
            // allowAction has no marker because it is required; denyAction, written next, is
            // optional.
            parcel.writeString(allowAction.javaClass.name)
            parcel.writeParcelable(allowAction as Parcelable, 0)
            val denyAction: nativeSetPortraitScale? = this.denyAction
            setScaleXEnabled.writeNullableParcelable(parcel, denyAction as Parcelable?)
            parcel.writeString(this.permissionType)
        }
        
        /**
         * Builds the action directly, passing three nulls to the superclass constructor and
         * leaving denyAction null. Both required fields are set, so onPrepare's own checks in this
         * class pass for objects built this way.
         */
        public constructor(allowAction: nativeSetPortraitScale, permissionType: String) : super(null, null, null) {
            this.allowAction = allowAction
            this.denyAction = null
            this.permissionType = permissionType
        }
        
        public companion object {
            @JvmField
            public final val CREATOR: Parcelable.Creator<Result> = object : Parcelable.Creator<Result> {
                public override fun createFromParcel(parcel: Parcel): Result {
                    return Result(parcel)
                }
                
                public override fun newArray(size: Int): Array<Result?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
