package common

import android.view.View
import hr.telleza.android.ae.core.elements.AEAbstractPresenter

// The constraint group (AEGroupConstraint), its layout's binding, and its children: constraint
// decorators (AEDecoratorConstraint), each with its id and its constraints.
typealias ConstraintGroupModel = o.AEGroupConstraint
typealias ConstraintGroupBinding = o.ViewAdaptiveGroupConstraintBinding
typealias ElementSpecification = o.DocumentSpecification

// The anchors a constraint (model.Constraint) names by its type. The four the decorator's helpers
// apply to the view alone: its width and height (connectAnchor) and its centring across and down
// the group (connectOpposite); the others are its sides.
typealias ParentTopAnchor = o.WidthConstraintParcel
typealias ParentBottomAnchor = o.HeightConstraintType
typealias ParentStartAnchor = o.CenterXConstraintType
typealias ParentEndAnchor = CenterYConstraintType
typealias TopSideAnchor = Top
typealias BottomSideAnchor = Bottom
typealias StartSideAnchor = Start
typealias EndSideAnchor = End

// A constraint's fields under the group's names: its anchor (type), the margin or size in dp
// (weight), the id of the element it is anchored to (label, the group itself when none) and that
// element's side (extra). This pairing is a reading made here.
val model.Constraint.anchor: Anchor get() = type
val model.Constraint.margin: Double? get() = weight
val model.Constraint.targetId: String? get() = label
val model.Constraint.targetAnchor: Anchor? get() = extra

val model.AEGroup.elements: List<PresenterModel> get() = children

// The presenter's root view, made on first use.
val AEAbstractPresenter<*>.rootView: Lazy<View> get() = lazyOf(root)
