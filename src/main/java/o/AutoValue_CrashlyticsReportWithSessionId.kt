package o

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.lang.reflect.ParameterizedType

/**
 * Base of the app's bottom sheets: shows the sheet's layout ([getLayoutId]) with its binding (of the
 * class the type argument names), lets the sheet set it up ([onBindingReady]) and tracks the sheet's
 * page ([analyticsPageName]) each time it shows; [pageTag] is the section of the sheet's events.
 */
abstract class AutoValue_CrashlyticsReportWithSessionId<B : ViewDataBinding> : BottomSheetDialogFragment() {
    private var binding: B? = null

    abstract val pageTag: String

    abstract val analyticsPageName: String?

    abstract fun getLayoutId(): Int

    abstract fun onBindingReady(savedInstanceState: Bundle?)

    fun getBinding(): B = binding ?: throw IllegalStateException("The sheet has no view")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val sheetBinding = DataBindingUtil.inflate<B>(inflater, getLayoutId(), container, false)
            ?: bindLayout(inflater.inflate(getLayoutId(), container, false))
        binding = sheetBinding
        onBindingReady(savedInstanceState)
        return sheetBinding.root
    }

    override fun onResume() {
        super.onResume()
        analyticsPageName?.let { AnalyticsTracker.trackState(context, it, null as String?) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Where no binding mapper in the build knows the layout, the binding class (its
     * (DataBindingComponent, View) constructor, as the mappers call it) binds the inflated view.
     */
    @Suppress("UNCHECKED_CAST")
    private fun bindLayout(root: View): B {
        var clazz: Class<*> = javaClass
        var type: java.lang.reflect.Type? = clazz.genericSuperclass
        while (type !is ParameterizedType || type.rawType != AutoValue_CrashlyticsReportWithSessionId::class.java) {
            clazz = clazz.superclass
            type = clazz.genericSuperclass
        }
        val bindingClass = type.actualTypeArguments[0] as Class<B>
        return bindingClass.getConstructor(DataBindingComponent::class.java, View::class.java)
            .newInstance(DataBindingUtil.getDefaultComponent(), root)
    }
}
