package o

// The server's web view element (AustraliaAbnParser, "AEWebView") and its URL-intercepting client
// under the names their callers give them.

/** The page of a web view element: a web address (app.RemoteDocument) or Base64 HTML (app.Base64Document). */
typealias DataModel = app.DocumentModel

/** The action a web view element runs when its screen resumes. */
typealias ExtraModel = model.Action

/** The second parameter of the URL-intercepting client's factories: who runs the handlers' actions. */
typealias PackageName = common.ActionPerformer
typealias PresenterName = common.ActionPerformer
typealias getPackageName = common.ActionPerformer
