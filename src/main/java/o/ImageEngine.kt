package o

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException
import kotlin.concurrent.thread

/**
 * The app's image engine: a loader per image model type (the type name each model gives as its
 * `toString()`), which decodes a model into a drawable and reports it, or its error, to a callback.
 * Colours (`o.RootNameLookup`), embedded base64 images (`o.EmbeddedImageLoader`), URLs and
 * resources; other types (ImageWithLogic) have no loader and report an error. A loaded bitmap goes
 * through the model's `imgFilters`, in order, each by the transformation provider or `common.ImageFilter`
 * of its type name.
 */
object ImageEngine {
    fun loaders(context: Context): List<BaseLoader> = listOf(RootNameLookup(context, ColorProvider()),
        EmbeddedImageLoader(context), UrlImageLoader(context), ResourceImageLoader(context))

    private val providers: List<BaseTransformationProvider<*>> = listOf(TintTransformationProvider(ColorResolverProvider()))

    private val filters: List<common.ImageFilter> = listOf(common.OpacityImageFilter(), common.ResizeImageFilter(), common.GrayscaleImageFilter(), common.RoundedImageFilter())

    /** Loads [options] through the loader of its type, filtered for [view]; [callback] runs on the main thread. */
    fun load(context: Context, options: EngineOptions, view: View? = null, callback: (LoadResult) -> Unit) {
        val loader = loaders(context).firstOrNull { it.type == options.toString() }
        if (loader != null) loader.decode(options) { callback(filter(context, options, view, it)) }
        else callback(LoadResult(error = UnsupportedOperationException("No image loader for $options")))
    }

    // A filter whose type has no provider is skipped; images that are not bitmaps (colours) pass as they are.
    @Suppress("UNCHECKED_CAST")
    private fun filter(context: Context, options: EngineOptions, view: View?, result: LoadResult): LoadResult {
        val bitmap = (result.drawable as? BitmapDrawable)?.bitmap ?: return result
        val transformations = options.imgFilters.orEmpty().mapNotNull { filter ->
            (providers.firstOrNull { it.name == filter.toString() } as BaseTransformationProvider<ImageFilter>?)
                ?.create(filter, view ?: View(context))
                ?: filters.firstOrNull { it.name == filter.toString() }?.createTransform(filter, view)
        }
        if (transformations.isEmpty()) return result
        return LoadResult(drawable = BitmapDrawable(context.resources, ChainedBitmapTransform(transformations).transform(context, bitmap)))
    }
}

/** A loader of the image models of one [type]. */
abstract class BaseLoader(private val context: Context, val type: String) {
    fun context(): Context = context

    abstract fun decode(options: EngineOptions, callback: (LoadResult) -> Unit)
}

/** A loaded image, or the error that stopped it. */
class LoadResult(var drawable: Drawable? = null, val error: Throwable? = null)

/** The colour loader's base, whose work is named `load`. */
abstract class RawValue(context: Context, type: String) : BaseLoader(context, type) {
    abstract fun load(options: EngineOptions, function: (ColorResult) -> Unit)

    override fun decode(options: EngineOptions, callback: (LoadResult) -> Unit) = load(options, callback)
}

typealias ColorResult = LoadResult

/** Resolves the colours the server names (hex values such as "#RRGGBB"). */
class ColorProvider {
    fun colorResolver(): ColorProvider = this

    fun resolveColor(name: String): Int = Color.parseColor(name)

    fun createResolver(): ColorProvider = this

    fun parseColor(name: String): Int = resolveColor(name)
}

typealias ColorResolverProvider = ColorProvider

/** An image filter's work on a loaded bitmap. */
interface Transformation {
    fun transform(context: Context, bitmap: Bitmap?): Bitmap?
}

typealias TintFilter = model.ImgFilterTinted

val TintFilter.colorName: String get() = color

val ImageColor.colorName: String get() = hexValue

val ImageEmbModel.base64: String get() = data

/** Fetches an image URL over HTTP on a background thread and hands its bitmap back on the main thread. */
class UrlImageLoader(context: Context) : BaseLoader(context, "ImageURL") {
    override fun decode(options: EngineOptions, callback: (LoadResult) -> Unit) {
        val url = (options as ImageURL).url
        val main = Handler(Looper.getMainLooper())
        thread {
            val result = try {
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    if (!response.isSuccessful) throw IOException("The image could not be loaded (${response.code})")
                    val bitmap = BitmapFactory.decodeStream(response.body!!.byteStream()) ?: throw IOException("Not an image: $url")
                    LoadResult(drawable = BitmapDrawable(context().resources, bitmap))
                }
            } catch (e: Exception) {
                LoadResult(error = e)
            }
            main.post { callback(result) }
        }
    }

    companion object {
        private val client = OkHttpClient()
    }
}

/** Loads the app's drawable an image resource names. */
class ResourceImageLoader(context: Context) : BaseLoader(context, "ImageRes") {
    override fun decode(options: EngineOptions, callback: (LoadResult) -> Unit) {
        val name = (options as ImageRes).name
        val id = context().resources.getIdentifier(name, "drawable", context().packageName)
        callback(if (id != 0) LoadResult(drawable = ContextCompat.getDrawable(context(), id)) else LoadResult(error = Resources.NotFoundException(name)))
    }
}

// The app's Glide module (hr.telleza.android.ae.core.image.CoreAppGlideModule) extends Glide's under this name.
typealias GlideModuleBase = com.bumptech.glide.module.AppGlideModule
