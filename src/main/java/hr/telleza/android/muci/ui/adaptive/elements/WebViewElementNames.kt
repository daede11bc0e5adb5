package hr.telleza.android.muci.ui.adaptive.elements

import app.Base64Document
import app.DocumentModel
import app.RemoteDocument
import model.Action
import model.KeyValuePair
import o.AustraliaAbnParser
import o.DeepLinkHandler
import o.PresenterContext
import o.RequestAction

// The web view presenter reads its models under other names than the models give their fields.

/** The page it shows. */
val AustraliaAbnParser.content: DocumentModel get() = data

/** Whether the page runs JavaScript (and with it local storage, media and URL interception). */
val AustraliaAbnParser.javaScriptEnabled: Boolean get() = flagEnabled

/** The handlers of the URLs the page opens. */
val AustraliaAbnParser.urlHandlers: List<DeepLinkHandler>? get() = deepLinks

/** The page's local storage, set before it loads. */
val AustraliaAbnParser.localStorage: List<KeyValuePair>? get() = keyValues

val AustraliaAbnParser.zoomEnabled: Boolean? get() = read

/** The action run when the element's screen resumes. */
val AustraliaAbnParser.action: Action? get() = extra

/** A page's address. */
val RemoteDocument.url: String get() = content

/** A page's request headers. */
val RemoteDocument.headers: List<KeyValuePair>? get() = replacements

val Base64Document.base64: String get() = base64Data

/** A pair's name: its label. */
val KeyValuePair.name: String? get() = label

/** The URLs the handler takes (a regular expression). */
val DeepLinkHandler.pattern: String get() = code

val DeepLinkHandler.action: Action get() = value

/** The parameter of a request action the URL goes into. */
val DeepLinkHandler.target: String? get() = note

/** Whether the web view still loads the URL after the action. */
val DeepLinkHandler.allowLoading: Boolean get() = flag

/** A request action's parameters. */
var RequestAction.items: List<KeyValuePair>?
    get() = params
    set(value) {
        params = value
    }

/** Runs an action as the element's screen does. */
fun PresenterContext.performAction(action: Action) = executeAction(action)
