package common

/** The promo banner layout's binding base, under the name the banner presenter casts to. */
typealias PromoBannerLayoutBinding = o.SignalDataBinding
