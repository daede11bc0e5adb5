package app

// The root of the element models under the name the app's models (promo card, groups) extend.
typealias ElementModel = common.PresenterModel

// A text an element shows: the styled string the server sends (its text and style name).
typealias TextModel = model.StyledString

// An image an element shows.
typealias ImageModel = o.ImageElement
