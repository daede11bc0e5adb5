package hr.telleza.android.ae.core.elements.groups

import app.AEGroupValidator
import app.ValidationEntry

// The validator group's presenter reads its model (app.AEGroupValidator) so: it publishes under its key (the
// validationKey) whether every condition (its validationData: an element's detail and the value it must have,
// null: absent) holds.
var AEGroupValidator.key: String
    get() = validationKey
    set(value) {
        validationKey = value
    }

var AEGroupValidator.conditions: List<Pair<String, String?>>
    get() = validationData.map { it.key to it.value }
    set(value) {
        validationData = value.map { (target, required) -> ValidationEntry(target, required) }
    }
