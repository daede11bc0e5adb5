/*
 * Hosts a content element between optional top and bottom elements, each built from the specs in
 * onCreateView and added to its container in the inflated binding. The lazily resolved view model
 * receives the top and bottom states as they are built. findScrollView locates the content's
 * scroll container for both the scroll listener and the offset focus action.
 */
package o

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import hr.telleza.android.ae.core.elements.decorators.AEDecoratorPresenter

class PlatformElement : BaseElement() {
    /**
     * Resolved on first access without locking, with the current specs as its only parameter, so
     * specs must be assigned first, as create does.
     */
    private val viewModel: PlatformViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelResolver.resolve(this, null, PlatformViewModel::class) {
            ViewModelParameters(arrayOf<Any?>(specs).toMutableList())
        } as PlatformViewModel
    }
    override fun getViewModel(): ElementViewModel = viewModel

    companion object {
        fun create(specs: ElementSpecs, config: ElementConfig): PlatformElement {
            return PlatformElement().apply {
                this.specs = specs
                this.config = config
            }
        }

        // Shows the title once the content has scrolled past the top element
        @JvmStatic
        fun adjustScroll(element: PlatformElement, scrollView: ScrollContainer, y: Int) {
            // With no top element or root view the threshold is -1, so any offset of zero or more
            // shows the title. Example: height 120, y 150 sets the flag; y 120 clears it.
            val topHeight = element.topElement?.rootView()?.height ?: -1
            if (y > topHeight) {
                element.uiController().section("MAIN").setValue("SHOW_TITLE_KEY", "show", null)
            } else {
                element.uiController().section("MAIN").setValue("SHOW_TITLE_KEY", null, null)
            }
        }
    }

    var topElement: Element? = null
    var bottomElement: Element? = null
    /**
     * Returns a copy of the base children with top, then bottom, appended when present.
     */
    override fun getChildElements(): List<Element> = ArrayList(super.getChildElements()).apply {
        topElement?.let(::add)
        bottomElement?.let(::add)
    }

    /**
     * Assigned only in onCreateView, so findScrollView and therefore onAction need the view to
     * exist.
     */
    private lateinit var binding: PlatformBinding
    override fun onCreateView(inflater: LayoutInflater, root: ViewGroup?): View {
        binding = PlatformBinding.inflate(inflater, root)
        binding.attach(this)
        (specs as ElementSpecs).topSpec?.let {
            topElement = elementFactory().builder()
                .invoke(this, it, binding.topContainer)
            viewModel.topState = topElement!!.state()
            binding.topContainer.addView(topElement?.rootView())
        }
        (specs as ElementSpecs).contentSpec?.let {
            setContentElement(elementFactory().builder()
                .invoke(this, it, binding.contentContainer))
            // Unwraps a decorator to the element it reads, so a decorated content element can
            // still supply an extra view.
            val element = (contentElement as? AEDecoratorPresenter)?.read ?: contentElement
            if (element is ViewProviderElement) {
                element.createView(null)?.let { view ->
                    binding.contentFrame.apply {
                        // Only the bottom padding is replaced; the other sides keep their values.
                        setPadding(
                            paddingLeft, paddingTop, paddingRight,
                            this@PlatformElement.resources.getDimensionPixelSize(R.dimen.ae_sdk_default_padding)
                        )
                        visibility = View.VISIBLE
                        addView(view)
                    }
                }
            }
            binding.contentContainer.addView(contentElement.toView())
            findScrollView()?.setOnScrollChangeListener(DevelopmentPlatformProviderClosure(this))
        }
        (specs as ElementSpecs).bottomSpec?.let {
            bottomElement = elementFactory().builder()
                .invoke(this, it, binding.bottomContainer)
            viewModel.bottomState = bottomElement!!.state()
            binding.bottomContainer.addView(bottomElement?.rootView())
        }
        return binding.root
    }

    private fun findScrollView(): ScrollContainer? {
        // Tries the content container's first child, then the first child of the content element's
        // root view; null if neither is a ScrollContainer.
        return (binding.contentContainer.getChildAt(0) as? ScrollContainer)
            ?: (contentElement?.rootView() as? ViewGroup)?.getChildAt(0) as? ScrollContainer
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Detaching happens before the base onCreate, and the update with true only after it.
        topElement?.detach()
        bottomElement?.detach()
        super.onCreate(savedInstanceState)
        (topElement as? InteractiveElement)?.update(true, null)
        (bottomElement as? InteractiveElement)?.update(true, null)
    }

    override fun onAction(action: FocusAction) {
        if (action.name == "focusType/offset") {
            val context = context ?: return
            // A missing or zero value ends the action; otherwise it is taken as dp and converted
            // to pixels, so 40 at density 2 gives 80.
            val value = action.value?.takeIf { it.toInt() != 0 }
                ?.let { TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, it.toInt().toFloat(), context.resources.displayMetrics).toInt() }
                ?: return
            val scrollView = findScrollView() ?: return
            scrollView.post {
                scrollView.smoothScrollTo(0, value, 250, false)
            }
        } else {
            super.onAction(action)
        }
    }
}
