/*
 * Builds a ConstraintLayout group by inflating the group layout and creating a child presenter for
 * each ElementSpecification in the model through the context's element factory. addChildren works
 * in two passes. The first adds each child view, gives it a generated id and records model id to
 * view id in idMap. The second reads each element's constraints and turns model ids into view ids
 * through that map, so an element may refer to a sibling declared after it. The constraint set is
 * applied to the layout once, at the end.
 */
package hr.telleza.android.ae.core.elements.groups

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import hr.telleza.android.ae.core.R
import hr.telleza.android.ae.core.elements.decorators.AEDecoratorConstraintPresenter
import hr.telleza.android.ae.core.elements.decorators.view
import common.BottomSideAnchor
import common.ConstraintGroupBinding
import common.ConstraintGroupModel
import common.ElementSpecification
import common.EndSideAnchor
import common.ParentBottomAnchor
import common.ParentEndAnchor
import common.ParentStartAnchor
import common.ParentTopAnchor
import o.PresenterContext
import common.StartSideAnchor
import common.TopSideAnchor
import common.anchor
import common.elements
import common.margin
import common.rootView
import common.targetAnchor
import common.targetId

class AEGroupConstraintPresenter<MODEL: ConstraintGroupModel>(
    presenterContext: PresenterContext,
    model: MODEL,
    parent: ViewGroup
): AEGroupAbstractPresenter<MODEL>(presenterContext, model, parent) {

    // ConstraintLayout root element
    var constraintBinding: ConstraintGroupBinding =
        DataBindingUtil.inflate(LayoutInflater.from(presenterContext.context), R.layout.view_adaptive_group_constraint, parent, false)

    // Methods:
    override val binding: ViewDataBinding get() = constraintBinding
    /**
     * Returns the same ConstraintGroupBinding as the binding property.
     */
    override fun binding(): ViewDataBinding {
        return constraintBinding
    }

    fun container(): ViewGroup {
        return constraintBinding.constraintLayout
    }

    /**
     * The constraint set is cloned from and applied to constraintBinding.constraintLayout, so the
     * constraints only reach the new children when parent is that same layout.
     */
    override fun addChildren(parent: ViewGroup) {
        // Factory
        val elementFactory = context.elementFactory
        // id mapping
        val idMap = HashMap<String, Int>()            // model id -> view id
        // create children
        model.elements.filterIsInstance<ElementSpecification>().forEach { elementSpec ->
            // create child element
            val elementPresenter = elementFactory.createPresenter(context, elementSpec, parent)

            // add to presenters
            children.add(elementPresenter)

            // add view to parent
            parent.addView(elementPresenter.view)
            // ConstraintSet addresses views by id, so each child gets its own id before any
            // constraint is built.
            val generatedId = View.generateViewId()
            // set view id
            elementPresenter.view.id = generatedId
            // put into map
            idMap[elementSpec.id] = generatedId
        }
        // apply constraints
        val root = constraintBinding.constraintLayout
        // Cloned after every child has been added, so the set starts with an entry for each child
        // view.
        val constraintSet = ConstraintSet()
        constraintSet.clone(root)
        children.forEach {
            // Every child from the element factory must be an AEDecoratorConstraintPresenter, or
            // this cast throws ClassCastException.
            val decoratorPresenter = it as AEDecoratorConstraintPresenter<*>
            // getValue throws NoSuchElementException when the child's model id has no entry in
            // idMap.
            val viewId = idMap.getValue((it.model as ElementSpecification).id)
            // process all anchors
            var topAnchored = false
            var startAnchored = false
            // -1 means no anchor was recorded on that side; the auto dimension rules below read
            // these values.
            var top = -1
            var bottom = -1
            var start = -1
            var end = -1
            (decoratorPresenter.model as ElementSpecification).constraints.forEach { constraintSpec ->
                // margin in dp converted to px
                val margin = constraintSpec.margin?.toInt()?.let { dp ->
                    val viewContext = decoratorPresenter.rootView.value.context
                    // Converts dp to px with the display density: a margin of 8 at density 2.0
                    // gives 16 px. toInt drops any fraction of the dp value before the conversion
                    // and truncates the px value after it.
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), viewContext.resources.displayMetrics).toInt()
                }
                when (val anchor = constraintSpec.anchor) {

                    // Parent Anchors:

                    is ParentTopAnchor -> {
                        AEDecoratorConstraintPresenter.connectAnchor(
                            constraintSet,
                            viewId,
                            margin,
                            anchorSide = true
                        )
                        startAnchored = true
                    }
                    is ParentBottomAnchor -> {
                        AEDecoratorConstraintPresenter.connectAnchor(
                            constraintSet,
                            viewId,
                            margin,
                            anchorSide = false
                        )
                        topAnchored = true
                    }
                    is ParentStartAnchor -> {
                        AEDecoratorConstraintPresenter.connectOpposite(
                            constraintSet,
                            viewId,
                            margin,
                            anchorSide = true
                        )
                    }
                    is ParentEndAnchor -> {
                        AEDecoratorConstraintPresenter.connectOpposite(
                            constraintSet,
                            viewId,
                            margin,
                            anchorSide = false
                        )
                    }

                    // normal anchor:
                    else -> {
                        // A target id must name an element of this group, or getValue throws. With
                        // no target id the value is 0, which ConstraintSet treats as the parent
                        // (PARENT_ID).
                        val targetId = constraintSpec.targetId?.let {
                            idMap.getValue(it)
                        } ?: 0
                        val anchorSide = AEDecoratorConstraintPresenter.sideOf(constraintSpec.anchor)
                        // The target side comes from targetAnchor when it is given. Otherwise a
                        // parent target reuses the anchor's own side, and a sibling target takes
                        // the side that matches the anchor type, such as TOP for a TopSideAnchor.
                        val targetSide = constraintSpec.targetAnchor?.let { AEDecoratorConstraintPresenter.sideOf(it) } ?: if (constraintSpec.targetId == null) anchorSide else {
                            when(anchor) {
                                is TopSideAnchor -> ConstraintSet.TOP
                                is BottomSideAnchor -> ConstraintSet.BOTTOM
                                is StartSideAnchor -> ConstraintSet.START
                                is EndSideAnchor -> ConstraintSet.END
                                else -> -1
                            }
                        }
                        // Skips mixed-axis pairs, such as a START or END anchor with a TOP or
                        // BOTTOM target, or a TOP or BOTTOM anchor with a START or END target; the
                        // target is still recorded below.
                        if (!(
                            (anchorSide == ConstraintSet.START || anchorSide == ConstraintSet.END) && (targetSide == ConstraintSet.TOP || targetSide == ConstraintSet.BOTTOM)
                            || !(anchorSide == ConstraintSet.START || anchorSide == ConstraintSet.END) && (targetSide == ConstraintSet.START || targetSide == ConstraintSet.END))) {
                            if (margin != null) {
                                constraintSet.connect(
                                    viewId,
                                    anchorSide,
                                    targetId,
                                    targetSide,
                                    margin
                                )
                            } else {
                                constraintSet.connect(
                                    viewId,
                                    anchorSide,
                                    targetId,
                                    targetSide
                                )
                            }
                        }
                        // remember the target of each side
                        when(anchorSide) {
                            // Parent targets are stored as 0 and generated ids are positive, so
                            // only sibling targets pass the > 0 checks below.
                            ConstraintSet.TOP -> top = targetId
                            ConstraintSet.BOTTOM -> bottom = targetId
                            ConstraintSet.START -> start = targetId
                            ConstraintSet.END -> end = targetId
                        }
                    }
                }
            }
            // auto dimension
            if (!startAnchored) {
                // Width becomes 0 (match constraints) when start or end is tied to a sibling, e.g.
                // start tied to sibling id 5. With only parent ties the width is WRAP_CONTENT. The
                // rule is skipped once a ParentTopAnchor has been seen.
                if (start > 0 || end > 0)
                    constraintSet.constrainWidth(viewId, 0)
                else
                    constraintSet.constrainWidth(viewId, ConstraintSet.WRAP_CONTENT)
            }
            if (!topAnchored) {
                // The same rule for height, using the top and bottom targets; it is skipped once a
                // ParentBottomAnchor has been seen.
                if (top > 0 || bottom > 0)
                    constraintSet.constrainHeight(viewId, 0)
                else
                    constraintSet.constrainHeight(viewId, ConstraintSet.WRAP_CONTENT)
            }
        }
        // apply to root
        constraintSet.applyTo(root)
    }

}
