/*
 * Turns Base64 text carried in the load options into a Drawable and reports the result or a
 * resource error through the callback.
 */
package o

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.Base64

import java.io.ByteArrayInputStream
import o.ImageEmbModel as EmbeddedImage

class EmbeddedImageLoader(context: Context)
    : BaseLoader(context, "ImageEmb")
{
    override fun decode(options: EngineOptions, callback: (LoadResult) -> Unit)
    {
        // The cast throws ClassCastException if the options are any other EngineOptions type.
        val resource = options as EmbeddedImage

        try {
            val data = Base64.decode(resource.base64, Base64.DEFAULT)
            val stream = ByteArrayInputStream(data)

            // Drawable.createFromResourceStream returns null when the bytes are not a decodable
            // image, and that null is passed on as the drawable.
            val drawable = Drawable.createFromResourceStream(context().resources, null, stream, null)

            callback(LoadResult(drawable = drawable))
        } catch (exception: Resources.NotFoundException) {
            callback(LoadResult(error = exception))
        }
    }
}
