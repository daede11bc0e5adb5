package app

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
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
 * The toolbar's back arrow; [menuItemsVisible] tells whether the toolbar shows its menu items
 * (no title), which the arrow is redrawn for.
 */
class NavigationIconDrawable(context: Context?, textRes: Int = -1) : DrawerArrowDrawable(requireNotNull(context)) {
    var menuItemsVisible: Boolean = true

    // A text (textRes, -1 for none) drawn in place of the arrow, such as a cancel text.
    private val text = if (textRes != -1) context!!.getString(textRes) else null

    override fun draw(canvas: android.graphics.Canvas) {
        val text = text ?: return super.draw(canvas)
        paint.style = android.graphics.Paint.Style.FILL
        paint.textSize = bounds.height() / 2f
        canvas.drawText(text, bounds.left.toFloat(), bounds.exactCenterY() + paint.textSize / 3, paint)
    }

    override fun getIntrinsicWidth(): Int = text?.let { paint.measureText(it).toInt().coerceAtLeast(super.getIntrinsicWidth()) } ?: super.getIntrinsicWidth()

    init {
        progress = 1f
    }

    fun invalidate() = invalidateSelf()
}

/** A screen's view model: whether it is loading, and the events it sends its screen (none unless it has them). */
open class BaseViewModel : ViewModel() {
    open val loadingData: LiveData<Boolean>? get() = null

    open val eventData: LiveData<UiEvent>? get() = null
}
