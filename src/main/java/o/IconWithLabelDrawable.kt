/*
 * Draws an icon followed by a text label, both vertically centred in the drawable's bounds. When a
 * context is given, the init block sets up the text paint, loads a mutable, tintable copy of the
 * icon centred on y = 0, loads the label and builds its layout. updateTextLayout measures the
 * label, builds a StaticLayout at that width and stores the combined icon and text size in
 * contentRect, which the intrinsic size methods read. setColor gives the text paint and the icon
 * tint the same colour.
 */
package o

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import androidx.core.graphics.drawable.DrawableCompat as DrawableTinting
import kotlin.math.ceil

import hr.telleza.android.jimba.mUCI.si.R

/**
 * Passing -1 as textRes skips loading a label. With a null context, init does nothing: the paint
 * keeps its defaults and there is no icon and no layout.
 */
class IconWithLabelDrawable constructor(context: Context?, drawable: Drawable? = null, colorRes: Int = 2131099712, textRes: Int = 2131886376) : Drawable() {

    @JvmField
    var context: Context? = context
    @JvmField
    var portraitScale: PortraitScale? = null
    /**
     * When false, draw renders only the icon.
     */
    @JvmField
    var hasText: Boolean = true
    /**
     * Init reads this once to pick the starting colour; assigning it later does not recolour
     * anything by itself.
     */
    @JvmField
    var colorRes = colorRes
    /**
     * A new value is only drawn after updateTextLayout is called.
     */
    @JvmField
    var label: CharSequence? = null
    private var paint: TextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Holds the icon width plus the text width, by the text height. It stays empty until a layout
     * is built, which makes both intrinsic sizes -1.
     */
    private val contentRect = Rect()
    private var textLayout: StaticLayout? = null
    private var icon: Drawable? = null
    private var iconWidth: Int = 0
    /**
     * Added only to the intrinsic width; draw does not use it.
     */
    private var paddingBetween: Int = 0

    init {

        context?.let { context ->

            val density = context.resources.displayMetrics.density
            paddingBetween = context.resources.getDimensionPixelSize(2131165524)
            val color = ResourceHelper.getColor(context, colorRes)

            paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
            paint.typeface = FontResourceLoader.loadTypeface(context, 2131296265)
            // Scaled by screen density, e.g. density 2 gives 30 px.
            paint.textSize = 15f * density
            paint.isDither = true

            // letterSpacing exists only from API 21.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                paint.letterSpacing = 0.06f
            }

            var icon = drawable ?: ResourceHelper.getDrawable(context, R.drawable.ic_navigation_arrowback_black)

            // mutate keeps the tint from reaching other drawables that share the same state, and
            // the wrap lets DrawableCompat tint it on older platforms.
            this.icon = icon?.mutate()?.let { DrawableTinting.wrap(it) }
            iconWidth = this.icon?.intrinsicWidth ?: 0

            val iconHeight = this.icon?.intrinsicHeight ?: 0

            // Centred on y = 0 because draw moves the origin to the vertical middle, e.g. height
            // 24 gives a top of -12 and a bottom of 12.
            this.icon?.setBounds(0, -iconHeight / 2, iconWidth, iconHeight / 2)

            if (textRes != -1) {
                label = context.getString(textRes)
            }

            // Runs after the icon is assigned so the tint reaches it, and the layout is built only
            // once the paint and label are ready.
            setColor(color)
            updateTextLayout()
        }
    }

    override fun draw(canvas: Canvas) {

        canvas.translate(0f, bounds.height() / 2f)

        icon?.draw(canvas)

        // The save lets the text offset be undone afterwards.
        val count = canvas.save()
        if (hasText) {
            icon?.let {
                // Moves right past the icon and up by half the text height, so the text is centred
                // on the same line as the icon, e.g. 40 px of text moves up 20. With no icon there
                // is no shift, so the top of the text sits on the centre line.
                canvas.translate(it.intrinsicWidth.toFloat(), -contentRect.height() / 2f)
            }
            textLayout?.draw(canvas)
        }
        canvas.restoreToCount(count)
    }

    override fun getIntrinsicHeight(): Int {
        if (contentRect.isEmpty) {
            return -1
        }

        // The height comes from a dimension resource rather than from the content. It is 0 when
        // there is no context.
        return context?.resources?.getDimensionPixelSize(2131165884) ?: 0
    }

    override fun getIntrinsicWidth(): Int {
        // E.g. 100 px of text, a 24 px icon and 8 px of padding give 132.
        return if (contentRect.isEmpty) {
            -1
        } else contentRect.right - contentRect.left + paddingBetween
    }

    override fun setAlpha(alpha: Int) {
        if (paint.alpha != alpha) {
            paint.alpha = alpha
        }
    }

    override fun getOpacity(): Int {
        return paint.alpha
    }

    override fun setColorFilter(cf: ColorFilter?) {
        if (paint.colorFilter != cf) {
            paint.colorFilter = cf
        }
    }

    fun setColor(color: Int?) {
        // A null colour is ignored; the icon tint reads back paint.color so the text and icon
        // always match.
        if (color != null) {
            paint.color = color
            icon?.let { DrawableTinting.setTint(it, paint.color) }
        }
    }

    fun updateTextLayout() {

        // A null label leaves the previous layout and contentRect unchanged.
        label?.let { text ->
            val textWidth = ceil(Layout.getDesiredWidth(text, paint).toDouble())
            // Line spacing multiplier 1, extra spacing 0, and no font padding.
            textLayout = StaticLayout(text, paint, textWidth.toInt(), Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false)
            textLayout?.let {
                contentRect.set(0, 0, it.width + iconWidth, it.height)

                // Asks the callback to redraw with the new size.
                invalidateSelf()
            }
        }
    }
}
