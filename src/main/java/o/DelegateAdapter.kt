/*
 * Holds the latest item binding and installs its adapter on the given item list view, with one
 * fixed view type. Item count follows that adapter and is zero before any bind; lifecycle
 * callbacks do nothing, and the parcel, read and receive hooks return null.
 */
package o

internal class DelegateAdapter<ITEM_TYPE, HOLDER_TYPE : ItemListView.ItemHolder>(
    private val recycler: ItemListView
) : AdapterDelegate<ItemBinding<ITEM_TYPE, HOLDER_TYPE>, Unit>() {
    private var current: ItemBinding<ITEM_TYPE, HOLDER_TYPE>? = null
    override fun viewType(): Int = 0

    override fun itemCount(): Int = current?.run { adapter.count() } ?: 0
    override fun onRefresh(position: Int) {}
    override fun onClear() {}

    override fun onStart(value: Unit) {}
    override fun onResume(value: Unit) {}
    override fun onPause(value: Unit) {}

    override fun onParcel(parcelizer: Parcelizer) = null
    override fun onRead(read: Reader) = null
    override fun onReceive(receiver: Receiver) = null

    override fun bind(device: ItemBinding<ITEM_TYPE, HOLDER_TYPE>) {
        current = device
        device.adapter.let(recycler::setAdapter)
    }
}
