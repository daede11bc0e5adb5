package hr.telleza.android.muci.ui.adaptive.elements.groups

import common.ExposedModel
import common.PresenterModel

// The exposed group's presenter reads its model (o.CollapsibleExposedGroup) under these names (a pairing chosen
// here): the exposed element is shown above the children, the optional one below them while expanded; the label
// is the default title and the three texts the alternative (collapsed), expanded and toggled-collapsed titles; the
// group's key is the key whose "true"/"false" values toggle the titles, its background colour the card's.
val ExposedModel.headerItems: List<PresenterModel>
    get() = listOfNotNull(exposedElement)
val ExposedModel.footerItems: List<PresenterModel>?
    get() = optionalElement?.let { listOf(it) }
val ExposedModel.altTitle: String?
    get() = extraA
val ExposedModel.expandedTitle: String?
    get() = extraB
val ExposedModel.collapsedTitle: String?
    get() = extraC
val ExposedModel.eventKey: String?
    get() = text.ifEmpty { null }
val ExposedModel.cardColor: String?
    get() = backgroundColor
