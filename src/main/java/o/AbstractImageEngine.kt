/*
 * Base for engines that load a Drawable through Glide and report it as an ImageResult. The Glide
 * request is built once, when the engine is constructed. load stores the info, adds a listener and
 * attaches a holder after a subclass hook, lets the subclass configure the request, then starts it
 * on the main executor. The nested registry builds four engines and four codecs keyed by label or
 * key hash, and shares them with every CompositeEngine it creates.
 */
package o

import android.app.Application
import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide

abstract class AbstractImageEngine<IMAGE_INFO : Details>(context: Context, label: String) :
    BaseEngine<IMAGE_INFO>(context, label) {

    /**
     * Set only by load, so currentImageInfo throws UninitializedPropertyAccessException if called
     * before the first load.
     */
    private lateinit var imageInfo: IMAGE_INFO

    /**
     * One holder per engine, reused by every load.
     */
    private val targetHolder = TargetHolder()

    // Hook for subclasses to adjust the holder before it is attached to the request.
    protected open fun onTargetHolderReady(holder: TargetHolder) {

    }

    @Suppress("UNCHECKED_CAST")
    class EngineRegistry(settings: Settings, app: Application) : BaseNode(app) {

        val engines = SparseRegistry<BaseEngine<Details>>(3)

        val codecs = SparseRegistry<Codec<Model>>(3)

        init {
            // Engines and codecs are keyed by the hash of their label / key.
            engines.apply {
                (ConfiguredEngine(app, settings) as BaseEngine<Details>).also { append(it.label.hashCode(), it) }
                (ContextEngine(app) as BaseEngine<Details>).also { append(it.label.hashCode(), it) }
                (SettingsEngine(app, settings) as BaseEngine<Details>).also { append(it.label.hashCode(), it) }
                (SimpleEngine(app) as BaseEngine<Details>).also { append(it.label.hashCode(), it) }
            }
            codecs.apply {
                (StringCodec(settings) as Codec<Model>).also { append(it.key.hashCode(), it) }
                (FileCodec() as Codec<Model>).also { append(it.key.hashCode(), it) }
                (ByteCodec() as Codec<Model>).also { append(it.key.hashCode(), it) }
                (UriCodec() as Codec<Model>).also { append(it.key.hashCode(), it) }
            }
        }

        /**
         * Each call builds a new CompositeEngine, but all of them share the same engine and codec
         * registries.
         */
        override fun createEngine(options: Details): Engine {
            return CompositeEngine(context, options, engines, codecs)
        }
    }

    class DrawableTarget internal constructor() : BaseTarget<Drawable>()

    class DrawableRequestListener internal constructor(
        private val callback: (ImageResult) -> Unit,
        private val engine: AbstractImageEngine<*>
    ) : ResultListener {

        override fun onResourceReady(resource: Any?): Boolean {
            val drawable = resource as Drawable
            callback(ImageResult(drawable))
            return false
        }

        /**
         * The request's own drawable is reported with the error's cause, and the cause is null
         * when error is null.
         */
        override fun onLoadFailed(error: LoadError?): Boolean {
            val drawable = engine.request.drawable
            callback(ImageResult(drawable, error?.cause))
            return false
        }
    }

    /**
     * Final, so subclasses cannot reorder these steps. The info is stored first so both hooks can
     * read it through currentImageInfo, and the holder hook runs before attach so its changes
     * apply.
     */
    final override fun load(info: IMAGE_INFO, callback: (ImageResult) -> Unit) {
        imageInfo = info
        request.addListener(DrawableRequestListener(callback, this))
        onTargetHolderReady(targetHolder)
        request.attach(targetHolder)
        onRequestReady(request)
        request.into(
            DrawableTarget(),
            null,
            request,
            ExecutorProvider.mainExecutor()
        )
    }

    protected fun currentImageInfo(): IMAGE_INFO {
        return imageInfo
    }

    protected abstract fun onRequestReady(request: DrawableRequest<Drawable>)

    internal val request: DrawableRequest<Drawable>

    /**
     * Built once per engine, so every load reuses this request.
     */
    init {
        val drawable = Glide
            .with(context)
            .asDrawable()
        request = drawable
    }
}
