package o

// Element models under the names the muci.ui bindings and presenters use for them.
typealias LabelHtmlElement = LabelHtml
