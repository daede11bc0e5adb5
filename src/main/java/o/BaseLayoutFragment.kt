package o

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import binding.FragmentTokenBinding
import java.lang.reflect.ParameterizedType

/**
 * Base of the screens on the scan layout (o.BaseScanLayout: an illustration, a title, a description and
 * a button): shows the layout ([getLayoutId]) with its binding, creates the screen's presenter (of the
 * class the type argument names), lets the screen set up ([onSetup]) and has the presenter fill the
 * layout; tracks the screen's page ([analyticsScreenName] in [analyticsCategory]) each time it shows.
 * A screen that is not embedded in another offers its options menu.
 */
abstract class BaseLayoutFragment<P : ScanLayoutData> : Fragment() {
    private var binding: FragmentTokenBinding? = null
    private var presenter: P? = null

    abstract val isEmbedded: Boolean

    abstract val analyticsScreenName: String

    abstract val analyticsCategory: String

    abstract fun getLayoutId(): Int

    abstract fun onSetup(savedInstanceState: Bundle?)

    /** The layout's binding; null while the screen has no view. */
    fun scanBinding(): FragmentTokenBinding? = binding

    fun scanPresenter(): P = presenter ?: createPresenter().also { presenter = it }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        setHasOptionsMenu(!isEmbedded)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Where no binding mapper in the build knows the layout, the binding's own constructor binds it.
        val layoutBinding = DataBindingUtil.inflate<FragmentTokenBinding>(inflater, getLayoutId(), container, false)
            ?: inflater.inflate(getLayoutId(), container, false).let { FragmentTokenBinding(DataBindingUtil.getDefaultComponent(), it) }
        binding = layoutBinding
        return layoutBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onSetup(savedInstanceState)
        binding?.let { scanPresenter().bind(it) }
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackState(context, analyticsScreenName, analyticsCategory)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    @Suppress("UNCHECKED_CAST")
    private fun createPresenter(): P {
        var clazz: Class<*> = javaClass
        var type: java.lang.reflect.Type? = clazz.genericSuperclass
        while (type !is ParameterizedType || type.rawType != BaseLayoutFragment::class.java) {
            clazz = clazz.superclass
            type = clazz.genericSuperclass
        }
        return (type.actualTypeArguments[0] as Class<P>).getDeclaredConstructor().newInstance()
    }
}
