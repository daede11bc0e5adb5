package o

// The helper card's binding (o.ActionViewCardBinding) names its pieces so.

typealias CardContainerView = androidx.cardview.widget.CardView
typealias BindingView = BindingAdapters
typealias CardListElement = shared.HelperElement

/** A card's dismiss icon is its dismiss action's image; the icon is read out by the image's text. */
val Action.engineOptions: EngineOptions? get() = options
val EngineOptions.contentDescription: String? get() = description
