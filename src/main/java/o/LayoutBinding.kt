package o

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingComponent
import hr.telleza.android.jimba.mUCI.si.R

/**
 * Binding of the generate-code screen (layout `layout`): its toolbar, the container the code's
 * image goes in and the seconds left.
 */
class LayoutBinding(component: DataBindingComponent?, root: View) : ViewsBinding(root, component) {
    @JvmField val toolbarModel: GenerateCodeToolbar = ViewCompat.requireViewById(root, R.id.toolbarModel)
    @JvmField val container: ViewGroup = ViewCompat.requireViewById(root, R.id.container)
    @JvmField val timerText: TextView = ViewCompat.requireViewById(root, R.id.timerText)

    var fragment: DevelopmentPlatformProvider? = null
}

/**
 * The generate-code screen's toolbar: its back button leaves the screen; it keeps the server's
 * toolbar data (the toolbar that shows the data's actions, o.ActionToolbar, is left out).
 */
class GenerateCodeToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : Toolbar(context, attrs) {
    var toolbarData: ToolbarTemplate? = null
        private set

    fun setActionHandler(handler: AdaptiveScreenFragment) {
        setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        setNavigationOnClickListener { handler.activity?.onBackPressedDispatcher?.onBackPressed() }
    }

    fun setToolbarData(data: ToolbarTemplate?) {
        toolbarData = data
    }
}
