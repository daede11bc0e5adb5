/*
 * Models a parcelable one-time-password response action with two required values: a verification
 * method type string and a follow-up action of type nativeSetPortraitScale. The Parcel constructor
 * and writeToParcel handle the superclass data first, then these two fields in the same order.
 * onPrepare checks that both lateinit fields were set.
 */
package o

import android.os.Parcel
import android.os.Parcelable

public open class ActionOtp : nativeSetPortraitScale {
    public final lateinit var verificationMethodType: String
    override val typeName: String = "ActionOTP"
    public final lateinit var actionProceed: nativeSetPortraitScale
    
    public final val read: String
        get() = typeName
    
    public constructor() : super()
    
    /**
     * Reads must follow exactly the order writeToParcel writes: superclass data, the string, then
     * the typed action. Any mismatch would shift every later read.
     */
    public constructor(parcel: Parcel) : super(parcel) {
        val verificationMethodTypeString: String? = parcel.readString()
        // A null string from the parcel becomes an empty string, so this field is initialized once
        // the constructor finishes.
        this.verificationMethodType = verificationMethodTypeString ?: ""
        this.actionProceed = setScaleXEnabled.readTypedParcelable(parcel) as nativeSetPortraitScale
    }
    
    // Fails when a required response field was never set.
    public final override fun onPrepare() {
        super.onPrepare()
        if (!this::verificationMethodType.isInitialized) throw RuntimeException("Required response field verificationMethodType of type ActionOTP is missing") else if (!this::actionProceed.isInitialized) throw RuntimeException("Required response field actionProceed of type ActionOTP is missing") else return
    }
    
    public override fun toString(): String {
        // Only the type name is printed; no field values appear in the result.
        val stringBuilder: StringBuilder = StringBuilder().append("ActionOTP")
        return stringBuilder.toString()
    }
    
    public override fun writeToParcel(parcel: Parcel, i: Int) {
        super.writeToParcel(parcel, i)
        // Reading an unset lateinit property throws in Kotlin, so writing an instance that skipped
        // onPrepare's check fails here.
        parcel.writeString(this.verificationMethodType)
        // The class name goes first so the reader can restore the concrete type.
        val actionProceed: nativeSetPortraitScale = this.actionProceed
        parcel.writeString(actionProceed.javaClass.name)
        parcel.writeParcelable(actionProceed as Parcelable, 0)
    }
    
    public companion object {
        @JvmField
        public final val CREATOR: Parcelable.Creator<ActionOtp> = object : Parcelable.Creator<ActionOtp> {
            public override fun createFromParcel(parcel: Parcel): ActionOtp {
                return ActionOtp(parcel)
            }
            
            public override fun newArray(size: Int): Array<ActionOtp?> {
                return arrayOfNulls(size)
            }
        }
    }
}
