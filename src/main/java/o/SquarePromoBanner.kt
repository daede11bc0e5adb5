package o

/**
 * The square promo banner (o.PromoBannerSquare) under the name its binding reads it by, and its
 * items under the binding's names: the texts first/third/fifth are tertiary/quaternary/quinaryValue,
 * the images second/fourth are primary/tertiaryDetails (image models, shown by o.BindingAdapters).
 * Which item goes to which view is a guess from their kinds and order.
 */
typealias SquarePromoBanner = PromoBannerSquare

val PromoBannerSquare.primaryValue: TextElement get() = title
val PromoBannerSquare.secondaryDetails: ElementExtra? get() = icon
val PromoBannerSquare.tertiaryValue: TextElement? get() = firstItem
val PromoBannerSquare.primaryDetails: EngineOptions? get() = secondItem
val PromoBannerSquare.quaternaryValue: TextElement? get() = thirdItem
val PromoBannerSquare.tertiaryDetails: EngineOptions? get() = fourthItem
val PromoBannerSquare.quinaryValue: TextElement? get() = fifthItem
