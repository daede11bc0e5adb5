/*
 * Carries an action-picker response across Android Parcels: a key plus a list of operations, with
 * a nested Result that holds optional styled strings, a base response and engine options. Each
 * class lets its superclass read and write its own data first. The Parcel constructor then reads
 * fields in exactly the order writeToParcel writes them, so a new field must go at the same
 * position on both sides. onPrepare is where missing required fields are detected, and read and
 * toString return a fixed action name.
 */
package o

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

open class AustraliaBillerParser : BaseResponse {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AustraliaBillerParser> {
            override fun newArray(size: Int): Array<AustraliaBillerParser?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): AustraliaBillerParser {
                return AustraliaBillerParser(parcel)
            }
        }
    }

    private val actionName = "ActionPickerOperation"

    lateinit var key: String
    lateinit var operations: List<Operation>

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        // A null string from the parcel becomes an empty key, so key is always initialized after
        // this constructor.
        key = parcel.readString() ?: ""
        val elementsSizeCode = parcel.readInt()
        // a negative size leaves the list unset
        if (elementsSizeCode >= 0) {
            operations = ArrayList<Operation>().apply {
                for (i in 0 until elementsSizeCode) {
                    add(ParcelUtils.readParcelable(parcel))
                }
            }
        }
    }

    final fun read() = actionName

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(key)
        // The count has no null marker, so a written size is never negative; two operations write
        // 2 followed by two name-and-object pairs.
        dest.writeInt(operations.size)

        for (v in operations) {
            val value = v as Parcelable
            // Each element is preceded by its runtime class name, giving one string plus one
            // parcelable per item.
            dest.writeString(value.javaClass.name)
            dest.writeParcelable(value, 0)
        }
    }

    final override fun onPrepare() {
        super.onPrepare()
        // For an instance read from a parcel, only the operations check can fail, when the stored
        // size was negative; the key check fails only on objects built with the no-argument
        // constructor and never assigned.
        if (!::key.isInitialized) {
            throw RuntimeException("Required response field key of type ActionPickerOperation is missing")
        }
        if (!::operations.isInitialized) {
            throw RuntimeException("Required response field operations of type ActionPickerOperation is missing")
        }
    }

    override fun toString() = actionName

    open class Result : BaseResult {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Result> {
                override fun newArray(size: Int): Array<Result?> {
                    return arrayOfNulls(size)
                }

                override fun createFromParcel(parcel: Parcel): AustraliaBillerParser.Result {
                    return AustraliaBillerParser.Result(parcel)
                }
            }
        }

        private val actionName = "ActionProxySignedPINWithReview"
        var styledStrings: List<StyledString>? = null
        var baseResponse: BaseResponse? = null
        var options: EngineOptions? = null

        constructor() : super()

        constructor(parcel: Parcel) : super(parcel) {
            val elementsSizeCode = parcel.readInt()
            if (elementsSizeCode >= 0) {
                styledStrings = ArrayList<StyledString>().apply {
                    for (i in 0 until elementsSizeCode) {
                        add(ParcelUtils.readParcelable(parcel))
                    }
                }
            }
            // A zero int leaves baseResponse null without reading further, and any other int is
            // followed by the object. This read and the one for options must stay in the same
            // order as the two ParcelUtils.writeParcelable calls in writeToParcel.
            baseResponse = parcel.readInt().takeIf { it != 0 }?.run {
                ParcelUtils.readParcelable<BaseResponse?>(parcel)
            }
            options = parcel.readInt().takeIf { it != 0 }?.run {
                ParcelUtils.readParcelable<EngineOptions?>(parcel)
            }
        }

        final override fun read() = actionName

        override fun writeToParcel(dest: Parcel, flags: Int) {
            super.writeToParcel(dest, flags)
            // A null list writes -1 and no elements, and the constructor turns it back into null;
            // an empty list writes 0 and comes back as an empty ArrayList.
            dest.writeInt(styledStrings?.size ?: -1)
            styledStrings?.forEach {
                val value = it as Parcelable
                dest.writeString(value.javaClass.name)
                dest.writeParcelable(value, 0)
            }
            ParcelUtils.writeParcelable(dest, baseResponse)
            ParcelUtils.writeParcelable(dest, options)
        }

        /**
         * Result has no required fields of its own, so it runs only the superclass checks.
         */
        final override fun onPrepare() {
            super.onPrepare()
        }

        override fun toString() = actionName
    }

}
