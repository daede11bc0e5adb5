package app

// The root of the element models under the name the app's models (promo card, groups) extend.
typealias ElementModel = common.PresenterModel

// A text an element shows: the styled string the server sends (its text and style name).
typealias TextModel = model.StyledString

// An image an element shows.
typealias ImageModel = o.ImageResponse

// The names the app's element bindings (promo banners, promo card) use for the shared binding parts.
typealias BindingComponent = o.BindingComponent
typealias TextContent = o.TextContent
typealias ImageContent = ImageModel
typealias ElementAction = o.ElementAction
typealias ElementBindingAdapters = o.BindingAdapters
typealias TextBindingAdapters = o.BindingAdapters
typealias PromoCardElement = PromoCard
typealias PromoBanner = o.PromoBanner
// The promo card's card and the text views its binding fills.
typealias BindingView = androidx.cardview.widget.CardView
typealias CheckableBinding = o.LabelTextView
