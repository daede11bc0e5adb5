package o

/** What a widget button asks the app to open: the route of the screen to show. */
interface WidgetAction {
    var route: String?
}
