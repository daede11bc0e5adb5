/*
 * Carries a service's name, type, id and an optional list of key-value pairs through an Android
 * Parcel. The parcel constructor reads fields in the order writeToParcel writes them (three
 * strings, a count, then the pairs), so the two must change together.
 */
package model

import o.*
import android.os.Parcel
import android.os.Parcelable

class ServiceActivationInfo() : TaggedParcelable{



    lateinit var name : String

    lateinit var type : String

    lateinit var id : String

    var pairs: List<KeyValuePair>? = null

     var tag : String = "ServiceActivationInfo"

    override fun toString(): String {
        return "ServiceActivationInfo"
    }

    override fun describeContents(): Int {

        return 0

    }

    constructor(parcel: Parcel) : this() {
        with(parcel){
            // A null string is read as empty, so the lateinit fields are always set after
            // unparceling.
            name = readString() ?: ""
            type = readString() ?: ""
            id = readString() ?: ""
            // A count of -1, or any negative count, leaves pairs null; 0 gives an empty list, and
            // 2 reads two pairs.
            Integer.max(-1,readInt()).takeIf {
                it >= 0
            }?.let { size ->
                ArrayList<KeyValuePair>().run {
                    repeat(size) {
                        add(TypedParcelables.readTyped(parcel))
                    }
                    pairs = this
                }
            }
        }
    }

    override fun writeToParcel(p0: Parcel, p1: Int) {

        with(p0){

            writeString(name)

            writeString(type)

            writeString(id)

            // -1 marks a missing list, distinct from an empty list written as 0.
            writeInt(if (pairs != null) pairs!!.size else -1)

            pairs?.forEach {

                // Each pair is written as its class name followed by the parcelable itself
                val item = it as Parcelable
                writeString(item.javaClass.name)
                writeParcelable(item, 0)

            }


        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ServiceActivationInfo> {
            override fun createFromParcel(parcel: Parcel): ServiceActivationInfo {
                return ServiceActivationInfo(parcel)
            }

            override fun newArray(size: Int): Array<ServiceActivationInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

}
