/*
 * Base for group views that hold child view elements and prepare their container when the view is
 * set up. onViewInit runs the interactive base setup first. It then applies the model's optional
 * background color through the presenter context and binds the anchor. Next it sets an optional
 * minimum height, converted from dp to pixels, and clears the existing child views. Subclasses
 * choose which ViewGroup gets this treatment by overriding getViewGroup.
 */
package hr.telleza.android.ae.core.elementsvm.groups

import android.util.TypedValue
import android.view.ViewGroup
import common.AnchorBinder
import common.ElementContainer
import common.EventParameter
import common.GroupModel
import common.GroupViewModel
import common.ViewElement
import hr.telleza.android.ae.core.elementsvm.interactive.AEInteractiveAbstractView

/**
 * Base UI Model class for any single specific group model [MODEL] with its viewModel [VIEW_MODEL].
 */
abstract class AEGroupAbstractView<MODEL : GroupModel, VIEW_MODEL : GroupViewModel<MODEL>> protected constructor() :
    AEInteractiveAbstractView<MODEL, VIEW_MODEL>(), ElementContainer {

    lateinit var children: List<ViewElement>

    override fun onViewInit() {
        super.onViewInit()

        val viewGroup = getViewGroup()

        (model as GroupModel).colorKey?.let {
            getViewGroup().setBackgroundColor(presenterContext.resolveColor(it))
        }

        AnchorBinder.bind((model as GroupModel).anchor, viewGroup)

        (model as GroupModel).minHeight?.let {
            // minHeight is in dp, so on a display with density 2.0 a value of 48 becomes 96
            // pixels, and toInt drops any fraction.
            viewGroup.setMinimumHeight(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, it.toFloat(), viewGroup.context.resources.displayMetrics).toInt())
        }

        // Clearing removes any views already in the container before the children are placed.
        viewGroup.removeAllViews()

        TODO()
    }

    open fun getViewGroup(): ViewGroup {
        // By default the root view is taken to be a ViewGroup, and the cast throws
        // ClassCastException if it is not.
        return viewLazy.value as ViewGroup
    }

    final override fun accept(event: String, scope: List<EventParameter>): Boolean {
        TODO()
    }

    override fun onDestroy() {
        TODO()
    }

}
