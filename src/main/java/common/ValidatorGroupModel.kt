package common

import android.os.Parcel
import android.os.Parcelable
import model.AEGroup

/**
 * A group ("AEGroupValidator") that publishes under [key] whether every condition holds: each
 * condition names a detail of the group's elements and the value it must have (null: absent).
 */
open class ValidatorGroupModel : AEGroup {
    override val label: String = "AEGroupValidator"

    lateinit var key: String

    var conditions: List<Pair<String, String?>> = emptyList()

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        key = parcel.readString() ?: ""
        conditions = List(parcel.readInt()) { (parcel.readString() ?: "") to parcel.readString() }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(key)
        dest.writeInt(conditions.size)
        conditions.forEach { (target, value) ->
            dest.writeString(target)
            dest.writeString(value)
        }
    }

    override fun validate() {
        super.validate()
        if (!::key.isInitialized) throw RuntimeException("Required response field key of type AEGroupValidator is missing")
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ValidatorGroupModel> {
            override fun createFromParcel(parcel: Parcel) = ValidatorGroupModel(parcel)
            override fun newArray(size: Int): Array<ValidatorGroupModel?> = arrayOfNulls(size)
        }
    }
}

// The details a group collects from its elements.
typealias PropertyBag = EventDetails
