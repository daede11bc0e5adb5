/*
 * Renders a payment-card preview onto a Canvas and turns taps on its action icons into item
 * clicks. setData reads a CardData, switches between horizontal, vertical and footer-less layouts,
 * and starts image loads whose callbacks assign the logo, image and brand drawables. onDraw paints
 * the header band or divider line, fixed icons and action icons, then positions up to six
 * CardLabel texts relative to the header, the content height and each other. createLabel measures
 * a label against measuredWidth, so it gives useful sizes only once the view has been laid out.
 * onTouchEvent hit-tests the actionHits list, remembers the icon pressed on ACTION_DOWN and
 * reports that item to actionHandler on ACTION_UP.
 */
package o

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import hr.telleza.android.jimba.mUCI.si.R
import kotlinx.coroutines.CoroutineScope

class CardPreviewView : CardBaseView {
    /**
     * True draws a solid header band; false draws only a divider line under the header and moves
     * the logo to the smaller top offset.
     */
    private var filled = true
    private val padding = resources.getDimension(2131165524)
    /**
     * Unit 1 is COMPLEX_UNIT_DIP, so this is 12dp in pixels, e.g. 24px at density 2.
     */
    private val smallSpacing = TypedValue.applyDimension(1, 12.0f, context.resources.displayMetrics)
    private val density = resources.displayMetrics.density

    private var labelText = CardText("")
    /**
     * Cleared by setData when the card hides its footer; the positions of startLine2 and
     * middleEndLabel then switch to a fixed 16dp top offset.
     */
    private var footerVisible = true

    var topEndActions: List<CardItem> = emptyList()
        set(value) {
            field = value
            // Each assignment adds another global layout listener that carries the new list.
            viewTreeObserver.addOnGlobalLayoutListener(TopEndActionsLayoutListener(this, value))
        }

    /**
     * Each entry pairs an action item with its icon and the area it occupies; onDraw draws the
     * icon at the area origin and onTouchEvent hit-tests against the area.
     */
    internal val actionHits: MutableList<Triple<CardItem, Drawable, HitArea>> =
        ArrayList<Triple<CardItem, Drawable, HitArea>>()

    /**
     * At density 2 this is 64px; the content area used for the text labels starts below it.
     */
    internal val headerHeight = 32.0f * density
    private val margin = 12.0f * density
    internal val smallMargin = density * 10.0f

    private var overlayDrawable: Drawable?
    internal val contactlessDrawable: Drawable?
    private var logoDrawable: Drawable?
    private var headerPaint: Paint?

