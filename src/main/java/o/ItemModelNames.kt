package o

// The root of the item elements (action rows, badges, list items) is the element model root.
typealias BaseItem = common.PresenterModel

// A text an item element shows: the styled string the server sends (its text and style name).
typealias Text = model.StyledString

// The action row's title as its binding names it, and a title already formatted (kept spanned).
typealias TextValue = model.StyledString
typealias SpannedText = SpannedHolder
