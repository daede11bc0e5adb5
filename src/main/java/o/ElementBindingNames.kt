package o

// Names the muci.ui element bindings use for the models' types.

// A text an element's binding shows: the styled string the server sends.
typealias TextContent = model.StyledString

// An action an element runs (a tap, a check): the action root.
typealias ElementAction = model.Action

// The label an element model carries (an input's, a chart's): a styled text too.
typealias Label = TextContent
typealias TextBindingAdapters = BindingAdapters

// The promo banner's button: the action it runs, with its title.
typealias PromoButton = model.Action
