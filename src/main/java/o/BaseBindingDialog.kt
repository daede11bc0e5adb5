package o

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.ViewDataBinding
import java.lang.reflect.ParameterizedType

/**
 * Base of the app's full dialogs: inflates the layout and binds it through the binding class the
 * subclass names, then lets the subclass set up its views; callbacks go to whoever hosts it.
 */
abstract class BaseBindingDialog<LAYOUT_BINDING : ViewDataBinding> : AppCompatDialogFragment() {

    lateinit var binding: LAYOUT_BINDING
        private set

    /** The dialog's page and its group for analytics. */
    abstract val pageName: String?
    abstract val typologyPage: String?

    /** Whether the dialog was closed. */
    abstract val isDismissed: Boolean

    abstract fun layoutId(): Int
    abstract fun setupViews(savedInstanceState: Bundle?)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(layoutId(), container, false)
        @Suppress("UNCHECKED_CAST")
        binding = bindingClass().getMethod("bind", View::class.java).invoke(null, view) as LAYOUT_BINDING
        setupViews(savedInstanceState)
        return view
    }

    /** The listener of the given type: the one given, else the parent fragment or the activity. */
    fun <T> findCallback(listener: T?, type: Class<T>): T? =
        Helpers.FragmentHelper.findListener(this, listener, type)

    /** The binding class the subclass gives as this class's type argument. */
    private fun bindingClass(): Class<*> {
        var type: Class<*> = javaClass
        while (type.superclass != BaseBindingDialog::class.java) {
            type = type.superclass
        }
        return (type.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
    }
}
