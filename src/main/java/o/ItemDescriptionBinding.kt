package o

/** The order description row's binding (layout item_order_description) under the name the adapter uses. */
typealias ItemDescriptionBinding = BaseDetailBinding
