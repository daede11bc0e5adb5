package o

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import java.lang.reflect.ParameterizedType

/**
 * Base of the app's settings-style screens: inflates the layout and binds it through the binding
 * class the subclass names, shows the header as the title, and applies the effects its view model
 * posts.
 */
abstract class BaseFragment<LAYOUT_BINDING : ViewDataBinding> : Fragment() {

    private var binding: LAYOUT_BINDING? = null

    /** Whether the screen belongs to the banking session (else to the m-token). */
    abstract val bankingArg: Boolean

    /** Whether the screen takes input. */
    abstract val enabled: Boolean

    /** Whether the toolbar shows the back button. */
    abstract val backButtonVisible: Boolean

    /** The screen's name for analytics. */
    abstract val scottyKey: String

    abstract fun getLayoutId(): Int
    abstract fun setupViews(savedInstanceState: Bundle?)
    abstract fun getState(): BaseViewModel
    abstract fun headerText(): String

    fun requireBinding(): LAYOUT_BINDING =
        binding ?: throw IllegalStateException("The binding is not created before onCreateView")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(getLayoutId(), container, false)
        @Suppress("UNCHECKED_CAST")
        binding = bindingClass().getMethod("bind", View::class.java).invoke(null, view) as LAYOUT_BINDING
        view.isEnabled = enabled
        setupViews(savedInstanceState)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.title = headerText()
        (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(backButtonVisible)
        getState().effects.observe(viewLifecycleOwner) { applyEffect(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    open fun applyEffect(action: UiEffect) {
        if (action == UiEffect.Finish) {
            activity?.finish()
        }
    }

    /** The binding class the subclass gives as this class's type argument. */
    private fun bindingClass(): Class<*> {
        var type: Class<*> = javaClass
        while (type.superclass != BaseFragment::class.java) {
            type = type.superclass
        }
        return (type.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
    }
}
