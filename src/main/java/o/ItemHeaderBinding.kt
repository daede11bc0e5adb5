package o

/** The order header row's binding (layout item_order_header) under the name the adapter uses. */
typealias ItemHeaderBinding = BindingBase
