/*
 * Feeds a list of order details to a recycler list, one row per entry, with the row layout chosen
 * by the entry's subtype. itemType maps each OrderDetail subtype to an integer code. createHolder
 * inflates the matching data-binding layout into a RowHolder subclass for that code, and
 * bindHolder hands the entry at the same position to that holder's bind. The casts in bindHolder
 * rely on the entry at a position keeping the subtype itemType reported for it. The OrderDetail
 * subtypes are Parcelable, so they can be written into and rebuilt from a Parcel.
 */
package hr.telleza.android.muci.ae.mtoken

import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingUtil as BindingInflater
import o.ItemDescriptionBinding
import o.ItemHeaderBinding
import o.ItemInfoBinding
import o.OrderDetailListener
import o.Recycler

class OrderDetailsAdapter(
    private val details: List<OrderDetail>,
    private val listener: OrderDetailListener?
) : Recycler.Adapter<OrderDetailsAdapter.RowHolder<*, *>>() {

    /**
     * Row type codes passed from itemType to createHolder; the values must stay distinct so that
     * each code picks exactly one layout.
     */
    companion object {
        private const val ITEM_INFO = 1
        private const val ITEM_HEADER = 2
        private const val ITEM_DESCRIPTION = 3
    }

    /**
     * Each layout is inflated without being attached to parent, which leaves attaching the row to
     * the list.
     */
    override fun createHolder(parent: ViewGroup, viewType: Int): RowHolder<*, *> {
        val inflater = LayoutInflater.from(parent.context)
        // Any code other than the three constants falls back to the info row with the listener.
        return when (viewType) {
            ITEM_INFO -> RowHolder.InfoHolder(BindingInflater.inflate(inflater, R.layout.item_order_detail_info, parent, false) as ItemInfoBinding, listener)
            ITEM_HEADER -> RowHolder.HeaderHolder(BindingInflater.inflate(inflater, R.layout.item_order_header, parent, false) as ItemHeaderBinding)
            ITEM_DESCRIPTION -> RowHolder.DescriptionHolder(BindingInflater.inflate(inflater, R.layout.item_order_description, parent, false) as ItemDescriptionBinding)
            else -> RowHolder.InfoHolder(BindingInflater.inflate(inflater, R.layout.item_order_detail_info, parent, false) as ItemInfoBinding, listener)
        }
    }

    /**
     * Works only if createHolder built the holder for the code that itemType gave this position;
     * for example, an InfoHolder at a position holding a header would fail its cast with a
     * ClassCastException.
     */
    override fun bindHolder(holder: RowHolder<*, *>, position: Int) {
        when (holder) {
            is RowHolder.InfoHolder -> holder.bind(details[position] as OrderDetail.OrderDetailInfo)
            is RowHolder.HeaderHolder -> holder.bind(details[position] as OrderDetail.OrderDetailHeader)
            is RowHolder.DescriptionHolder -> holder.bind(details[position] as OrderDetail.OrderDetailDescription)
        }
    }

    override fun itemCount() =
        details.size

    /**
     * The when needs no else branch because OrderDetail is sealed, so a new subtype will not
     * compile here until it gets its own code.
     */
    override fun itemType(position: Int) =
        when (details[position]) {
            is OrderDetail.OrderDetailInfo -> ITEM_INFO
            is OrderDetail.OrderDetailHeader -> ITEM_HEADER
            is OrderDetail.OrderDetailDescription -> ITEM_DESCRIPTION
        }

    /**
     * Generic over its binding and entry types, so each subclass reaches its own typed binding
     * through the shared protected field; being sealed lets bindHolder's when cover every holder.
     */
    sealed class RowHolder<BINDING_TYPE : ViewDataBinding, ORDER_TYPE : OrderDetail>(
        protected val binding: BINDING_TYPE
    ) : Recycler.Holder(binding.root) {

        class InfoHolder(binding: ItemInfoBinding, private val listener: OrderDetailListener?) :
            RowHolder<ItemInfoBinding, OrderDetail.OrderDetailInfo>(binding) {

            /**
             * Sets both the entry and the listener on every bind, so a reused row no longer shows
             * the previous row's data; the listener may be null.
             */
            fun bind(item: OrderDetail.OrderDetailInfo) {
                binding.setInfo(item)
                binding.setHandler(listener)
            }
        }

        class HeaderHolder(binding: ItemHeaderBinding) :
            RowHolder<ItemHeaderBinding, OrderDetail.OrderDetailHeader>(binding) {

            fun bind(item: OrderDetail.OrderDetailHeader) {
                binding.setOrderDetailHeader(item)
            }
        }

        class DescriptionHolder(binding: ItemDescriptionBinding) :
            RowHolder<ItemDescriptionBinding, OrderDetail.OrderDetailDescription>(binding) {

            fun bind(item: OrderDetail.OrderDetailDescription) {
                binding.setDescription(item)
            }
        }
    }

    /**
     * Each subtype writes its fields in a fixed order, and its Parcel constructor reads them back
     * in that same order; changing one side without the other mixes the fields up.
     */
    sealed class OrderDetail : Parcelable {

        data class OrderDetailDescription(
            val title: String,
            val description: String
        ) : OrderDetail() {
            /**
             * A null string read from the parcel becomes an empty string.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty()
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(title)
                parcel.writeString(description)
            }

            override fun describeContents(): Int = 0

            override fun toString(): String =
                "OrderDetailDescription(MediaBrowserCompat\$CustomActionResultReceiver=$title, IconCompatParcelizer=$description)"

            /**
             * Named CREATOR, so it is exposed as the static CREATOR field that Parcelable expects
             * on the class.
             */
            companion object CREATOR : Parcelable.Creator<OrderDetailDescription> {
                override fun createFromParcel(parcel: Parcel): OrderDetailDescription =
                    OrderDetailDescription(parcel)

                override fun newArray(size: Int): Array<OrderDetailDescription?> =
                    arrayOfNulls(size)
            }
        }

        data class OrderDetailHeader(
            val title: String
        ) : OrderDetail() {
            constructor(parcel: Parcel) : this(parcel.readString().orEmpty())

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(title)
            }

            override fun describeContents(): Int = 0

            override fun toString(): String =
                "OrderDetailHeader(MediaBrowserCompat\$CustomActionResultReceiver=$title)"

            companion object CREATOR : Parcelable.Creator<OrderDetailHeader> {
                override fun createFromParcel(parcel: Parcel): OrderDetailHeader =
                    OrderDetailHeader(parcel)

                override fun newArray(size: Int): Array<OrderDetailHeader?> =
                    arrayOfNulls(size)
            }
        }

        /**
         * value is nullable, but the Parcel constructor reads it back through orEmpty, so a null
         * value comes back as an empty string after a round trip.
         */
        data class OrderDetailInfo(
            val label: String,
            val value: String?,
            val bold: Boolean,
            val nestedDetails: List<OrderDetail>?
        ) : OrderDetail() {
            constructor(parcel: Parcel) : this(
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readByte() != 0.toByte(),
                parcel.createTypedArrayList(OrderDetailInfo.CREATOR)
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(label)
                parcel.writeString(value)
                // bold is stored as a single byte, 1 or 0, and read back as true for any nonzero
                // byte.
                parcel.writeByte(if (bold) 1 else 0)
                // A null list is written with a length of -1, which createTypedArrayList turns
                // back into null, so null and empty lists stay distinct.
                parcel.writeTypedList(nestedDetails)
            }

            override fun describeContents(): Int = 0

            override fun toString(): String =
                "OrderDetailInfo(MediaBrowserCompat\$CustomActionResultReceiver=$label, read=$value, IconCompatParcelizer=$bold, RemoteActionCompatParcelizer=$nestedDetails)"

            companion object CREATOR : Parcelable.Creator<OrderDetailInfo> {
                override fun createFromParcel(parcel: Parcel): OrderDetailInfo =
                    OrderDetailInfo(parcel)

                override fun newArray(size: Int): Array<OrderDetailInfo?> =
                    arrayOfNulls(size)
            }
        }
    }
}
