/*
 * Parcelable promo card element with two optional option sets, a required title text, and an
 * optional subtitle, image, icon and action. The parcel constructor reads the fields back in the
 * order writeToParcel writes them, after the superclass's data, so the two methods must stay in
 * step. validate fails when the title was never assigned.
 */
package app

import o.*
import android.os.Parcel
import android.os.Parcelable

open class PromoCard : ElementModel {

    @JvmField
    var first: EngineOptions? = null

    @JvmField
    var second: EngineOptions? = null

    lateinit var title: TextModel

    @JvmField
    var subtitle: TextModel? = null

    @JvmField
    var image: ImageModel? = null

    // The icon beside the title and the action the card runs, whose title and colour its link shows.
    @JvmField
    var icon: ImageModel? = null

    @JvmField
    var action: Action? = null

    /**
     * Final, so subclasses report the same type name as this card.
     */
    final override val typeName: String = "AEPromoCard"

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        this.first = parcel.readParcelParcelable<EngineOptions>()
        this.second = parcel.readParcelParcelable<EngineOptions>()
        // The title is written without a presence flag.
        this.title = ParcelHelper.readValue(parcel)
        this.subtitle = parcel.readParcelParcelable<TextModel>()
        this.image = parcel.readParcelParcelable<ImageModel>()
        this.icon = parcel.readParcelParcelable<ImageModel>()
        this.action = parcel.readParcelParcelable<Action>()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        // The constructor reads each nullable field back with readParcelParcelable in this same
        // position, so the order of these writes is part of the parcel format.
        ParcelHelper.writeNullable(parcel, this.first)
        ParcelHelper.writeNullable(parcel, this.second)
        val title = this.title
        // The title goes out as its class name and then the parcelable, and this line throws if
        // the title was never set.
        parcel.writeString(title.javaClass.name)
        parcel.writeParcelable(title, 0)
        ParcelHelper.writeNullable(parcel, this.subtitle)
        ParcelHelper.writeNullable(parcel, this.image)
        ParcelHelper.writeNullable(parcel, this.icon)
        ParcelHelper.writeNullable(parcel, this.action)
    }

    /**
     * Final, so no subclass can drop the required title check.
     */
    final override fun validate() {
        super.validate()
        if (!this::title.isInitialized) throw RuntimeException("Required response field title of type AEPromoCard is missing")
    }

    override fun toString(): String = "AEPromoCard"

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<PromoCard> {

            override fun createFromParcel(parcel: Parcel) = PromoCard(parcel)

            override fun newArray(size: Int): Array<PromoCard?> = arrayOfNulls(size)
        }
    }
}
