package common

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import o.Pager
import o.ParcelHelper

// The simple picker's model, bindings and card parts under the names its presenter uses.
typealias SimplePickerElement = o.AESimplePicker
typealias SimplePickerLayoutBinding = o.ElementAeSimplePickerBinding
typealias SimplePickerItemBinding = o.ViewProductPickerItemBinding
typealias PickerCardContent = o.ItemData
typealias PickerItemExtra = o.ItemState
typealias PickerHeader = PickerContainerView
typealias CardSnapHelper = o.getShortValue

/** A card's content that takes three quarters of the width once there are two cards or more: the compact promo banner. */
typealias NarrowCardContent = o.CompactPromoBanner

/** A card's content 216 dp wide whatever the space, once there are two cards or more: the square promo banner. */
typealias FixedCardContent = o.PromoBannerSquare

/** A card of the simple picker: an account item (its id the picker's value while it is picked) whose card draws its content element. */
open class SimplePickerItem : AccountItem {
    lateinit var content: PickerCardContent

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        content = ParcelHelper.readParcelable(parcel)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(content.javaClass.name)
        dest.writeParcelable(content, 0)
    }

    override fun validate() {
        super.validate()
        if (!::content.isInitialized) throw RuntimeException("Required response field content of type SimplePickerItem is missing")
    }

    override fun typeName(): String = "SimplePickerItem"

    override fun toString(): String = typeName()

    companion object CREATOR : Parcelable.Creator<SimplePickerItem> {
        override fun createFromParcel(parcel: Parcel) = SimplePickerItem(parcel)

        override fun newArray(size: Int): Array<SimplePickerItem?> = arrayOfNulls(size)
    }
}

/** A card of the list: its item, the presenter that draws it and the view holder it is drawn in once shown. */
class PickerEntry<ITEM, PRESENTER, HOLDER>(val item: ITEM, val presenter: PRESENTER) {
    var viewHolder: HOLDER? = null
}

/** The card list's adapter as the picker base hands it to the list. */
class AutoValueCrashlyticsReportSessionEventDeviceClosure<ITEM, HOLDER : ItemListView.Holder>(val adapter: o.ItemAdapter<ITEM, HOLDER>) :
    PickerAdapter<View, ITEM>

/** Spaces the cards: the first commit's o.SpacingItemDecoration (half the spacing on each inner side). */
typealias CardSpacingDecoration = o.SpacingItemDecoration

/**
 * A card list as the picker base drives a pager: the card shown is the one the list comes to rest on
 * nearest its middle (a swipe's end), and showing a card scrolls the list to it.
 */
class RecyclerItemListController<ITEM, HOLDER : ItemListView.Holder>(private val list: ItemListView) :
    PagerListeners(), PagerBinder<View, ITEM> {

    private var current = 0
    private val middle = o.getShortValue()

    init {
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) = settled(newState)
        })
    }

    override fun setAdapter(adapter: PickerAdapter<View, ITEM>) {
        list.adapter = (adapter as AutoValueCrashlyticsReportSessionEventDeviceClosure<*, *>).adapter
        adapterObservers.toList().forEach { it.onAdapterChanged() }
    }

    override fun setCurrentItem(index: Int) {
        list.scrollToPosition(index)
        select(index)
    }

    override fun currentItem(): Int = current

    override fun refresh() {
        list.adapter?.notifyDataSetChanged()
        dataListeners.toList().forEach { it.onDataSetInvalidated() }
    }

    private fun select(index: Int) {
        if (index == current) return
        current = index
        pageListeners.toList().forEach { it.onPageSelected(index) }
    }

    private fun settled(newState: Int) {
        pageListeners.toList().forEach { it.onPageScrollStateChanged(newState) }
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        val card = list.layoutManager?.let { middle.findSnapView(it) } ?: return
        list.getChildAdapterPosition(card).takeIf { it != RecyclerView.NO_POSITION }?.let { select(it) }
    }

    override fun getPages(): Int = list.adapter?.itemCount ?: 0

    override fun getCurrentPage(): Int = current
}
