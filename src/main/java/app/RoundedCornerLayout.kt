package app

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet

class RoundedCornerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseContainerLayout(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    /**
     * Default radius is 4dp; at density 2.0 that is 8px, overridden by the XML attribute when
     * present.
     */
    private var cornerRadius = 4f * resources.displayMetrics.density

    private var cutoutBitmap: Bitmap? = null

    init {
        // Carga el corner radius desde los atributos personalizados del XML
        val typedArray = context.obtainStyledAttributes(attrs, ViewResources.Styleable.roundedCornerAttrs, defStyleAttr, 0)
        cornerRadius = typedArray.getDimension(ViewResources.Styleable.roundedCornerRadiusIndex, cornerRadius)
        typedArray.recycle()

        // Configuración para "recortar" el área usando el modo PorterDuff.Mode.DST_OUT (restar).
        maskPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
        setWillNotDraw(false)  // Necesario para que el método draw sea llamado
    }

    /**
     * Each draw allocates a full-size ARGB_8888 bitmap; a 1000x500 view costs about 2 MB per
     * frame.
     */
    override fun draw(canvas: Canvas) {
        val width = measuredWidth
        val height = measuredHeight

        // Crea un Bitmap donde se dibuja la vista para poder hacer el "corte"
        val offscreenBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val offscreenCanvas = Canvas(offscreenBitmap)
        super.draw(offscreenCanvas)  // Dibuja el contenido del View

        // Crea o reutiliza la máscara de recorte
        if (cutoutBitmap == null) {
            cutoutBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val maskCanvas = Canvas(cutoutBitmap!!)

            // Dibuja una máscara con un rectángulo redondeado para el "recorte"
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.color = Color.WHITE
            maskCanvas.drawRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), paint)
            // CLEAR erases the rounded rectangle, leaving white only in the corners; DST_OUT then
            // removes exactly those corners from the content.
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)  // Establece el modo de borrado
            maskCanvas.drawRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), cornerRadius, cornerRadius, paint)
        }

        // Aplica la máscara de recorte sobre el Bitmap original
        offscreenCanvas.drawBitmap(cutoutBitmap!!, 0f, 0f, maskPaint)

        // Dibuja el Bitmap recortado en el canvas original
        canvas.drawBitmap(offscreenBitmap, 0f, 0f, paint)
    }
}
