package app

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.Toolbar
import o.ToolbarTemplate

/**
 * The scan-code screen's toolbar: its back button closes the screen through its handler; it keeps
 * the server's toolbar data (the toolbar that shows the data's actions, o.ActionToolbar, is left out).
 */
class ScreenToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : Toolbar(context, attrs) {

    var toolbarData: ToolbarTemplate? = null
        private set

    fun setActionHandler(handler: CodeScannerView) {
        setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        setNavigationOnClickListener { handler.close() }
    }

    fun setToolbarData(data: ToolbarTemplate?) {
        toolbarData = data
    }
}
