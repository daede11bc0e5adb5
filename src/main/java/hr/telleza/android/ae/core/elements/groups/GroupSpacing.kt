package hr.telleza.android.ae.core.elements.groups

import model.AEGroupHorizontal

// The horizontal group's own field: the space (dp) between its children.
val AEGroupHorizontal.spacing: Int get() = code
