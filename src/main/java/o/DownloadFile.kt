package o

// The file an ActionDownload fetches: a document at a web address (its name, type and request
// headers), the same model the document viewer loads.
typealias DownloadFile = app.RemoteDocument
