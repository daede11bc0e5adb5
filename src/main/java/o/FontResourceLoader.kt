/*
 * Turns a font resource id into a Typeface, trying ResourcesCompat first, then building it from
 * the resource's file path, and returning Typeface.DEFAULT if that also throws.
 */
package o

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.TypefaceCompat

object FontResourceLoader {

    @JvmStatic
    fun loadTypeface(
        context: Context,
        id: Int
    ): Typeface? {
        return try {
            ResourcesCompat.getFont(context, id)
        } catch (t: Exception) {
            try {
                val value = TypedValue()
                // Resolving references fills value.string with the font file path, which is used
                // below with style 0.
                context.resources.getValue(id, value, true)
                TypefaceCompat.createFromResourcesFontFile(
                    context,
                    context.resources,
                    id,
                    value.string.toString(),
                    0
                )
            } catch (t: Exception) {
                Typeface.DEFAULT
            }
        }
    }
}
