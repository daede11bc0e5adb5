package common

// The presenter context under the name the element presenters of this package import it by.
typealias ElementContext = o.PresenterContext
