/*
 * Parcelable response model for a contacts selector, holding a required identifierKey and
 * selectAction, an optional contactIdentifier and an identifierPath with a default. writeToParcel
 * and the Parcel constructor handle the same fields in the same order, so any change to one must
 * be mirrored in the other. onPrepare checks that the required lateinit fields were set.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class ActionContactsSelector : ResponseModel {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActionContactsSelector> = object: Parcelable.Creator<ActionContactsSelector> {
            override fun newArray(size: Int): Array<ActionContactsSelector?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): ActionContactsSelector {
                return ActionContactsSelector(parcel)
            }

        }

    }

    final fun typeName(): String {
        return typeName
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(identifierKey)
        // A 1 or 0 flag goes before the string, so the constructor can restore null separately
        // from any string value.
        if(contactIdentifier != null) {
            dest.writeInt(1)
            dest.writeString(contactIdentifier)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(identifierPath)
        // The class name is written just before the parcelable, and the constructor reads this
        // pair back through ParcelableReader.read.
        dest.writeString(selectAction.javaClass.name)
        dest.writeParcelable(selectAction, 0)
    }

    final override fun onPrepare() {
        super.onPrepare()
        // Only the two lateinit fields are checked here; contactIdentifier may stay null and
        // identifierPath keeps its default.
        if(!this::identifierKey.isInitialized) {
            throw RuntimeException("Required response field identifierKey of type ActionContactsSelector is missing")
        } else if(!this::selectAction.isInitialized) {
            throw RuntimeException("Required response field selectAction of type ActionContactsSelector is missing")
        }
    }

    override fun toString(): String {
        return typeName
    }

    override val typeName: String = "ActionContactsSelector"
    lateinit var identifierKey: String
    var contactIdentifier: String? = null
    var identifierPath: String = "contactIdentifierType/phoneNumber"
    lateinit var selectAction: ResponseModel

    constructor() : super()

    constructor(parcel: Parcel): super(parcel) {
        identifierKey = parcel.readString() ?: ""
        contactIdentifier = if(parcel.readInt() != 0) {
            parcel.readString()
        } else {
            null
        }
        // A null read stores "" here rather than restoring the default path.
        identifierPath = parcel.readString() ?: ""
        selectAction = ParcelableReader.read<ResponseModel>(parcel)
    }

}
