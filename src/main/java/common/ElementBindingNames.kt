package common

/** The promo banner layout's binding base, under the name the banner presenter casts to. */
typealias PromoBannerLayoutBinding = o.SignalDataBinding

/** The expanded promo banner layout's binding base, under the name its presenter casts to. */
typealias ExpandedBinding = app.PromoBannerExpandedBinding

/** The expanded promo banner's model. */
typealias PromoBannerExpandedElement = o.PromoBannerExpanded
