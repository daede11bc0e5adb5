/*
 * Adds no fields of its own to AmountParserTemplate. It reports AEChartBarOverviewHorizontal as
 * both its type name and its toString, and its parcel write, parcel constructor and validate all
 * defer to the superclass. CREATOR lets Android rebuild it from a parcel, so its parcel format is
 * the superclass's.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class FieldByFieldElement : AmountParserTemplate {

    private val __typename = "AEChartBarOverviewHorizontal"

    constructor(): super()

    constructor(parcel: Parcel): super(parcel)

    final override val typeName: String get() {
        return __typename ;
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
    }

    final override fun validate() {
        super.validate()
    }

    override fun toString(): String {
        return "AEChartBarOverviewHorizontal"
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<FieldByFieldElement> = object : Parcelable.Creator<FieldByFieldElement> {

            override fun newArray(size: Int): Array<FieldByFieldElement?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): FieldByFieldElement {
                return FieldByFieldElement(parcel)
            }
        }
    }
}
