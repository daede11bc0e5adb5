package o

/** The order detail row's binding (layout item_order_detail_info) under the name the adapter uses. */
typealias ItemInfoBinding = app.OrderDetailInfoBinding
