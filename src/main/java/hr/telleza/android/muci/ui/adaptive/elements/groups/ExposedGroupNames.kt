package hr.telleza.android.muci.ui.adaptive.elements.groups

import common.ExposedModel
import common.PresenterModel

// The exposed group's presenter reads its model (o.CollapsibleExposedGroup) under these names (a pairing chosen
// here): the exposed element is shown above the children, the optional one below them while expanded; the label
// is the default title and two texts the alternative (collapsed) and expanded titles; the third text is the key whose
// "true"/"false" values toggle the titles (not the group's own key, under which the group sends its validity and
// would hear it back without end); no text is left for a toggled-collapsed title; its background colour is the card's.
val ExposedModel.headerItems: List<PresenterModel>
    get() = listOfNotNull(exposedElement)
val ExposedModel.footerItems: List<PresenterModel>?
    get() = optionalElement?.let { listOf(it) }
val ExposedModel.altTitle: String?
    get() = extraA
val ExposedModel.expandedTitle: String?
    get() = extraB
val ExposedModel.collapsedTitle: String?
    get() = null
val ExposedModel.eventKey: String?
    get() = extraC
val ExposedModel.cardColor: String?
    get() = backgroundColor
