/*
 * A base presenter for a container element that builds child presenters from its model's child
 * presets, adds their views to a ViewGroup and derives its own validity from theirs. Binding
 * styles the group, rebuilds the children, computes validity and then calls afterBinding. Child
 * change listeners, "MAIN" channel events and item replacements each recompute validity and call
 * refresh. refresh publishes the result on "MAIN" and to the parent's listener. update and
 * removeChild use one index for model.children, children and the group's views.
 */
package hr.telleza.android.ae.core.elements.groups

import android.graphics.Color
import android.util.TypedValue
import android.view.ViewGroup
import hr.telleza.android.ae.core.elements.interactive.AEInteractiveAbstractPresenter
import common.EventDetails
import common.ChildPresenter
import common.ChildPreset
import common.ChildUpdater
import common.ElementPreset
import common.GroupPreset
import o.PresenterContext
import common.Refreshable
import common.ValidityChange
import common.ViewStyler

abstract class AEGroupAbstractPresenter<MODEL : GroupPreset>(
    presenterContext: PresenterContext, model: MODEL, group: ViewGroup,
) : AEInteractiveAbstractPresenter<MODEL>(presenterContext, model, group), Refreshable,
    ChildUpdater {
    /**
     * Reads false whenever the group is disabled, whatever value is stored; only this class can
     * set it.
     */
    final override var isValid: Boolean = false
        get() = isEnabled() && field
        private set

    @JvmField
    val children: MutableList<ChildPresenter> = mutableListOf()

    private val factory = presenterContext.elementFactory

    /**
     * Enabled children add their details before the superclass adds the group's own; disabled
     * children add nothing.
     */
    override fun fillDetails(details: EventDetails): EventDetails {
        children.forEach { if (it.isEnabled()) it.fillDetails(details) }
        return super.fillDetails(details)
    }

    override fun onBound() {
        super.onBound()
        val group = group
        model.backgroundColor?.let { Color.parseColor(it).let(group::setBackgroundColor) }
        ViewStyler.applyStyle(model.style, group)
        model.height?.let {
            // The height is in dp; at a display density of 2.0, a height of 48 becomes 96 pixels,
            // truncated by toInt.
            group.layoutParams = group.layoutParams.also { layoutParams ->
                layoutParams.height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, it.toFloat(), group.context.resources.displayMetrics).toInt()
            }
        }
        // minHeight is applied only when no fixed height is given.
        if (model.height == null) model.minHeight?.let {
            group.minimumHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, it.toFloat(), group.context.resources.displayMetrics).toInt()
        }
        // Children must exist before validity is computed from them, and afterBinding runs last so
        // it sees both.
        rebuild(group)
        isValid = computeValidity()
        afterBinding()
    }

    // Runs once the group is bound and its children are built.
    open fun afterBinding() {}

    // Whether the group's content is shown (an async group hides it while it loads).
    var contentReady: Boolean = true
        set(value) {
            field = value
            // Setting contentReady to false calls onHiddenChanged(true).
            onHiddenChanged(!value)
        }

    open fun onHiddenChanged(isHidden: Boolean) {}

    // Whether the content is shown once it is loaded.
    open fun shouldShowContent(): Boolean = true

    // A group has no loading indicator of its own.
    open fun showLoading(show: Boolean, message: String?) {}

    fun currentItems(): List<ChildPreset> = model.children

    // Shows [items] as the group's children in place of the ones it shows.
    fun refreshItems(items: List<ChildPreset>) {
        // The model list is replaced first because rebuild reads the children through addChildren.
        model.children = items
        rebuild(group)
        isValid = computeValidity()
        refresh(false, null)
    }


    override fun onChildrenChanged() {
        super.onChildrenChanged()
        // Subscribes the group to each Refreshable child's text on "MAIN", so a child's dispatch
        // reaches onEvent; an empty group subscribes to nothing.
        if (children.isNotEmpty()) presenterContext.eventBus.channel("MAIN")
            .subscribe(this, *children.filterIsInstance<Refreshable>().map { it.getText() }.toTypedArray())
    }

    protected fun rebuild(group: ViewGroup) {
        // Old views and presenters are dropped before new ones are made, and the new children are
        // bound only after onChildrenChanged has subscribed to them.
        group.removeAllViews()
        children.forEach(ChildPresenter::onDestroy)
        children.clear()
        addChildren(group)
        onChildrenChanged()
        children.forEach(ChildPresenter::onBind)
    }

    open fun addChildren(group: ViewGroup) {
        addItems(group, model.children)
    }

    // Shows [items] as children of the group in [group], one of its own containers.
    protected fun addItems(group: ViewGroup, items: List<ChildPreset>) = items.forEach { addChild(group, it, -1) }

    private fun addChild(group: ViewGroup, child: ChildPreset, index: Int) {
        factory.createPresenter(presenterContext, child, group).also { presenter ->
            if (presenter is Refreshable) presenter.setOnChangeListener { id, token -> if (token.value != token.isSet) {
                isValid = computeValidity()
                refresh(false, null)
            }}
            // An index of -1 appends; any other index inserts at the same position in both
            // children and the group.
            if (index != -1) {
                children.add(index, presenter)
                group.addView(presenter.getView(), index)
            } else {
                children.add(presenter)
                group.addView(presenter.getView())
            }
        }
    }

    private var changeListener: (String, ValidityChange) -> Unit = { _, _ -> }
    /**
     * Holds the validity last passed to changeListener, so the next call can report the previous
     * value.
     */
    private var reportedValid = false

    override fun setOnChangeListener(listener: (String, ValidityChange) -> Unit) {
        changeListener = listener
    }

    /**
     * A parent's computeValidity skips children that are not ready, so a hidden group does not
     * count.
     */
    override val isReady: Boolean get() = isVisible()

    /**
     * Casting root fails if root is not a ViewGroup; subclasses can return another container.
     */
    open val group: ViewGroup get() = root as ViewGroup

    override fun onEvent(channel: String, sender: String, value: String?) {
        super.onEvent(channel, sender, value)
        if (channel == "MAIN") {
            isValid = computeValidity()
            refresh(false, null)
        }
    }

    /**
     * A disabled group does nothing. With all set, Refreshable children refresh first. A change
     * from invalid to valid passes ValidityChange(true, false).
     */
    final override fun refresh(all: Boolean, ids: Array<String>?) {
        if (isEnabled()) {
            if (all) children.filterIsInstance<Refreshable>().forEach { it.refresh(all, ids) }
            presenterContext.eventBus.channel("MAIN").dispatch(
                getText(), (isEnabled() && isValid).toString(), ids
            )
            val reported = reportedValid
            reportedValid = isValid
            changeListener(getText(), ValidityChange(isValid, reported))
        }
    }

    // Without a required count every enabled, ready child must be valid; otherwise exactly that many must be.
    open fun computeValidity() =
        if (model.requiredCount == 0) children.all {
            // With requiredCount 0, a non-Refreshable, disabled or not-ready child passes; with
            // requiredCount 2, three valid children give 3 != 2, so the group is invalid.
            it !is Refreshable || !it.isEnabled() || !it.isReady || it.isValid
        } else children.count { it is Refreshable && it.isEnabled() && it.isReady && it.isValid } == model.requiredCount


    final override fun update(id: String, replacement: List<ChildPreset>?): Boolean {
        // Nested updaters are asked first, and the search stops at the first one that handles the
        // id.
        if (children.any { (it as? ChildUpdater)?.update(id, replacement) == true })
            return true
        val index = model.children.indexOfFirst { it is ElementPreset && it.id == id }
        if (index == -1)
            return false
        if (replacement != null) {
            // flatMap puts every replacement item where the match was; a match at index 1 replaced
            // by two presets fills indexes 1 and 2.
            model.children = model.children.flatMap { if (it is ElementPreset && it.id == id) replacement else listOf(it) }
            removeChild(index)
            replacement.forEachIndexed { i, child -> addChild(group, child, i+index) }
            onChildrenChanged()
            children[index].onBind()
            isValid = computeValidity()
            refresh(false, null)
        } else {
            (model.children as MutableList<ChildPreset>).removeAll { if (it is ElementPreset && it.id == id) { removeChild(model.children.indexOf(it)); true } else false }
            refresh(false, null)
        }
        return true
    }

    /**
     * The view is removed and the presenter destroyed before it leaves the list.
     */
    private fun removeChild(index: Int) {
        group.removeViewAt(index)
        children[index].onDestroy()
        children.removeAt(index)
    }

    override fun onDestroy() {
        // Children are destroyed before the group's own teardown.
        children.forEach(ChildPresenter::onDestroy)
        super.onDestroy()
    }
}
