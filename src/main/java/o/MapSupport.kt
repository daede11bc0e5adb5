package o

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import android.text.Html
import android.view.View
import app.hideKeyboard as hideFocusedKeyboard
import app.hideSoftInput
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import hr.telleza.android.jimba.mUCI.si.R

/** An action run after a screen closes (by the screen that opened it): an adaptive-elements action. */
typealias PostAction = model.Action

/** Starts an activity for an intent when some app handles it. */
typealias IntentLauncher = common.IntentLauncher

object KeyboardUtils {
    /** Hides the soft keyboard from the activity's focused view: the first commit's app.hideKeyboard. */
    fun hideKeyboard(activity: Activity) = activity.hideFocusedKeyboard()

    /** Hides the soft keyboard shown for the given view: the first commit's app.hideSoftInput. */
    fun hideKeyboard(context: Context, view: View?) = hideSoftInput(context, view)

    fun hideActivityKeyboard(activity: Activity) = hideKeyboard(activity)
}

/** A map call that failed in the maps service, rethrown unchecked. */
class MapRemoteException(cause: RemoteException) : RuntimeException(cause)

/** The toolbar's back arrow, drawn in the toolbar's text colour. */
class HomeIndicatorDrawable(context: Context) : Drawable() {
    private val size = (24 * context.resources.displayMetrics.density).toInt()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * context.resources.displayMetrics.density
        color = context.getColor(R.color.lbs_on_toolbar)
    }

    override fun draw(canvas: Canvas) {
        val b = bounds
        val unit = b.width() / 24f
        val path = Path().apply {
            moveTo(b.left + 20 * unit, b.exactCenterY())
            lineTo(b.left + 4 * unit, b.exactCenterY())
            moveTo(b.left + 11 * unit, b.top + 5 * unit)
            lineTo(b.left + 4 * unit, b.exactCenterY())
            lineTo(b.left + 11 * unit, b.top + 19 * unit)
        }
        canvas.drawPath(path, paint)
    }

    override fun getIntrinsicWidth() = size
    override fun getIntrinsicHeight() = size
    override fun setAlpha(alpha: Int) { paint.alpha = alpha }
    override fun setColorFilter(colorFilter: ColorFilter?) { paint.colorFilter = colorFilter }
    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT
}

/** Shows the dialogs a screen's view model asks for. */
object DialogPresenter {
    /** A message with an optional title and an OK button. */
    class Message(val title: String?, val text: String)

    fun show(activity: FragmentActivity, dialog: Message) {
        AlertDialog.Builder(activity)
            .setTitle(dialog.title)
            .setMessage(dialog.text)
            .setPositiveButton(R.string.btn_ok, null)
            .show()
    }
}

/** A query parameter of a URL the app builds. */
class QueryParameter(val name: String, val value: String)

object UrlFactory {
    /** The app's web address (its meeting link setting) with [path] and [params] added. */
    fun create(app: MainApplication, path: String, params: List<QueryParameter>): String {
        val builder = Uri.parse(app.meetingUrl() ?: "").buildUpon().appendPath(path)
        params.forEach { builder.appendQueryParameter(it.name, it.value) }
        return builder.build().toString()
    }
}

/** A web page in a dialog; closing it hands [onResult] the action to run next, of which the page gives none. */
class WebViewDialog : DialogFragment() {
    private var onResult: ((PostAction?) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val web = WebView(requireContext())
        web.webViewClient = WebViewClient()
        web.loadUrl(requireArguments().getString("url") ?: "")
        return Dialog(requireContext()).apply { setContentView(web) }
    }

    override fun onDismiss(dialog: android.content.DialogInterface) {
        super.onDismiss(dialog)
        onResult?.invoke(null)
        onResult = null
    }

    fun show(manager: FragmentManager) = show(manager, "WebViewDialog")

    companion object {
        fun newInstance(url: String, onResult: (PostAction?) -> Unit) = WebViewDialog().apply {
            arguments = Bundle().apply { putString("url", url) }
            this.onResult = onResult
        }
    }
}

/** The text under a point's title: the server's info, in simple HTML. */
object InfoFormatter {
    fun format(info: String?): CharSequence =
        if (info.isNullOrBlank()) "" else Html.fromHtml(info, Html.FROM_HTML_MODE_COMPACT)
}

/** The titles and icons the details view shows for a point's type and its contacts. */
class PoiDetailsTokens {
    fun primaryTypeDntTitle() = R.string.lbs_type_atm_dnt
    fun primaryTypeTitle() = R.string.lbs_type_atm
    fun secondaryTypeBusinessTitle() = R.string.lbs_type_branch_business
    fun defaultTitle() = R.string.lbs_type_branch
    fun phoneIcon() = R.drawable.lbs_contact_icon
    fun webIcon() = R.drawable.lbs_contact_icon
    fun emailIcon() = R.drawable.lbs_contact_icon
    fun meetingIcon() = R.drawable.lbs_contact_icon
}

/** The details view asks before it dials: the confirmation's host. */
typealias DialogHost = PoiDetailsView

/** The dial confirmation's OK: dials the number. */
fun PoiDetailsView.Companion.canDrawOutlines(view: PoiDetailsView, contact: String) = PoiDetailsView.onDialConfirmed(view, contact)

/** The map screen's binding: the binding of its layout, activity_lbs. */
typealias MapActivityBinding = ActivityLbsBinding
