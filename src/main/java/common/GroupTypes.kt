package common

import hr.telleza.android.ae.core.elements.AEAbstractPresenter

// A group's children: element models, each rendered by the presenter the factory builds for it.
typealias ChildPreset = PresenterModel
typealias ElementPreset = PresenterModel
typealias ChildPresenter = AEAbstractPresenter<*>

// The element model of a group.
typealias GroupPreset = model.AEGroup
typealias VerticalGroupModel = model.AEGroupVertical

/**
 * A change of a child's validity: the validity now (value) and the one it reported before (isSet).
 */
class ValidityChange(val value: Boolean, val isSet: Boolean)

/**
 * A child whose validity its group counts: it reports changes to one listener and republishes its
 * state on "MAIN" when refreshed.
 */
interface Refreshable {
    fun getText(): String

    val isReady: Boolean

    val isValid: Boolean

    fun setOnChangeListener(listener: (String, ValidityChange) -> Unit)

    fun refresh(all: Boolean, ids: Array<String>?)
}

/**
 * A group that can replace (or, with no replacement, remove) the child with the given key anywhere
 * in its tree.
 */
interface ChildUpdater {
    fun update(id: String, replacement: List<ChildPreset>?): Boolean

    // Runs after the children were rebuilt or replaced.
    fun onChildrenChanged() {}
}

// The binding of the vertical group's layout (view_adaptive_group_vertical).
typealias VerticalGroupBinding = o.GroupVerticalBinding

// The binding of the unknown element's layout (view_adaptive_unknown).
typealias UnknownBinding = o.UnknownElementBinding

// The horizontal group and its layout's binding (view_adaptive_group_horizontal).
typealias HorizontalGroupModel = model.AEGroupHorizontal
typealias HorizontalGroupBinding = o.ViewAdaptiveGroupHorizontalBinding
