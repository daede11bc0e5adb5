/*
 * Provides one lazily created, process-wide font style provider. Style keys map to a font resource
 * and a float value. Results are kept in a four-entry LRU cache, so evicted keys reload their font
 * on the next request.
 */
package o

import android.app.Application
import android.content.Context
import android.util.LruCache
import hr.telleza.android.jimba.mUCI.si.R

object FontStyles {
    private var provider: FontStyleProvider? = null

    @JvmStatic
    fun getProvider(application: Application): FontStyleProvider {
        // The provider is created on the first call and then reused; later calls ignore their
        // application argument.
        if (provider == null) {
            provider = CachedFontStyleProvider(application)
        }

        return provider!!
    }

    private class CachedFontStyleProvider(private val context: Context) : FontStyleProvider {
        /**
         * The cache holds four entries, but seven different branches can fill it, so entries can
         * be evicted and rebuilt.
         */
        private val cache = LruCache<String, FontStyleProvider.FontStyle>(4)

        override fun parseSize(context: String): Int {
            // This throws NumberFormatException when the text is not an integer.
            return Integer.parseInt(context)
        }

        override fun style(language: String): FontStyleProvider.FontStyle {
            // On a cache hit the stored style object is returned again, without loading the font
            // resource.
            val existing = cache[language]
            if (existing != null) return existing

            val result = when (language) {
                "b1" -> {
                    FontStyleProvider.FontStyle(
                        FontResourceLoader.loadFont(context, R.font.muci_font_futura_medium)!!,
                        1.0f
                    )
                }
                "b2" -> {
                    FontStyleProvider.FontStyle(
                        FontResourceLoader.loadFont(context, R.font.muci_font_futura_medium)!!,
                        2.0f
                    )
                }
                "r1" -> {
                    FontStyleProvider.FontStyle(
                        FontResourceLoader.loadFont(context, R.font.muci_font_futura_regular)!!,
                        1f
                    )
                }
                "b03" -> {
                    FontStyleProvider.FontStyle(
                        FontResourceLoader.loadFont(context, R.font.muci_font_futura_medium)!!,
                        0.3f
                    )
                }
                "h03" -> {
                    FontStyleProvider.FontStyle(
                        FontResourceLoader.loadFont(context, R.font.muci_font_futura_light)!!,
                        0.3f
                    )
                }
                "r03" -> {
                    FontStyleProvider.FontStyle(
                        FontResourceLoader.loadFont(context, R.font.muci_font_futura_regular)!!,
                        0.3f
                    )
                }
                else -> {
                    // Any unknown key gets the same regular font and 0.3f as "r03".
                    FontStyleProvider.FontStyle(
                        FontResourceLoader.loadFont(context, R.font.muci_font_futura_regular)!!,
                        0.3f
                    )
                }
            }
            cache.put(language, result)
            return result
        }

        override fun defaultSize(): Int {
            // This size is returned as a fixed constant.
            return 5
        }
    }
}
