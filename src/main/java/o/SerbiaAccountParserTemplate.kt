/*
 * Two Parcelable constraint models built the same way. SerbiaAccountParserTemplate adds a required
 * country to SerbiaReferenceParser, and its nested Result adds a required valueKey and an optional
 * note to MontenegroReferenceParserTemplate.Result. Each writes its superclass's fields first and
 * appends its own, and each Parcel constructor calls super(parcel) before reading its own fields
 * back in write order. validate rejects an instance whose required lateinit field was never set.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class SerbiaAccountParserTemplate : SerbiaReferenceParser {
    final override val constraintName: String = "ValueConstraintAccountNumber"
    lateinit var country: String
    final override fun validate() {
        super.validate()
        if (!::country.isInitialized) {
            throw RuntimeException("Required response field country of type ValueConstraintAccountNumber is missing")
        }
    }

    override fun toString(): String {
        return "ValueConstraintAccountNumber"
    }

    @Override
    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        // Reading country before it is set throws UninitializedPropertyAccessException, so country
        // must be assigned before the instance is parcelled.
        dest.writeString(country)
    }

    constructor(parcel: Parcel) : super(parcel) {
        // A null string read back becomes an empty string, so the restored instance passes the
        // country check in validate.
        country = parcel.readString() ?: ""
    }

    constructor() : super()

    open class Result : MontenegroReferenceParserTemplate.Result {
        final override val constraintName: String = "ValueBoundKey"
        lateinit var valueKey: String
        var note: String? = null
        final override fun validate() {
            super.validate()
            if (!::valueKey.isInitialized) {
                throw RuntimeException("Required response field valueKey of type ValueBoundKey is missing")
            }
        }

        override fun toString(): String {
            return "ValueBoundKey"
        }

        @Override
        override fun writeToParcel(dest: Parcel, flags: Int) {
            super.writeToParcel(dest, flags)
            dest.writeString(valueKey)
            // The note is prefixed with a presence flag: 1 followed by the string, or just 0 when
            // null. The constructor reads that flag before deciding whether to read a string.
            if (note != null) {
                dest.writeInt(1)
                dest.writeString(note)
            } else {
                dest.writeInt(0)
            }
        }

        constructor(parcel: Parcel) : super(parcel) {
            valueKey = parcel.readString() ?: ""
            note = if (parcel.readInt() != 0) parcel.readString() else null
        }

        constructor() : super()

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SerbiaAccountParserTemplate.Result> = object : Parcelable.Creator<SerbiaAccountParserTemplate.Result> {
                override fun createFromParcel(parcel: Parcel): SerbiaAccountParserTemplate.Result {
                    return Result(parcel)
                }

                override fun newArray(size: Int): Array<SerbiaAccountParserTemplate.Result?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SerbiaAccountParserTemplate> =
            object : Parcelable.Creator<SerbiaAccountParserTemplate> {
                override fun createFromParcel(parcel: Parcel): SerbiaAccountParserTemplate {
                    return SerbiaAccountParserTemplate(parcel)
                }

                override fun newArray(size: Int): Array<SerbiaAccountParserTemplate?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
