/*
 * A text view that reads a font resource id from its XML attributes and sets the matching typeface
 * when it is constructed.
 */
package common

import android.content.Context
import android.util.AttributeSet

class FontTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseTextView(context, attrs, defStyleAttr) {

    init {
        context.obtainStyledAttributes(attrs, FontAttrs.Styleable.styleable, 0, 0).also {
            // 2131296265 is the font resource used when the attribute is not set
            val fontName = it.getResourceId(FontAttrs.Styleable.resourceAttr, 2131296265)

            // The typed array is recycled as soon as the id is read, before the typeface is built.
            it.recycle()

            typeface = FontResourceLoader.createTypeface(context, fontName)
        }
    }
}
