package o

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue

object FontResourceLoader {

    @JvmStatic
    fun loadTypeface(
        context: Context,
        id: Int
    ): Typeface? {
        // Falls back first to reading the resource's file path and loading it directly, then to
        // Typeface.DEFAULT, so callers get null only if a loader returns it.
        return try {
            ResourceFonts.getFont(context, id)
        } catch (t: Exception) {
            try {
                val value = TypedValue()
                context.resources.getValue(id, value, true)
                FontFileLoader.createFromFile(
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
