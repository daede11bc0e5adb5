package o

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.CrmbTracker
import java.lang.reflect.ParameterizedType

/**
 * Base of the flow steps shown in a screen's container: inflates the step's layout, binds it through
 * the binding class the subclass names, and tracks the step's page when it shows.
 */
abstract class BaseBindingFragment<B : ViewDataBinding> : Fragment() {

    lateinit var binding: B
        private set

    fun requireBinding(): B = binding

    open val pageName: String? = null
    open val typologyPage: String? = null

    abstract fun getLayoutId(): Int

    /** The title the hosting screen shows for this step. */
    open fun getTitle(): String? = null

    /** Whether the step's content may be selected (copied) by the user. */
    open fun isSelectable(): Boolean = false

    open fun onViewBound(state: Bundle?) {}

    /** Sets up the step's views once they are bound (the activation steps' name for onViewBound). */
    open fun initializeView(savedInstanceState: Bundle?) {}

    /** Sets up the step's views once they are bound (the help screen's name for onViewBound). */
    open fun initViews(savedInstanceState: Bundle?) {}

    /** What the step is about, for its host; none by default. */
    open fun getDescription(): String? = null

    /** The page and its section the step reports when it shows, where pageName and typologyPage are not given. */
    open fun getEventName(): String? = null

    open fun getCategory(): String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        inflateBinding(inflater, container)
        return if (hasBinding()) binding.root else null
    }

    /** Inflates the step's layout and binds it; a subclass may catch a failure and leave the step unbound. */
    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) {
        val view = inflater.inflate(getLayoutId(), container, false)
        @Suppress("UNCHECKED_CAST")
        binding = bindingClass().getConstructor(DataBindingComponent::class.java, View::class.java)
            .newInstance(null, view) as B
    }

    fun hasBinding(): Boolean = this::binding.isInitialized

    /** Called by a subclass whose layout could not be inflated: the step closes. */
    open fun handleInflateError() {
        activity?.finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        onViewBound(savedInstanceState)
        initializeView(savedInstanceState)
        initViews(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        (pageName ?: getEventName())?.let { CrmbTracker.trackPage(context, it, typologyPage ?: getCategory()) }
        getTitle()?.let { activity?.title = it }
    }

    /**
     * The callback of the given type: the fragment given (else this one) if it is one, else the
     * nearest parent fragment, the target fragment or the activity that is.
     */
    fun <T> getCallbackWithParentTargetFragment(fragment: Fragment?, type: Class<T>): T? =
        ListenerLookup.find(this, fragment, type)

    /** The binding class the subclass gives as its base's type argument. */
    private fun bindingClass(): Class<*> {
        var type: Class<*> = javaClass
        while (true) {
            val argument = (type.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.get(0)
            if (argument is Class<*>) return argument
            type = type.superclass
        }
    }
}
