package app

/** The order detail row's views (layout item_order_detail_info): the row, a clickable layout. */
typealias CustomButton = android.widget.LinearLayout

/** The mark shown on a row that holds nested details. */
typealias CustomLayout = android.widget.FrameLayout

/** The row's label and value. */
typealias CustomTextView = o.AppTextView
