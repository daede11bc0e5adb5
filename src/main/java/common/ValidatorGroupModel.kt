package common

/** The validator group ("AEGroupValidator") under the name its presenter uses. */
typealias ValidatorGroupModel = app.AEGroupValidator

// The details a group collects from its elements.
typealias PropertyBag = EventDetails
