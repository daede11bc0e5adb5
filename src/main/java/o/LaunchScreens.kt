package o

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView

/** Shows a web page inside the app. */
class WebViewActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(WebView(this).apply { loadUrl(intent.getStringExtra("url") ?: "") })
    }

    companion object {
        fun createIntent(context: Context, url: String): Intent =
            Intent(context, WebViewActivity::class.java).putExtra("url", url)
    }
}

/** The public screen's support option: the help options (o.HelpOptionsFragment). */
class SupportActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(hr.telleza.android.jimba.mUCI.si.R.string.prelogin_option_support)
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, HelpOptionsFragment.newInstance(this)).commit()
    }
}

/** The public screen's ATM and branch option: the map of branches and ATMs. */
typealias LocationsActivity = MapActivity