    private var vertical = false
    private var fillColor: String? = null
    private var strokeColor: String? = null
    internal var bottomEndLabel: CardLabel? = null
    internal var topEndLabel: CardLabel? = null
    internal var showContactless: Boolean = false
    private var pressedHit: Triple<CardItem, Drawable, HitArea>? = null
    internal var startLine1: CardLabel? = null
    var startLine2: CardLabel? = null
    var startLine3: CardLabel? = null
    private var imageDrawable: Drawable? = null
    /**
     * Shifts the text labels upward; setData sets it to 32dp for vertical cards and 35dp when the
     * footer is hidden.
     */
    private var verticalOffset: Float = 0.0f
    internal var middleEndLabel: CardLabel? = null
    var cardLogo: Drawable? = null
    var actionHandler: ActionHandler? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr) {
        // The overlay is loaded only while OverlaySettings reports it as enabled, and vertical
        // cards later drop it.
        overlayDrawable = if (OverlaySettings.isEnabled()) {
            DrawableLoader.load(context, R.drawable.overlay_card)
        } else {
            null
        }
        // Bounds are set to the intrinsic size once here, so onDraw only has to translate the
        // canvas before drawing.
        contactlessDrawable = DrawableLoader.load(context, R.drawable.img_cards_contactless_black)?.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
        logoDrawable = DrawableLoader.load(context, R.drawable.ic_unicreditbank_logo_black_text)?.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
        headerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            // The header paint is shared by the band and the divider line; onDraw replaces its
            // colour when fillColor or strokeColor is set.
            color = Color.parseColor("#D9FFFFFF")
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val overlayDrawable = overlayDrawable
        if (overlayDrawable != null) {
            // Bounds follow the current measured size on each draw, so the overlay stretches over
            // the whole view.
            overlayDrawable.setBounds(0, 0, measuredWidth, measuredHeight)
            overlayDrawable.draw(canvas)
        }

        val fillPaint = headerPaint

        if (fillPaint != null) {
            if (filled) {
                fillColor?.let { fillPaint.color = Color.parseColor(it) }
                canvas.drawRect(
                    0f,
                    0f,
                    measuredWidth.toFloat(),
                    headerHeight,
                    fillPaint,
                )
            } else {
                val y = headerHeight + padding
                strokeColor?.let { fillPaint.color = Color.parseColor(it) }
                // The stroke width only matters for drawLine; drawRect in the filled branch uses
                // the default fill style.
                fillPaint.strokeWidth = 8f
                canvas.drawLine(
                    0f,
                    y,
                    measuredWidth.toFloat(),
                    y,
                    fillPaint,
                )
            }
        }

        canvas.save()
        // A filled header places the logo at padding from the top-left, and an outlined one uses
        // the 12dp spacing instead.
        canvas.translate(padding, if (filled) padding else smallSpacing)
        logoDrawable?.draw(canvas)
        canvas.restore()

        if (showContactless) {
            canvas.save()
            // Places the contactless icon at the top-right corner, smallMargin from the right edge
            // and half of smallMargin from the top.
            canvas.translate(
                measuredWidth.toFloat() - smallMargin - contactlessDrawable!!.intrinsicWidth,
                smallMargin / 2.0f,
            )
            contactlessDrawable?.draw(canvas)
            canvas.restore()
        }

        for (hit in actionHits) {
            val drawable = hit.second
            val area = hit.third
            canvas.save()
            canvas.translate(area.x, area.y)
            drawable.draw(canvas)
            canvas.restore()
        }

        val cardLogo = cardLogo
        if (cardLogo != null) {
            canvas.save()
            // setData gives the brand logo negative bounds that end at (0,0), so translating to
            // the corner minus margin puts its bottom-right edge exactly there.
            canvas.translate(
                measuredWidth.toFloat() - margin,
                measuredHeight.toFloat() - margin,
            )
            cardLogo.draw(canvas)
            canvas.restore()
        }

        val bottomEndLabel = bottomEndLabel

        if (bottomEndLabel != null) {
            canvas.save()
            // Right-aligns the label and stacks it directly above the brand logo, or above the
            // bottom margin when there is no logo.
            canvas.translate(
                measuredWidth.toFloat() - margin - bottomEndLabel.measuredWidth,
                measuredHeight.toFloat() - margin -
                        (if (cardLogo != null) cardLogo.intrinsicHeight.toFloat() else 0.0f) -
                        bottomEndLabel.measuredHeight,
            )
            bottomEndLabel.draw(canvas)
            canvas.restore()
        }

        val contentHeight = measuredHeight.toFloat() - headerHeight
        // This translate has no save/restore pair, so every later label position is relative to
        // the content origin, margin in from the left and just under the header.
        canvas.translate(margin, headerHeight)

        // Vertical cards rebuild the title with a limited width on every draw
        if (vertical) {
            // Width is limited to 55% of the view, e.g. 550px on a 1000px-wide card.
            startLine1 = createLabel(labelText, true)
        }

        val startLine1 = startLine1
        val line1Bottom: Float
        if (startLine1 != null) {
            canvas.save()
            val logo = logoDrawable
            val line2 = startLine2
            val line1Y = if (
                startLine3?.text.isNullOrBlank()
                && logo != null
                && line2 != null
            ) {
                (contentHeight - logo.intrinsicHeight.toFloat() - smallSpacing -
                        (startLine1.measuredHeight + line2.measuredHeight)) / 3.0f - headerHeight / 1.5f +
                        logo.intrinsicHeight.toFloat() + smallSpacing
            } else if (vertical && logo != null) {
                val headerTopPadding = TypedValue.applyDimension(
                    1,
                    16.0f,
                    context.resources.displayMetrics,
                ).toInt()
                margin + headerTopPadding - verticalOffset
            } else {
                margin - verticalOffset
            }
            canvas.translate(0f, line1Y)
            line1Bottom = margin + startLine1.measuredHeight.toFloat()
            startLine1.draw(canvas)
            canvas.restore()
        } else {
            line1Bottom = 0.0f
        }

        val topEndLabel = topEndLabel
        if (topEndLabel != null) {
            canvas.save()
            var topEndY = margin - verticalOffset
            if (vertical) {
                val logo = logoDrawable
                if (logo != null) {
                    // In vertical cards the top-end label is pushed below the logo height plus two
                    // margins.
                    topEndY += logo.intrinsicHeight + margin * 2.0f
                }
            }
            canvas.translate(
                measuredWidth.toFloat() - margin * 2.0f - topEndLabel.measuredWidth,
                topEndY,
            )
            topEndLabel.gravity = Gravity.END
            topEndLabel.draw(canvas)
            canvas.restore()
        }

        val imageDrawable = imageDrawable
        if (imageDrawable != null) {
            canvas.save()
            canvas.translate(
                measuredWidth.toFloat() - margin * 2.0f - imageDrawable.intrinsicWidth,
                margin,
            )
            imageDrawable.draw(canvas)
            canvas.restore()
        }

        val startLine3 = startLine3
        val line3Top: Float
        if (startLine3 != null) {
            canvas.save()
            canvas.translate(0f, contentHeight - startLine3.measuredHeight - smallMargin)
            line3Top = contentHeight - startLine3.measuredHeight - smallMargin
            startLine3.draw(canvas)
            canvas.restore()
        } else {
            line3Top = 0.0f
        }

        val startLine2 = startLine2
        if (startLine2 != null) {
            canvas.save()
            val logo = logoDrawable
            val line2Y = if (
                startLine3?.text.isNullOrBlank()
                && logo != null
                && startLine1 != null
            ) {
                // Mirrors the line-1 formula from the bottom, so that in the two-line case the
                // pair is spaced evenly around the logo gap.
                contentHeight - startLine2.measuredHeight -
                        (contentHeight - logo.intrinsicHeight.toFloat() - smallSpacing -
                                (startLine2.measuredHeight + startLine1.measuredHeight)) / 3.0f -
                        headerHeight / 2.0f
            } else if (!footerVisible && !vertical) {
                density * 16.0f
            } else {
                (if (line3Top == 0.0f) {
                    (line3Top - smallMargin) / 2.0f
                } else {
                    (line3Top - line1Bottom) / 2.0f + line1Bottom
                }) - startLine2.measuredHeight / 2.0f - verticalOffset / 2.0f
            }
            canvas.translate(0f, line2Y)
            startLine2.draw(canvas)
            canvas.restore()
        }

        val middleEndLabel = middleEndLabel
        if (middleEndLabel != null) {
            canvas.save()
            val middleEndY = if (footerVisible) {
                val centerY = if (line3Top == 0.0f) {
                    (line3Top - smallMargin) / 2.0f
                } else {
                    (line3Top - line1Bottom) / 2.0f + line1Bottom
                }
                if (vertical) {
                    margin + centerY - middleEndLabel.measuredHeight / 2.0f - verticalOffset / 2.0f
                } else {
                    centerY - middleEndLabel.measuredHeight / 2.0f - verticalOffset / 2.0f
                }
            } else {
                density * 16.0f
            }
            canvas.translate(
                measuredWidth.toFloat() - margin * 2.0f - middleEndLabel.measuredWidth,
                middleEndY,
            )
            middleEndLabel.gravity = Gravity.END
            middleEndLabel.draw(canvas)
            canvas.restore()
        }
    }

    fun createLabel(text: CardText, limitWidth: Boolean = false): CardLabel {
        val cardLabel = CardLabel(context)
        val width = measuredWidth
        // Mode 0 is UNSPECIFIED, so the height is left unconstrained.
        val specHeight = View.MeasureSpec.makeMeasureSpec(0, 0)
        val specWidth = View.MeasureSpec.makeMeasureSpec(
            (width - margin * 2.0f).toInt(),
            Int.MIN_VALUE,
        )
        cardLabel.includeFontPadding = false
        if (limitWidth) {
            cardLabel.maxWidth = (width * 0.55).toInt()
        }
        TextStyles.applyText(cardLabel, text)
        cardLabel.measure(specWidth, specHeight)
        // The label is laid out at its measured size so that onDraw can draw it straight onto the
        // canvas after a translate.
        cardLabel.layout(0, 0, cardLabel.measuredWidth, cardLabel.measuredHeight)
        return cardLabel
    }

    fun setData(
        view: CardData,
        loader: CardImageSource<*>,
        lifecycle: CoroutineScope
    ) {
        // This image value marks the vertical orientation; the overlay, logo and header are
        // dropped and the card's text becomes the title that onDraw rebuilds on each pass.
        if (view.image == "cardOrientation/vertical") {
            overlayDrawable = null
            logoDrawable = null
            headerPaint = null
            verticalOffset = density * 32.0f
            vertical = true
            view.text?.let { labelText = it }
        }

        if (!view.isFooterVisible) {
            logoDrawable = null
            headerPaint = null
            verticalOffset = density * 35.0f
            // Clearing actionText also skips the logo download below, because that URL is read
            // from actionText.
            view.actionText = null
            footerVisible = view.isFooterVisible
        }

        // The header logo is replaced asynchronously once the image arrives; its bounds are set to
        // its intrinsic size, as in the constructor.
        view.actionText?.let { logoUrl ->
            ImageLoader.with(context).load(logoUrl).into(null) { result ->
                val drawable = result.drawable
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                }
                logoDrawable = drawable
            }
        }

        filled = view.isBackgroundVisible
        fillColor = view.backgroundColor
        strokeColor = view.borderColor

        // The data listener receives the same CardData; it is added again on every setData call.
        viewTreeObserver.addOnGlobalLayoutListener(DataLayoutListener(this, view))

        showContactless = view.showSeparatorLine

        if (loader is UrlImageSource) {
            // Only a UrlImageSource loads the top-end image; this callback requests a redraw once
            // a drawable arrives.
            loader.load(view, context, lifecycle) { drawable ->
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    invalidate()
                }
                imageDrawable = drawable
            }
        }

        // The brand logo gets bounds from minus its size up to (0,0), so it is drawn up and to the
        // left of its anchor point in onDraw.
        ImageLoader.with(context).load(view.extra).into(null) { result ->
            cardLogo = result.drawable
            val brandDrawable = cardLogo
            if (brandDrawable != null) {
                brandDrawable.setBounds(
                    -brandDrawable.intrinsicWidth,
                    -brandDrawable.intrinsicHeight,
                    0,
                    0,
                )
            }
        }

        ImageLoader.with(context).load(view.logoUrl).into(null) { result ->
            val drawable = result.drawable
            if (drawable != null) {
                setImageDrawable(FrameUtils.wrap(drawable))
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) {
            return super.onTouchEvent(event)
        }

        // ACTION_DOWN records the first action icon under the finger, or null when the touch
        // misses all of them, and always consumes the gesture.
        if (event.action == 0) {
            pressedHit = actionHits.firstOrNull { hit ->
                hit.third.contains(event.x, event.y)
            }
            return true
        }

        if (event.action == 2) {
            val currentHit = actionHits.firstOrNull { hit ->
                hit.third.contains(event.x, event.y)
            }
            // For ACTION_MOVE, returns true when the finger is over a different action area, or
            // none, than the one pressed.
            return currentHit != pressedHit
        }

        // ACTION_UP outside any action icon falls back to an ordinary view click; otherwise the
        // pressed item goes to actionHandler, even if the finger has since moved away.
        if (event.action == 1) {
            val hit = pressedHit
            if (hit == null) {
                return performClick()
            }
            actionHandler?.onItemClick(hit.first)
            return false
        }

        return super.onTouchEvent(event)
    }
}
