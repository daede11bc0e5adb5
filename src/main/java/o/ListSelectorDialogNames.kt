package o

// The list selector dialog's parts (ActionListSelectorDialog, o.AustraliaAccountParserTemplate), a
// reading chosen here: its leading item is the request of its items (its tag the server's list,
// getListElements' name, its params the properties sent with it); its secondary item the action a
// pick runs (a request or returned data gets the picked value under the dialog's key, its extra),
// which Select runs as it is when nothing is picked.
typealias LeadingItem = RequestAction
typealias SecondaryItem = Action

val AustraliaAccountParserTemplate.confirmAction: Action? get() = secondaryItem

// A list dialog's search hint (as app/SearchFragment reads it): with one, the search box shows, its
// text in the box.
open class DialogHint : ResponseModel() {
    var hintText: String? = null
}
