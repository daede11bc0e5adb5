/*
 * Base for decorator views that wrap another view element and act as both an element decorator and
 * an element container. It keeps the wrapped element, a stored action callback and a private data
 * binding that is exposed through binding. Subclasses such as the click and long-click decorators
 * extend onViewInit to attach their listeners. The constructor is protected, so instances come
 * only from subclasses.
 */
package hr.telleza.android.ae.core.elementsvm.decorators

import androidx.databinding.ViewDataBinding
import common.ActionPayload
import common.DecoratorModel
import common.DecoratorViewModel
import common.ElementContainer
import common.ElementDecorator
import common.ElementState
import common.EventParameter
import common.ViewElement
import hr.telleza.android.ae.core.elementsvm.AEAbstractView

open class AEDecoratorView<MODEL : DecoratorModel, VIEW_MODEL : DecoratorViewModel<MODEL>> protected constructor() :
    AEAbstractView(), ElementDecorator, ElementContainer {

    /**
     * Must be assigned before it is first read, because reading an unset lateinit property throws.
     */
    lateinit var decoratedElement: ViewElement

    final override fun createElement(): ViewElement {
        TODO()
    }

    /**
     * Null until setAction is called; each later call replaces the earlier callback.
     */
    private var action: ((tag: String, model: ActionPayload?) -> Unit)? = null

    final override fun setAction(action: (tag: String, model: ActionPayload?) -> Unit) {
        this.action = action
    }

    lateinit var lazyDecor: Lazy<*>

    /**
     * Backing field for binding; it is private, so only code in this class can change it from
     * null.
     */
    private var viewBinding: ViewDataBinding? = null

    final override val binding: ViewDataBinding?
        get() = viewBinding

    final override fun getTag(): String {
        TODO()
    }

    override fun onViewInit() {
        super.onViewInit()
        TODO()
    }

    override fun onDestroy() {
        TODO()
    }

    final override fun clearState(): ElementState {
        TODO()
    }

    final override fun canWrite(): Boolean {
        TODO()
    }

    final override fun canRead(): Boolean {
        TODO()
    }

    final override fun readParams(readParam: Boolean, readParams: Array<String>) {
        TODO()
    }

    final override fun refresh() {
        TODO()
    }

    /**
     * Returns false for every event and scope, so a decorator never accepts an event itself.
     */
    final override fun accept(event: String, scope: List<EventParameter>): Boolean {
        return false
    }

    companion object

}
