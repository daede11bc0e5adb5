/*
 * Models a parcelable action that carries an optional list of key-value pairs, with a nested
 * Result that carries public key data, an encrypted key, product detail items and a screen title.
 * Each class writes its superclass data first through super and then its own fields in a fixed
 * order, and its Parcel constructor reads them back in that same order. The CREATOR objects send
 * unparceling to those constructors. Result.onPrepare runs the base preparation and then checks
 * that all four required fields are set.
 */
package model

import o.*
import android.os.Parcel
import android.os.Parcelable

open class ActionPersistElement : BaseAction {

    override val typeName = "ActionPersistElement"

    /**
     * Exposes the overridable typeName through a JVM getter named typeNameOf; being final,
     * subclasses can change typeName but not this accessor.
     */
    @get:JvmName("typeNameOf") final val TypeName: String
        get() = typeName

    /**
     * Null means no list; writeToParcel encodes that as a count of -1, so null and empty lists
     * stay distinct across a round trip.
     */
    @JvmField
    var items: List<KeyValuePair>? = null

    open class Result : RequestAction {

        override val typeName = "ActionProductDetailsEncrypted"

        @get:JvmName("typeNameOf") final val TypeName: String
            get() = typeName

        /**
         * These fields have no default values, so onPrepare is what reports any of them left
         * unset.
         */
        lateinit var publicKeyData: String
        lateinit var encryptedKey: String
        lateinit var items: List<ProductDetailsItem>
        lateinit var screenTitle: String

        constructor() : super()

        /**
         * Mirrors writeToParcel field for field, so any reordering must change both; a null string
         * is read back as "".
         */
        constructor(parcel: Parcel) : super(parcel) {
            publicKeyData = parcel.readString() ?: ""
            encryptedKey = parcel.readString() ?: ""
            val count = parcel.readInt()
            // With a negative count the list is never assigned, and onPrepare would then report
            // items as missing.
            if (count >= 0) {
                items = ArrayList()
                repeat(count) {
                    (items as MutableList<ProductDetailsItem>).add(ParcelUtils.readTypedParcelable(parcel))
                }
            }
            screenTitle = parcel.readString() ?: ""
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            parcel.writeString(publicKeyData)
            parcel.writeString(encryptedKey)
            // The count comes before the items so the reader knows how many to read; two items
            // write 2, then a class name and a parcelable for each.
            parcel.writeInt(items.size)
            for (item in items) {
                // Each item is written with its class name so it can be read back
                val parcelable = item as Parcelable
                parcel.writeString(parcelable.javaClass.name)
                parcel.writeParcelable(parcelable, 0)
            }
            parcel.writeString(screenTitle)
        }

        /**
         * Being final keeps subclasses from skipping these checks; they run in declaration order,
         * so the first unset field is the one named in the exception.
         */
        final override fun onPrepare() {
            super.onPrepare()
            run {
                if (!this::publicKeyData.isInitialized) {
                    throw RuntimeException("Required response field publicKeyData of type ActionProductDetailsEncrypted is missing")
                }
            }
            run {
                if (!this::encryptedKey.isInitialized) {
                    throw RuntimeException("Required response field encryptedKey of type ActionProductDetailsEncrypted is missing")
                }
            }
            run {
                if (!this::items.isInitialized) {
                    throw RuntimeException("Required response field items of type ActionProductDetailsEncrypted is missing")
                }
            }
            run {
                if (!this::screenTitle.isInitialized) {
                    throw RuntimeException("Required response field screenTitle of type ActionProductDetailsEncrypted is missing")
                }
            }
        }

        override fun toString(): String {
            return "ActionProductDetailsEncrypted"
        }

        companion object {

            /**
             * Android looks up this static field to rebuild a Result from a Parcel.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<Result> = object : Parcelable.Creator<Result> {

                override fun newArray(size: Int): Array<Result?> {
                    return arrayOfNulls(size)
                }

                override fun createFromParcel(parcel: Parcel): Result {
                    return Result(parcel)
                }
            }
        }
    }

    constructor() : super()

    /**
     * A count of 3 rebuilds a three-element ArrayList, while -1 leaves items null.
     */
    constructor(parcel: Parcel) : super(parcel) {
        // A negative count stands for a null list
        val count = parcel.readInt()
        if (count >= 0) {
            items = ArrayList()
            repeat(count) {
                (items as MutableList<KeyValuePair>).add(ParcelUtils.readTypedParcelable(parcel))
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        // -1 stands for a null list, matching the check in the Parcel constructor.
        parcel.writeInt(items?.size ?: -1)
        val list = items
        if (list != null) {
            for (item in list) {
                // Each item is written with its class name so it can be read back
                val parcelable = item as Parcelable
                parcel.writeString(parcelable.javaClass.name)
                parcel.writeParcelable(parcelable, 0)
            }
        }
    }

    /**
     * Final, with only the base call, because this class has no required fields to check.
     */
    final override fun onPrepare() {
        super.onPrepare()
    }

    override fun toString(): String {
        return "ActionPersistElement"
    }

    companion object {

        /**
         * Android looks up this static field to rebuild an ActionPersistElement from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ActionPersistElement> = object : Parcelable.Creator<ActionPersistElement> {

            override fun newArray(size: Int): Array<ActionPersistElement?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): ActionPersistElement {
                return ActionPersistElement(parcel)
            }
        }
    }
}
