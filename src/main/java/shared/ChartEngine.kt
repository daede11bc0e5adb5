package shared

// The presenter context under the name the chart and picker presenters of this package import it by.
typealias ElementContext = o.PresenterContext
