package app

import hr.telleza.android.muci.ae.mtoken.OrderDetailsAdapter

/** Receives the click on an order detail row, with the row's detail. */
interface OrderDetailInfoHandler {
    fun onClick(info: OrderDetailsAdapter.OrderDetail.OrderDetailInfo?)
}

/** The same listener under the name the review sheet looks it up by. */
typealias OrderItemListener = OrderDetailInfoHandler
