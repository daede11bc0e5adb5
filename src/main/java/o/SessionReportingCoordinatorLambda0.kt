/*
 * Abstract data binding base that stores the views of a screen, as passed in by a concrete
 * binding: a title, back button, logo, content and footer areas, a progress bar and a WebView.
 * Several views are public fields for callers, while the dividers and layouts stay private.
 * Subclasses supply setModel and may keep the model in screenModel.
 */
package o

import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.databinding.ViewDataBinding

abstract class SessionReportingCoordinatorLambda0 : ViewDataBinding {
    @JvmField
    protected var screenModel: ScreenModel? = null

    @JvmField
    val title: AppTitleView
    @JvmField
    val icon: ImageView
    @JvmField
    val backButton: ImageView
    @JvmField
    val logo: ImageView
    private var divider1: View
    private var divider2: View
    private var mContentLayout: LinearLayout
    @JvmField
    val checkable: AppTextView
    private var mFooterLayout: LinearLayout
    @JvmField
    val progressBar: ProgressBar
    @JvmField
    val rootLayout: AppLayout
    private var mFrameLayout: FrameLayout
    @JvmField
    val webView: WebView
    abstract fun setModel(model: ScreenModel?)
    /**
     * The 1 passed to ViewDataBinding is its count of local observable fields that this binding
     * can track.
     */
    protected constructor(
        `object`: Any?,
        root: View,
        title: AppTitleView,
        icon: ImageView,
        backButton: ImageView,
        logo: ImageView,
        divider1: View,
        divider2: View,
        contentLayout: LinearLayout,
        checkable: AppTextView,
        footerLayout: LinearLayout,
        progressBar: ProgressBar,
        rootLayout: AppLayout,
        frameLayout: FrameLayout,
        webView: WebView
    ) : super(`object`, root, 1) {
        this.title = title
        this.icon = icon
        this.backButton = backButton
        this.logo = logo
        this.divider1 = divider1
        this.divider2 = divider2
        this.mContentLayout = contentLayout
        this.checkable = checkable
        this.mFooterLayout = footerLayout
        this.progressBar = progressBar
        this.rootLayout = rootLayout
        this.mFrameLayout = frameLayout
        this.webView = webView
    }
}
