package common

// The async groups' models under the names their presenters use.
typealias AsyncModel = o.AEGroupAsync
typealias AsyncPublicModel = o.AEGroupAsyncPublic
typealias AsyncProtectedModel = o.AEGroupAsyncProtected

// The collapsible payment group's model under the name its presenter uses.
typealias PaymentModel = o.CollapsiblePaymentGroup

// The exposed collapsible group's model under the name its presenter uses.
typealias ExposedModel = o.CollapsibleExposedGroup
