package o

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import model.Action

// The toolbar that shows a server toolbar's actions (o.ActionToolbar) names its pieces so.

/** A toolbar entry: o.ToolbarParcel's list items. */
typealias ActionItem = ActionLogicWrapper

/** A server title, formatted by the markup formatter. */
typealias TitleSource = MarkupText

/** The actions before the title (the first may be the navigation) and those at the end. */
val ToolbarParcel.startActions: List<ActionItem>?
    get() = firstItems
val ToolbarParcel.endActions: List<ActionItem>?
    get() = secondItems

/** An action as a toolbar shows it: its title, colour and icon's description. */
val Action.text: String?
    get() = title
val Action.color: String?
    get() = textColor

// Guess: the icon's description is the image's extra text.
val EngineOptions.description: String?
    get() = extra

/** Handles the taps on a toolbar's actions. */
interface ActionListener {
    fun onActionClick(action: Action)
}

/** Puts [menuRes]'s items in place of the toolbar's items. */
fun Toolbar.loadMenu(menuRes: Int) {
    menu.clear()
    inflateMenu(menuRes)
}

fun Toolbar.actionMenu(): Menu = menu

/** Counts a tap on a view (by its content description, else its id's name) as a click. */
object ClickTracker {
    fun track(context: Context?, view: View) {
        val name = view.contentDescription?.toString()
            ?: runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull()
            ?: return
        AnalyticsTracker.trackClick(context, name, null)
    }
}

/** The image a toolbar icon is drawn from: [target] is null where there is nothing to draw. */
class Buffer(val target: Bitmap?)

/**
 * Loads a server image (its options) for a view through the app's image engine (`o.ImageEngine`):
 * the loaded image as a bitmap (a colour one at the icon's size); a failed load gives an empty buffer.
 */
class Loader private constructor(private val context: Context) {
    private var options: EngineOptions? = null

    fun load(options: EngineOptions?): Loader = apply { this.options = options }

    /** Hands the loaded image to [callback]; [view] (when given) is where it will show. */
    fun into(view: View?, callback: (Buffer) -> Unit) {
        val image = options ?: return callback(Buffer(null))
        ImageEngine.load(context, image) { result ->
            val bitmap = result.drawable?.let {
                if (it is BitmapDrawable) return@let it.bitmap
                val size = (24 * context.resources.displayMetrics.density).toInt().coerceAtLeast(1)
                Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).apply { it.setBounds(0, 0, size, size); it.draw(Canvas(this)) }
            }
            callback(Buffer(bitmap))
        }
    }

    object Factory {
        fun create(context: Context): Loader = Loader(context)
    }
}

/** A toolbar icon: its image (if any) with its text drawn over it, centred. */
class TextDrawable(context: Context, private val image: Bitmap?) : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = 14 * context.resources.displayMetrics.scaledDensity
        color = Color.WHITE
    }
    private val size = (24 * context.resources.displayMetrics.density).toInt()

    var label: Action? = null
    var text: String? = null
    // Whether the toolbar shows no title beside the icon (the toolbar element tells it); refresh() sizes it again.
    var empty = false

    fun refresh() = render()

    fun setTextColor(color: Int) {
        paint.color = color
    }

    /** Sizes the icon to its image or its text. */
    fun render() {
        val textWidth = text?.let { paint.measureText(it).toInt() } ?: 0
        setBounds(0, 0, maxOf(image?.width ?: size, textWidth), image?.height ?: size)
        invalidateSelf()
    }

    override fun getIntrinsicWidth(): Int = bounds.width()
    override fun getIntrinsicHeight(): Int = bounds.height()

    override fun draw(canvas: Canvas) {
        val area: Rect = bounds
        image?.let { canvas.drawBitmap(it, null, area, null) }
        text?.let { canvas.drawText(it, area.exactCenterX(), area.exactCenterY() - (paint.descent() + paint.ascent()) / 2, paint) }
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}

/** A toolbar action without text: its icon, running its action when tapped. */
fun ActionView.showAction(action: ActionItem, handler: ActionListener) {
    val icon = ImageView(context)
    Loader.Factory.create(context).load(action.label?.options).into(icon) { buffer ->
        icon.setImageDrawable(TextDrawable(context, buffer.target).apply { render() })
    }
    contentDescription = action.label?.options?.description ?: action.label?.text
    addView(icon, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    setOnClickListener { view ->
        action.label?.let { handler.onActionClick(it) }
        ClickTracker.track(context, view)
    }
}

/** A text in upper case by [locale]'s rules (the older name of uppercase, which the code calls). */
fun String.toUpperCase(locale: java.util.Locale): String = uppercase(locale)
