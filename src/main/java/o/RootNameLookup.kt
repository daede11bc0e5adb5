/*
 * Loads an ImageColor option by resolving its color name through the color provider and handing a
 * solid ColorDrawable straight to the callback.
 */
package o

import android.content.Context
import android.graphics.drawable.ColorDrawable
import o.ImageColor as DeepOCRModel

class RootNameLookup(context: Context, private val colorProvider: ColorProvider) :
    RawValue(context, "ImageColor") {
    override fun load(options: EngineOptions, function: (ColorResult) -> Unit) {
        options as DeepOCRModel
        val drawable = ColorDrawable(colorProvider.colorResolver().resolveColor(options.colorName))
        function(ColorResult(drawable))
    }
}
