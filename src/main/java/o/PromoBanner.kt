/*
 * Describes a banner with a required title, an optional subtitle and icon, two option sets, and a
 * visibility flag that defaults to true, and serialises it through a Parcel. Subclasses reuse
 * validate and both parcel paths and add their own type name. Fields are written and read in one
 * fixed order: options, title, subtitle, icon, endOptions, then visible.
 */
package o

import android.os.Build
import android.os.Parcel
import android.os.Parcelable

open class PromoBanner : ResponseElement {
    /**
     * Left open so PromoBannerExpanded can replace it.
     */
    override val typeName = "AEPromoBanner"
    var visible = true
    var options: EngineOptions? = null
    lateinit var title: TextElement
    var subtitle: TextElement? = null
    var icon: ElementExtra? = null
    var endOptions: EngineOptions? = null

    override fun validate() {
        super.validate()
        if (!this::title.isInitialized) {
            throw RuntimeException("Required response field title of type AEPromoBanner is missing")
        }
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        super.writeToParcel(parcel, i)
        ParcelHelper.writeNullableParcelable(parcel, options as Parcelable?)
        parcel.writeString(title!!.javaClass.name)
        parcel.writeParcelable(title as Parcelable?, 0)
        ParcelHelper.writeNullableParcelable(parcel, subtitle as Parcelable?)
        ParcelHelper.writeNullableParcelable(parcel, icon as Parcelable?)
        ParcelHelper.writeNullableParcelable(parcel, endOptions as Parcelable?)
        // visible goes last, matching the constructor, which reads it last with
        // ParcelHelper.readBoolean; on API 29 and above Parcel.writeBoolean is used, and below
        // that a plain 0 or 1 int.
        var i = if (visible) 1 else 0
        if (Build.VERSION.SDK_INT >= 29) {
            parcel.writeBoolean(i != 0)
        } else {
            parcel.writeInt(i)
        }
    }

    constructor() : super() {}
    constructor(parcel: Parcel) : super(parcel) {
        // An int flag comes before each nullable field, with zero meaning null.
        options = if (parcel.readInt() == 0) null else ParcelHelper.readNamedParcelable(parcel) as EngineOptions
        title = ParcelHelper.readNamedParcelable(parcel) as TextElement
        subtitle = if (parcel.readInt() == 0) null else ParcelHelper.readNamedParcelable(parcel) as TextElement
        icon = if (parcel.readInt() == 0) null else ParcelHelper.readNamedParcelable(parcel) as ElementExtra
        endOptions = if (parcel.readInt() == 0) null else ParcelHelper.readNamedParcelable(parcel) as EngineOptions
        visible = ParcelHelper.readBoolean(parcel)
    }

    override fun toString(): String {
        return "AEPromoBanner"
    }

    companion object {
        @kotlin.jvm.JvmField
        val CREATOR: Parcelable.Creator<PromoBanner> = object : Parcelable.Creator<PromoBanner> {
            override fun createFromParcel(parcel: Parcel): PromoBanner {
                return PromoBanner(parcel)
            }

            override fun newArray(i: Int): Array<PromoBanner?> {
                return arrayOfNulls(i)
            }
        }
    }
}
