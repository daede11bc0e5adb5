/*
 * Loads a media item into a view. It shows an optional placeholder, builds a bitmap transform from
 * font renderers matched to the item's media entries, then attaches the item to the first entry
 * with the same key. When a result arrives, its drawable is drawn into a bitmap, transformed and
 * shown, and the callback receives the result. If there is no item or no matching entry, the
 * callback receives a failure result instead.
 */
package o

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View

class ThumbnailRenderer(context: Context, details: EngineOptions?, private val entryList: ItemList<KeyedEntry<EngineOptions>>, private val fontList: ItemList<FontRenderer<FontSpec>>) : BaseRenderer(context, details) {

    private var placeholder: Drawable? = null
    /**
     * Set only when the item has mediaItems; the result handler checks isInitialized before using
     * it.
     */
    lateinit var transform: BitmapTransform

    override fun withPlaceholder(drawable: Drawable?): BaseRenderer {
        placeholder = drawable
        return this
    }

    override fun load(view: View?, callback: ((LoadResult) -> Unit)?) {
        placeholder?.let { DrawableHelper.showPlaceholder(view, displayOptions, it) }
        val mediaItem = engineOptions()
        if (mediaItem != null) {
            mediaItem.mediaItems?.let {
                val fontSpec = (it.toTypedArray())
                transform = BitmapTransform(fontSpec.mapNotNull {
                    // Font renderers are looked up by the hash of each media entry's key; entries
                    // with no renderer, or whose render returns null, are dropped.
                    val fontRenderer = fontList.find(it.key().hashCode())
                    if (fontRenderer != null) fontRenderer.render(it, view) else null
                })
            }
            val itemsCount = entryList.size()
            for (index in 0 until itemsCount) {
                val entry = entryList.get(index)
                if (mediaItem.key() == entry.key) {
                    // The attach call runs while holding this renderer's lock.
                    synchronized(this) {
                        entry.attach(mediaItem) { result ->
                            if (this::transform.isInitialized) {
                                val bitmapTransform = transform
                                // Draw the loaded drawable into a bitmap so the transform can work on it
                                var bitmap: Bitmap? = null
                                val drawable = result.drawable?.mutate()
                                // A drawable without a positive intrinsic width and height cannot
                                // size a bitmap, so it is shown untransformed.
                                if (drawable != null && drawable.intrinsicWidth > 0 && drawable.intrinsicHeight > 0) {
                                    val created: Bitmap? = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
                                    if (created != null) {
                                        val canvas = Canvas(created)
                                        drawable.setBounds(0, 0, canvas.width, canvas.height)
                                        drawable.draw(canvas)
                                        bitmap = created
                                    }
                                }
                                if (bitmap != null) {
                                    val transformedBitmap = bitmapTransform.transform(context, bitmap)
                                    result.drawable = BitmapDrawable(context.resources, transformedBitmap).mutate()
                                }
                            }
                            DrawableHelper.showResult(view, displayOptions, result.drawable, mediaItem.tag)
                            callback?.invoke(result)
                        }
                    }
                    // Stops at the first matching entry, so the failure callback below is not
                    // sent.
                    return
                }
            }
        }
        // Reached when there is no engine options item or no entry key matches.
        callback?.invoke(LoadResult(failure = NoClassDefFoundError()))
    }

    override fun loadInto(view: View?, callback: (LoadResult) -> Unit) {
        load(view, callback)
    }

}
