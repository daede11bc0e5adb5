/*
 * Parcelable containers for point-of-interest data. PoiCountryData pairs one country template with
 * its list of details, and the nested Result groups parser entries with a list of PoiCountryData.
 * Each list travels as an element count followed by its elements. Nested models are written with
 * writeParcelable, so they parcel themselves.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class PoiCountryData() : ParcelableModel {

    var name: String = "POICountryData"

    lateinit var template: PoiCountryTemplate

    lateinit var items: List<PoiDetails>

    constructor(parcel: Parcel) : this() {
        // The template comes first in the stream and is required, and the !! throws if the parcel
        // yields null.
        template = parcel.readParcelable()!!

        val countDetails = parcel.readInt()
        // A negative count leaves items unassigned, and reading it then throws
        // UninitializedPropertyAccessException. A count of 0 yields an empty list, and a count of
        // 3 reads three PoiDetails in order.
        if (countDetails >= 0) {
            items = ArrayList<PoiDetails>()
            for (nextIndex in 0 until countDetails) {
                (items as MutableList<PoiDetails>).add(parcel.readParcelable()!!)
            }
        }
    }

    override fun writeToParcel(p0: Parcel, p1: Int) {
        p0.writeString(template::class.java.name)
        p0.writeParcelable(template, 0)

        // The count goes before the elements so the reader knows how many to read. items must be
        // initialized here, or this throws.
        p0.writeInt(items.size)
        items.map {
            p0.writeString(it::class.java.name)
            p0.writeParcelable(it, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "POICountryData"
    }

    /**
     * Nested aggregate holding parser entries and per-country data, parcelled as two
     * count-prefixed lists with parsers first.
     */
    open class Result() : ParcelableModel {

        var name: String = "POIData"

        lateinit var parsers: List<PoiParser>

        lateinit var countries: List<PoiCountryData>

        constructor(parcel: Parcel) : this() {
            // Parsers precede countries, matching writeToParcel, and swapping either side would
            // misread the counts.
            val countParsers = parcel.readInt()
            if (countParsers >= 0) {
                parsers = ArrayList<PoiParser>()
                for (nextIndex in 0 until countParsers) {
                    (parsers as MutableList<PoiParser>).add(parcel.readParcelable()!!)
                }
            }

            val countCountries = parcel.readInt()
            if (countCountries >= 0) {
                countries = ArrayList<PoiCountryData>()
                for (nextIndex in 0 until countCountries) {
                    (countries as MutableList<PoiCountryData>).add(parcel.readParcelable()!!)
                }
            }
        }

        override fun writeToParcel(p0: Parcel, p1: Int) {
            p0.writeInt(parsers.size)
            parsers.map {
                p0.writeString(it::class.java.name)
                p0.writeParcelable(it, 0)
            }

            p0.writeInt(countries.size)
            countries.map {
                p0.writeString(it::class.java.name)
                p0.writeParcelable(it, 0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun toString(): String {
            return "POIData"
        }

        companion object {

            @JvmField
            @Suppress("unused")
            val CREATOR: Parcelable.Creator<Result> = object : Parcelable.Creator<Result> {

                override fun createFromParcel(p0: Parcel) = Result(p0)

                override fun newArray(size: Int) = arrayOfNulls<Result>(size)

            }
        }

    }

    companion object {

        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<PoiCountryData> = object : Parcelable.Creator<PoiCountryData> {

            override fun createFromParcel(p0: Parcel) = PoiCountryData(p0)

            override fun newArray(size: Int) = arrayOfNulls<PoiCountryData>(size)

        }
    }

}
