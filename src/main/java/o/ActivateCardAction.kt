/*
 * Holds the fields of an ActionActivateCard action result and copies them to and from an Android
 * Parcel. The Parcel constructor reads the fields in exactly the order writeToParcel writes them,
 * after the superclass part, so an added or moved field must change in both places. Optional
 * values travel behind an int presence flag, and lists travel behind a size where -1 means null.
 * Afterwards onPrepare throws if any lateinit required field was never set. CREATOR is the entry
 * point Android uses to rebuild instances.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class ActivateCardAction : ActionResult {

    /**
     * Returned by both typeName and toString, and the same name appears in every error message of
     * onPrepare.
     */
    private val actionName = "ActionActivateCard"

    /**
     * Properties declared lateinit are required: onPrepare rejects the object if any of them is
     * unset, while the nullable ones may stay null.
     */
    lateinit var publicKeyData: String
    lateinit var encryptedKey: String
    lateinit var encryptedDataKey: String
    lateinit var cardPAN: String
    lateinit var screenTitle: String
    var icon: Text? = null
    var failureAction: Action? = null
    lateinit var cardDescription: Text
    var cardSubtitle: String? = null
    var cardNote: String? = null
    var cardFooter: String? = null
    lateinit var hintInputPIN: String
    lateinit var errorInputPINMandatory: String
    lateinit var errorInputPINInvalid: String
    lateinit var hintInputConfirmPIN: String
    lateinit var errorInputConfirmPINMandatory: String
    lateinit var errorInputConfirmPINInvalid: String
    lateinit var errorPINNotSame: String
    lateinit var successAction: Action
    /**
     * Null and empty differ here: null is sent as size -1 and stays null on read, while an empty
     * list is sent as 0 and comes back as an empty ArrayList.
     */
    var trackData: List<TrackData>? = null
    var relatedTrackData: List<TrackData>? = null
    var amountTemplate: AmountTemplate? = null

    final override fun typeName(): String {
        return actionName
    }

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        // orEmpty turns a null string from the parcel into an empty one, so every required String
        // is initialized after this constructor and later passes onPrepare.
        publicKeyData = parcel.readString().orEmpty()
        encryptedKey = parcel.readString().orEmpty()
        encryptedDataKey = parcel.readString().orEmpty()
        cardPAN = parcel.readString().orEmpty()
        screenTitle = parcel.readString().orEmpty()
        // Each optional parcelable is preceded by an int flag, and zero leaves the property null
        // with no value read for it.
        if (parcel.readInt() != 0) icon = ParcelHelper.readParcelable(parcel)
        if (parcel.readInt() != 0) failureAction = ParcelHelper.readParcelable(parcel)
        // Required parcelables carry no flag here, which matches the class-name-and-value form
        // writeToParcel uses for them.
        cardDescription = ParcelHelper.readParcelable(parcel)
        if (parcel.readInt() != 0) cardSubtitle = parcel.readString()
        if (parcel.readInt() != 0) cardNote = parcel.readString()
        if (parcel.readInt() != 0) cardFooter = parcel.readString()
        hintInputPIN = parcel.readString().orEmpty()
        errorInputPINMandatory = parcel.readString().orEmpty()
        errorInputPINInvalid = parcel.readString().orEmpty()
        hintInputConfirmPIN = parcel.readString().orEmpty()
        errorInputConfirmPINMandatory = parcel.readString().orEmpty()
        errorInputConfirmPINInvalid = parcel.readString().orEmpty()
        errorPINNotSame = parcel.readString().orEmpty()
        successAction = ParcelHelper.readParcelable(parcel)
        // A negative size means the list was null. For example, -1 leaves trackData null, while 2
        // creates a list and reads two entries.
        val trackSize = parcel.readInt()
        if (trackSize >= 0) {
            trackData = ArrayList()
            // Casting to MutableList lets entries be added even though the property is declared as
            // a read-only List.
            for (i in 0 until trackSize) {
                (trackData as MutableList<TrackData>).add(ParcelHelper.readParcelable(parcel))
            }
        }
        val relatedTrackSize = parcel.readInt()
        if (relatedTrackSize >= 0) {
            relatedTrackData = ArrayList()
            for (i in 0 until relatedTrackSize) {
                (relatedTrackData as MutableList<TrackData>).add(ParcelHelper.readParcelable(parcel))
            }
        }
        if (parcel.readInt() != 0) amountTemplate = ParcelHelper.readParcelable(parcel)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The superclass state goes first because the Parcel constructor calls super(parcel)
        // before it reads any field of this class.
        super.writeToParcel(parcel, flags)
        parcel.writeString(publicKeyData)
        parcel.writeString(encryptedKey)
        parcel.writeString(encryptedDataKey)
        parcel.writeString(cardPAN)
        parcel.writeString(screenTitle)
        ParcelHelper.writeParcelable(parcel, icon)
        ParcelHelper.writeParcelable(parcel, failureAction)
        // Required parcelables are written as class name and value, without a presence flag
        val cardDescriptionVal = cardDescription
        parcel.writeString(cardDescriptionVal.javaClass.name)
        parcel.writeParcelable(cardDescriptionVal, 0)
        val cardSubtitleVal = cardSubtitle
        // Writes 1 and then the string, or only 0; this is the flag the constructor checks before
        // reading cardSubtitle, and cardNote and cardFooter follow the same layout.
        if (cardSubtitleVal != null) {
            parcel.writeInt(1)
            parcel.writeString(cardSubtitleVal)
        } else {
            parcel.writeInt(0)
        }
        val cardNoteVal = cardNote
        if (cardNoteVal != null) {
            parcel.writeInt(1)
            parcel.writeString(cardNoteVal)
        } else {
            parcel.writeInt(0)
        }
        val cardFooterVal = cardFooter
        if (cardFooterVal != null) {
            parcel.writeInt(1)
            parcel.writeString(cardFooterVal)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(hintInputPIN)
        parcel.writeString(errorInputPINMandatory)
        parcel.writeString(errorInputPINInvalid)
        parcel.writeString(hintInputConfirmPIN)
        parcel.writeString(errorInputConfirmPINMandatory)
        parcel.writeString(errorInputConfirmPINInvalid)
        parcel.writeString(errorPINNotSame)
        val successActionVal = successAction
        parcel.writeString(successActionVal.javaClass.name)
        parcel.writeParcelable(successActionVal, 0)
        // The size is written before the entries so the reader knows how many to read, with -1
        // marking a null list.
        parcel.writeInt(if (trackData == null) -1 else trackData!!.size)
        val trackDataVal = trackData
        if (trackDataVal != null) {
            for (trackDataItem in trackDataVal) {
                // Each entry goes out as its runtime class name followed by the parcelable itself,
                // the same form used for cardDescription and successAction.
                parcel.writeString(trackDataItem.javaClass.name)
                parcel.writeParcelable(trackDataItem, 0)
            }
        }
        parcel.writeInt(if (relatedTrackData == null) -1 else relatedTrackData!!.size)
        val relatedTrackDataVal = relatedTrackData
        if (relatedTrackDataVal != null) {
            for (relatedTrackDataItem in relatedTrackDataVal) {
                parcel.writeString(relatedTrackDataItem.javaClass.name)
                parcel.writeParcelable(relatedTrackDataItem, 0)
            }
        }
        // Written last, mirroring the final flag check and read in the Parcel constructor.
        ParcelHelper.writeParcelable(parcel, amountTemplate)
    }

    /**
     * Runs the superclass checks first, then tests each required lateinit property in declaration
     * order and throws on the first unset one, so each call reports only one missing field.
     * Nullable fields are not checked, and because the method is final, subclasses cannot change
     * these checks.
     */
    final override fun onPrepare() {
        super.onPrepare()
        if (!this::publicKeyData.isInitialized)
            throw RuntimeException(
                "Required response field publicKeyData of type ActionActivateCard is missing")
        if (!this::encryptedKey.isInitialized)
            throw RuntimeException(
                "Required response field encryptedKey of type ActionActivateCard is missing")
        if (!this::encryptedDataKey.isInitialized)
            throw RuntimeException(
                "Required response field encryptedDataKey of type ActionActivateCard is missing")
        if (!this::cardPAN.isInitialized)
            throw RuntimeException(
                "Required response field cardPAN of type ActionActivateCard is missing")
        if (!this::screenTitle.isInitialized)
            throw RuntimeException(
                "Required response field screenTitle of type ActionActivateCard is missing")
        if (!this::cardDescription.isInitialized)
            throw RuntimeException(
                "Required response field cardDescription of type ActionActivateCard is missing")
        if (!this::hintInputPIN.isInitialized)
            throw RuntimeException(
                "Required response field hintInputPIN of type ActionActivateCard is missing")
        if (!this::errorInputPINMandatory.isInitialized)
            throw RuntimeException(
                "Required response field errorInputPINMandatory of type ActionActivateCard is missing")
        if (!this::errorInputPINInvalid.isInitialized)
            throw RuntimeException(
                "Required response field errorInputPINInvalid of type ActionActivateCard is missing")
        if (!this::hintInputConfirmPIN.isInitialized)
            throw RuntimeException(
                "Required response field hintInputConfirmPIN of type ActionActivateCard is missing")
        if (!this::errorInputConfirmPINMandatory.isInitialized)
            throw RuntimeException(
                "Required response field errorInputConfirmPINMandatory of type ActionActivateCard is missing")
        if (!this::errorInputConfirmPINInvalid.isInitialized)
            throw RuntimeException(
                "Required response field errorInputConfirmPINInvalid of type ActionActivateCard is missing")
        if (!this::errorPINNotSame.isInitialized)
            throw RuntimeException(
                "Required response field errorPINNotSame of type ActionActivateCard is missing")
        if (!this::successAction.isInitialized)
            throw RuntimeException(
                "Required response field successAction of type ActionActivateCard is missing")
    }

    /**
     * Returns only the type name, so printing the object shows none of its field values.
     */
    override fun toString(): String {
        return actionName
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivateCardAction> = object : Parcelable.Creator<ActivateCardAction> {
            override fun createFromParcel(parcel: Parcel): ActivateCardAction {
                return ActivateCardAction(parcel)
            }

            // Returns an array of nulls of the requested size for the platform to fill.
            override fun newArray(size: Int): Array<ActivateCardAction?> {
                return arrayOfNulls(size)
            }
        }
    }
}
