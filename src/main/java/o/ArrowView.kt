package o

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat

/**
 * A view that draws an expand arrow
 *
 * @param context The Context the view is running in, through which it can
 * access the current theme, resources, etc.
 * @param attrs The attributes of the XML tag that is inflating the view.
 * @param defStyleAttr An attribute in the current theme that contains a
 * reference to a style resource that supplies default values for
 * the view. Can be 0 to not look for defaults.
 */
class ArrowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint: Paint
    private var centerY: Float = 0f
    private var centerX: Float = 0f
    private var halfWidth: Float = 0f
    private var strokeWidth: Float = 0f
    private var arrowRatio: Float = 1f
    private val path: Path

    init {
        val displayMetrics = resources.displayMetrics
        // Sizes are in dp. At density 2, the half-width is 30px and the stroke is 10px.
        halfWidth = displayMetrics.density * 15f
        strokeWidth = displayMetrics.density * 5f

        paint = Paint().apply {
            this.color = ContextCompat.getColor(context, 2131099714)
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
            strokeWidth = this@ArrowView.strokeWidth
            isAntiAlias = true
        }
        path = Path()
        path.apply {
            fillType = Path.FillType.EVEN_ODD
        }
    }

    /**
     * Sets the height of the arrow tip relative to the stroke width
     */
    fun setArrowRatio(ratio: Float) {
        arrowRatio = ratio
        // Invalidating is needed because onDraw rebuilds the path from arrowRatio.
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        path.run {
            // Resetting keeps segments from earlier frames out of this path.
            reset()
            moveTo(centerX - halfWidth, centerY)
            // The tip sits strokeWidth × ratio above the center. For example, ratio 1 at density 2
            // gives 10px, and a negative ratio points it down.
            lineTo(centerX, centerY - strokeWidth * arrowRatio)
            lineTo(centerX + halfWidth, centerY)
        }
        canvas.drawPath(path, paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The center comes from getDefaultSize, so under AT_MOST it is half the spec size rather
        // than the measured width.
        centerX = View.getDefaultSize(suggestedMinimumWidth, widthMeasureSpec) / 2f
        centerY = View.getDefaultSize(suggestedMinimumHeight, heightMeasureSpec) / 2f
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
