package app

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

/** Shows a page's information text under its title. */
class InfoActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra(EXTRA_TITLE)
        setContentView(TextView(this).apply {
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            setTextIsSelectable(true)
            text = intent.getStringExtra(EXTRA_TEXT)
        })
    }

    companion object {
        private const val EXTRA_TEXT = "text"
        private const val EXTRA_TITLE = "title"

        fun createIntent(context: Context, text: String, title: String?): Intent =
            Intent(context, InfoActivity::class.java).putExtra(EXTRA_TEXT, text).putExtra(EXTRA_TITLE, title)
    }
}

object UrlUtils {
    /** Opens [url] in the app that handles it (the browser for web pages). */
    fun openUrl(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

/** Reports the pages a screen shows: its information page and its searches. */
interface PageService {
    fun showInfo(title: String)

    fun search(query: String, tag: String?)
}

/** [PageService] through the app's page tracking. */
class TrackedPageService(private val context: Context) : PageService {
    override fun showInfo(title: String) = CrmbTracker.trackPage(context, title, "info")

    override fun search(query: String, tag: String?) = CrmbTracker.trackPage(context, query, tag ?: "search")
}

/**
 * The toolbar's back arrow is the first commit's o.IconWithLabelDrawable (the arrow and its label, textRes -1 for none);
 * [menuItemsVisible] (the toolbar shows no title) is its hasText.
 */
typealias NavigationIconDrawable = o.IconWithLabelDrawable

var o.IconWithLabelDrawable.menuItemsVisible: Boolean
    get() = hasText
    set(value) { hasText = value }

fun o.IconWithLabelDrawable.invalidate() = invalidateSelf()

/** A screen's view model: whether it is loading, and the events it sends its screen (none unless it has them). */
open class BaseViewModel : ViewModel() {
    open val loadingData: LiveData<Boolean>? get() = null

    open val eventData: LiveData<UiEvent>? get() = null
}
