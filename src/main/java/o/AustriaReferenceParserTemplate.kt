/*
 * Carries wallet card details and a nested button style model across Android Parcels, and checks
 * that required response fields were set. Each class writes its fields in writeToParcel and reads
 * them back in the same order in its Parcel constructor, with the outer class placing its five
 * strings after its superclass's data. The CREATOR objects let the platform rebuild each type from
 * a Parcel, and validate runs the superclass check before its own.
 */
package o

import android.os.Parcel
import android.os.Parcelable

/**
 * Apple pay wallet data.
 */
open class AustriaReferenceParserTemplate : CroatiaAmountParserTemplate.Result {
  var name: String = "ApplePayWalletData"

  /**
   * Network the card is issued under.
   */
  lateinit var cardNetwork: String

  /**
   * Suffix of the primary account number.
   */
  lateinit var primaryAccountSuffix: String

  /**
   * Encryption scheme.
   */
  lateinit var encryptionScheme: String

  /**
   * Cardholder name.
   */
  lateinit var cardHolderName: String

  /**
   * Localized card description.
   */
  lateinit var localizedDescription: String

  constructor() : super() {
  }

  /**
   * Reads after super(parcel) so the superclass's data is consumed first; a null string read back
   * becomes an empty string, which validate then treats as set.
   */
  constructor(parcel: Parcel) : super(parcel) {
    cardNetwork = parcel.readString() ?: ""
    primaryAccountSuffix = parcel.readString() ?: ""
    encryptionScheme = parcel.readString() ?: ""
    cardHolderName = parcel.readString() ?: ""
    localizedDescription = parcel.readString() ?: ""
  }

  /**
   * All five lateinit fields must be set before this runs, since reading an unset lateinit
   * property throws; the write order must match the Parcel constructor exactly.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    super.writeToParcel(dest, flags)
    dest.writeString(cardNetwork)
    dest.writeString(primaryAccountSuffix)
    dest.writeString(encryptionScheme)
    dest.writeString(cardHolderName)
    dest.writeString(localizedDescription)
  }

  /**
   * Final, so subclasses cannot change these checks; fields are checked in declaration order, so
   * only the first missing one is named.
   */
  final override fun validate() {
    super.validate()
    if (!this::cardNetwork.isInitialized) {
      throw java.lang.RuntimeException("Required response field cardNetwork of type ApplePayWalletData is missing")
    }
    if (!this::primaryAccountSuffix.isInitialized) {
      throw java.lang.RuntimeException("Required response field primaryAccountSuffix of type ApplePayWalletData is missing")
    }
    if (!this::encryptionScheme.isInitialized) {
      throw java.lang.RuntimeException("Required response field encryptionScheme of type ApplePayWalletData is missing")
    }
    if (!this::cardHolderName.isInitialized) {
      throw java.lang.RuntimeException("Required response field cardHolderName of type ApplePayWalletData is missing")
    }
    if (!this::localizedDescription.isInitialized) {
      throw java.lang.RuntimeException("Required response field localizedDescription of type ApplePayWalletData is missing")
    }
  }

  override fun toString(): String = "ApplePayWalletData"

  /**
       * Button style configuration.
       */
  open class Result : ResponseModel {
    override var typeName: String = "ButtonStyleConfiguration"

    /**
     * Title.
     */
    lateinit var title: String

    /**
     * Optional subtitle.
     */
    var subtitle: String? = null

    /**
     * Optional hint.
     */
    var hint: String? = null

    /**
     * Button style, "solid" by default.
     */
    var style: String = "solid"

    constructor() {
    }

    /**
     * Delegating to this() gives style its "solid" default first, but the value read from the
     * Parcel then replaces it.
     */
    constructor(parcel: Parcel) : this() {
      title = parcel.readString() ?: ""
      // Nullable fields are preceded by a presence flag
      subtitle = if (parcel.readInt() != 0) parcel.readString() else null
      hint = if (parcel.readInt() != 0) parcel.readString() else null
      style = parcel.readString() ?: ""
    }

    override fun describeContents(): Int = 0

    /**
     * For example, a null subtitle writes only a 0 flag and no string; the reader sees 0 and
     * leaves subtitle null, keeping later fields aligned.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(title)
      if (subtitle != null) {
        dest.writeInt(1)
        dest.writeString(subtitle)
      } else {
        dest.writeInt(0)
      }
      if (hint != null) {
        dest.writeInt(1)
        dest.writeString(hint)
      } else {
        dest.writeInt(0)
      }
      dest.writeString(style)
    }

    override fun toString(): String = "ButtonStyleConfiguration"

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<Result> = object : Parcelable.Creator<Result> {
        override fun createFromParcel(parcel: Parcel): Result = Result(parcel)

        override fun newArray(size: Int): Array<Result?> = arrayOfNulls(size)
      }
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<AustriaReferenceParserTemplate> = object :
        Parcelable.Creator<AustriaReferenceParserTemplate> {
      // Always constructs AustriaReferenceParserTemplate itself, never a subclass.
      override fun createFromParcel(parcel: Parcel): AustriaReferenceParserTemplate = AustriaReferenceParserTemplate(parcel)

      override fun newArray(size: Int): Array<AustriaReferenceParserTemplate?> = arrayOfNulls(size)
    }
  }
}
