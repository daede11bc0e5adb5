/*
 * Models a parcelable request action whose only state of its own is the verified flag, which
 * defaults to false. The flag travels after the superclass data, as a boolean on API 29 and above
 * and as an int below.
 */
package o

import android.os.Build
import android.os.Parcel
import android.os.Parcelable

public open class ActionProxyChallengeResponse : RequestAction {
    @JvmField
    public var verified: Boolean = false
    override val typeName: String = "ActionProxyChallengeResponse"
    
    public val read: String
        get() = typeName
    
    public constructor() : super()
    
    public constructor(parcel: Parcel) : super(parcel) {
        // This is read after the superclass data, matching writeToParcel, where the value may have
        // been stored as an int on older devices.
        this.verified = setScaleXEnabled.readBoolean(parcel)
    }
    
    public override fun onPrepare() {
        // No checks are added here, because verified has a default and is never left unset.
        super.onPrepare()
    }
    
    public override fun toString(): String {
        val stringBuilder: StringBuilder = StringBuilder().append("ActionProxyChallengeResponse")
        return stringBuilder.toString()
    }
    
    public override fun writeToParcel(parcel: Parcel, i: Int) {
        super.writeToParcel(parcel, i)
        // For example, verified true gives flag 1, which becomes writeBoolean(true) on API 29+ or
        // writeInt(1) below.
        val flag = if (this.verified) 1 else 0
        // Parcel.writeBoolean exists only from API 29 on.
        if (Build.VERSION.SDK_INT >= 29) {
            parcel.writeBoolean(flag != 0)
            // Returning here stops the value from also being written as an int on newer devices.
            return
        }
        parcel.writeInt(flag)
    }
    
    public companion object {
        @JvmField
        public final val CREATOR: Parcelable.Creator<ActionProxyChallengeResponse> = object : Parcelable.Creator<ActionProxyChallengeResponse> {
            public override fun createFromParcel(parcel: Parcel): ActionProxyChallengeResponse {
                return ActionProxyChallengeResponse(parcel)
            }
            
            public override fun newArray(size: Int): Array<ActionProxyChallengeResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
