package common

/** The square promo banner's layout binding base and model, under the names its presenter uses. */
typealias SquareBinding = o.ReportDataBinding
typealias PromoBannerSquareElement = o.PromoBannerSquare

/** The compact promo banner's layout binding base and model, under the names its presenter uses. */
typealias PromoBannerCompactBinding = o.DeviceDataBinding
typealias PromoBannerCompactElement = o.CompactPromoBanner

/** The product state's layout binding base, under the name its presenter uses. */
typealias ProductStateBinding = app.ProductStateBinding

/** The collapsible details group's model, under the name its presenter uses. */
typealias DetailsModel = app.AEGroupCollapsibleDetails

/** The promo banner with a button: its model and its layouts' binding base, under the names its presenter uses. */
typealias PromoBannerWithButtonElement = o.PromoBannerWithButton
typealias WithButtonLayoutBinding = app.PromoBannerWithButtonBinding
typealias WithButtonInnerBinding = app.PromoBannerWithButtonBinding
