package common

// The async groups' models under the names their presenters use.
typealias AsyncModel = o.AEGroupAsync
typealias AsyncPublicModel = o.AEGroupAsyncPublic
typealias AsyncProtectedModel = o.AEGroupAsyncProtected
