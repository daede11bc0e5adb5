/*
 * Hosts a WebPageFragment built from intent extras. newIntent packs the URL, page name, JavaScript
 * flag and deep link handlers under string keys. setUpContent reads the same keys back and places
 * the fragment in the binding's container, so the keys in both places must stay in step.
 */
package o

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent

class WebPageActivity : BindingActivity<WebPageActivityBinding>() {

    override val screenName = screenNames().webPage()
    override var pageTitle: String? = null

    override fun setUpContent(savedInstanceState: Bundle?) {
        // Missing extras arrive as null, and ALLOW_JAVASCRIPT falls back to false when absent.
        Extensions.Fragments.replace(this, binding().container.id, WebPageFragment.newInstance(
            intent.getStringExtra("KEY_INFO_URL"),
            intent.getStringExtra("PAGE_NAME"),
            intent.getParcelableExtra<ClickAction>("CLICK_ACTION"),
            intent.getBooleanExtra("ALLOW_JAVASCRIPT", false),
            intent.getParcelableArrayListExtra<Parcelable>("DEEP_LINK_HANDLERS")
        ), false, null)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the back key's down event is consumed and routed to onBackPressed; other keys get
        // the default handling.
        return if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed()
            true
        } else super.onKeyDown(keyCode, event)
    }

    override fun layoutId() = 2131558437

    companion object {
        fun newIntent(context: Context, url: String, pageName: String? = null, allowJavascript: Boolean = false, deepLinkHandlers: List<DeepLinkHandler>? = null) = Intent(context, WebPageActivity::class.java).apply {
            putExtras(Bundle().apply {
                putString("KEY_INFO_URL", url)
                putString("PAGE_NAME", pageName)
                putParcelable("CLICK_ACTION", null)
                putBoolean("ALLOW_JAVASCRIPT", allowJavascript)
                // A null handler list is stored as null, so the fragment gets null rather than an
                // empty list.
                putParcelableArrayList(
                    "DEEP_LINK_HANDLERS",
                    if(deepLinkHandlers != null) Extensions.Lists.toArrayList(deepLinkHandlers) else null
                )
            })
        }
    }
}
