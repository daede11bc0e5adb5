/*
 * Holds an email address with an optional subject and body as a parcelable action. onPrepare
 * rejects it when no email was ever assigned. writeToParcel and the Parcel constructor must handle
 * the same fields in the same order.
 */
package o

import android.os.Parcel
import android.os.Parcelable

/**
 * Initiate email
 */
open class ActionInitiateEmail : BaseAction {
  lateinit var email: String
  var subject: String? = null
  var body: String? = null

  final val actionName: String = "ActionInitiateEmail"

  override fun toString() : String = "ActionInitiateEmail"

  final override fun onPrepare() {
    super.onPrepare()
    // A lateinit property cannot be null-checked, so isInitialized is the only way to detect an
    // email that was never assigned.
    if (!(::email.isInitialized)) {
      throw RuntimeException("Required response field email of type ActionInitiateEmail is missing")
    }
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    super.writeToParcel(dest, flags)
    dest.writeString(email)
    // Each nullable field is written with a 0/1 presence flag first, and the Parcel constructor
    // reads that flag before the string, so the two sides must stay in step.
    if (subject == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeString(subject)
    }
    if (body == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeString(body)
    }
  }

  constructor() : super()

  constructor(parcel: Parcel) : super(parcel) {
    // A null read becomes an empty string, which still counts as initialized, so onPrepare does
    // not throw for an unparceled instance.
    email = parcel.readString() ?: ""
    subject = if (parcel.readInt() != 0) parcel.readString() else null
    body = if (parcel.readInt() != 0) parcel.readString() else null
  }

  companion object {
    @Suppress("unused")
    @JvmField
    val CREATOR: Parcelable.Creator<ActionInitiateEmail> = object : Parcelable.Creator<ActionInitiateEmail> {
      override fun newArray(size: Int): Array<ActionInitiateEmail?> {
        return arrayOfNulls(size)
      }

      override fun createFromParcel(parcel: Parcel): ActionInitiateEmail {
        return ActionInitiateEmail(parcel)
      }

    }
  }
}
