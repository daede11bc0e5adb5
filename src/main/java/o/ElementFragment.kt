/*
 * Base fragment that hosts an element tree, pushes it into a view model and forwards selected
 * screen elements to the activity. onCreateView builds the view via createView, attaches the
 * current element, restores state, applies a background from the model's engine options, runs the
 * presenter's selected startup screen once, then posts SCREEN_INITIALIZED on the event bus. The
 * startup-done flag survives recreation through the saved bundle. onShown replays the presenter
 * action when the model's searchId is registered, then selects any cached screen for that id.
 * findElement searches groups and decorators depth-first for an interactive element whose text
 * matches.
 */
package o

import android.content.ComponentCallbacks
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import hr.telleza.android.ae.core.architecture.EventBus
import hr.telleza.android.ae.core.elements.decorators.AEDecoratorPresenter
import hr.telleza.android.ae.core.elements.groups.AEGroupAbstractPresenter
import hr.telleza.android.ae.core.elementsvm.decorators.AEDecoratorView
import hr.telleza.android.ae.core.elementsvm.groups.AEGroupAbstractView
import hr.telleza.android.ae.core.elementsvm.groups.AEGroupValidatorView
import kotlin.LazyThreadSafetyMode

abstract class ElementFragment<MODEL : ElementModel, VIEW_MODEL : ElementViewModel<MODEL>> :
	AdaptiveScreenFragment(), PresenterContext, ElementHolder {

	/**
	 * Resolved from the component store on first access; synchronized lazy gives concurrent first
	 * reads one instance.
	 */
	final override val elementStore: ElementStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
		(this as ComponentCallbacks).getStore().get(ElementStore::class, null, null)
	}

	abstract fun createView(inflater: LayoutInflater, container: ViewGroup?): View

	var startupFlag: Boolean = false
	abstract val viewModel: VIEW_MODEL
	abstract val model: MODEL
	abstract override val presenter: ElementPresenter
	var currentElement: Element? = null
		set(element) {
			field = element
			viewModel.element = element?.toViewState()
		}
	private var startupActionDone: Boolean = false
	abstract fun restoreState(savedInstanceState: Bundle?)


	override fun getEventBus(): EventBus = viewModel.eventBus
	final override fun getNodes(): List<ElementNode> = viewModel.nodes
	open fun handleException(e: Exception): Boolean = false


	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		applyStartupFlag(startupFlag)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

		val customView: View = createView(inflater, container)

		currentElement?.run {
			onAttached()
		}

		restoreState(savedInstanceState)

		setTags(null)

		// handle background for whole screen
		model.engineOptions?.run {
			context?.let {
				ElementFactory.create(it).build(this).bind(customView) { element: ViewModifier ->
					element.drawable?.let {
						customView.background = it
					}
				}
			}
		}
		// handle startup action
		val action: ScreenElement? = presenter.item.selectedScreen
		// Restored from the bundle on recreation so the startup action does not run again; a fresh
		// creation resets it to false.
		savedInstanceState?.let { startupActionDone = it.getBoolean("startuActionDone", false) } ?: kotlin.run {
			startupActionDone = false
		}
		// Fires only when presenter.state is 0, an action exists and it has not already run in
		// this screen's lifetime.
		if (presenter.state == 0 && action != null && !startupActionDone) {
			onElementSelected(action)
			startupActionDone = true
		}

		getEventBus().write("SCREEN_LIFECYCLE").write("SCREEN_INITIALIZED", "true", null)

		return customView
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		// The key must match the one read in onCreateView.
		outState.putBoolean("startuActionDone", startupActionDone)
	}

	open fun onShown() {

		restoreCurrent()
		clearCachedScreen()

		getEventBus().write("SCREEN_LIFECYCLE").write("SCREEN_SHOWN", "true", null)
	}

	open fun clearCachedScreen() {
		val screens = ScreenCache.read()

		val key: String = model.searchId

		// Only an entry found for this screen's searchId is selected.
		val cachedAction = screens.remove(key)
		if (cachedAction != null) {
			onElementSelected(cachedAction)
		}
	}

	open fun restoreCurrent() {
		val key: String = model.searchId
		if (isRegistered(key)) {
			presenter.action?.let { action ->
				onElementSelected(action as ScreenElement)
			}
		}

	}

	final override fun isRegistered(name: String): Boolean {
		return elementStore.registry.contains(name)
	}

	override fun setTags(tags: Array<String>?) {
		val element = currentElement
		if (element is InteractiveElement) {
			element.read(true, tags)
		}
	}

	override fun onElementSelected(element: ScreenElement) {
		// Selection is dropped when the host activity is not an ElementListener.
		if (activity is ElementListener) {
			(activity as ElementListener).onElementSelected(element)
		}
	}

	final override fun findElement(name: String): Element? {
		return elements().firstNotNullOfOrNull {
			findMatch(name, it)
		}
	}

	private fun findMatch(name: String, element: Element): Element? {
		// Decorators are never returned themselves; the search continues into the decorated
		// element, and groups are searched child by child with the first hit winning.
		if (element is InteractiveElement && element.text == name && element !is AEDecoratorPresenter && element !is AEDecoratorView) {
			return element
		}
		return when (element) {
			is AEGroupAbstractPresenter -> findInList(name, element.groupElements)
			is AEGroupAbstractView -> findInList(name, element.childElements)
			is AEDecoratorPresenter -> {
				element.decorated?.let { findMatch(name, it) }
			}
			is AEDecoratorView -> {
				element.decoratedElement?.let { findMatch(name, it) }
			}
			else -> null
		}
	}

	private fun findInList(name: String, list: List<Element>): Element? =
		list.firstNotNullOfOrNull { findMatch(name, it) }

	open fun setChildrenByName(name: String, children: List<ChildElement>) {
		elements().forEach { element ->
			if (element is GroupElement) {
				val handled = element.setChildren(name, children)
				// Stops at the first group that reports it handled the name; later groups are not
				// tried.
				if (handled) return
			}
		}
	}

	fun setChildrenRecursive(element: GroupElement, name: String, children: List<ElementNode>) {
		// Validator views tagged with name receive the children as items, and abstract views are
		// descended into, so matches at any depth are set.
		if (element is AEGroupValidatorView && element.state.details.tag == name) {
			element.data.items = children;
		}
		if (element is AEGroupAbstractView) {
			element.data.children.forEach {
				if (it is GroupElement)
					setChildrenRecursive(it, name, children)
			}
		}
	}

	/**
	 * Defaults to just currentElement, or empty when it is null; subclasses can widen the scope
	 * searched by findElement and setChildrenByName.
	 */
	open fun elements(): List<Element> = listOfNotNull(currentElement)

	companion object
}
