/*
 * Converts markup text into a styled Spanned by walking it with an XML pull parser. Six tag
 * handlers are built at construction from a resolved MarkupStyles and kept in a SparseArray. Text
 * is appended as it streams. A recognised start tag records the current length, reads its
 * attributes and is pushed onto a stack. A recognised end tag pops the top handler, records the
 * end and applies its span. Unrecognised tags add no span, but their text is kept.
 */
package o

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.SparseArray
import app.LayoutState
import java.io.StringReader
import java.util.ArrayDeque
import java.util.NoSuchElementException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory

class MarkupParser private constructor() : AppHost {
    companion object {
        fun create(): MarkupParser {
            // none() always returns null, so this call has no effect on the new instance.
            none()
            return MarkupParser()
        }

        @JvmStatic
        fun none(): MarkupParser? { return null }
    }

    /**
     * Keyed by each handler's hashCode, so two handlers with equal hashes would leave only the
     * later one.
     */
    private val patterns: SparseArray<MarkupTag> = SparseArray<MarkupTag>()

    // Resolved on first use from the host's own scope if it has one, else from the root scope
    private val lazyRecognizer: Lazy<MarkupStyles> = lazy(ComponentPlatform.defaultLazyMode()) {
        val host: AppHost = this
        (if (host is ScopedAppHost) host.getScope() else host.getConfig().registry.rootScope).resolve(MarkupStyles::class, null, null)
    }

    init {
        val rfc: Rfc = lazyRecognizer.value.rfc()
        run { val pattern: MarkupTag = StartMarkerTag(rfc); patterns.put(pattern.hashCode(), pattern) }
        run { val pattern: MarkupTag = FieldNameTag(rfc); patterns.put(pattern.hashCode(), pattern) }
        run { val pattern: MarkupTag = BufferContentsTag(rfc); patterns.put(pattern.hashCode(), pattern) }
        run { val pattern: MarkupTag = NativeIdsTag(rfc); patterns.put(pattern.hashCode(), pattern) }
        run { val pattern: MarkupTag = NativeIdsCheckTag(rfc); patterns.put(pattern.hashCode(), pattern) }
        run { val pattern: MarkupTag = CopyOfValueTag(lazyRecognizer.value); patterns.put(pattern.hashCode(), pattern) }
    }

    override fun getConfig(): LayoutState {
        return ComponentPlatform.defaultContext().get()
    }

    fun parse(input: MarkupText): Spanned {
        val spanned = SpannableStringBuilder()
        val stack = ArrayDeque<MarkupTag>()
        val parser = XmlPullParserFactory.newInstance().newPullParser()
        // A root element turns the markup into a single document
        parser.setInput(StringReader("<f>${input.html}</f>"))
        var event = parser.eventType
        while (event != XmlPullParser.END_DOCUMENT) {
            val tagName = parser.name
            when (event) {
                XmlPullParser.START_TAG -> {
                    val pattern = findPattern(tagName)
                    if (pattern != null) {
                        // One handler instance serves every occurrence of its tag, so start and
                        // attributes are set afresh here.
                        pattern.start = spanned.length
                        pattern.readAttributes(parser)
                        stack.push(pattern)
                    }
                }
                XmlPullParser.TEXT -> {
                    val txt = parser.text
                    if (txt != null) {
                        spanned.append(txt)
                    }
                }
                XmlPullParser.END_TAG -> {
                    if (findPattern(tagName) != null) {
                        // Pops whichever handler is on top, which is the one for this tag when the
                        // markup is well formed. An empty stack yields null, and the end tag is
                        // then ignored.
                        val pattern = stack.popPattern()
                        if (pattern != null) {
                            pattern.end = spanned.length
                            pattern.applyTo(spanned)
                        }
                    }
                }
            }

            event = parser.next()
        }

        // Tags left open are closed at the end of the text
        while (stack.isNotEmpty()) {
            val pattern = stack.popPattern()
            if (pattern != null) {
                pattern.end = spanned.length
                pattern.applyTo(spanned)
            }
        }
        return spanned
    }

    /**
     * Linear search by tag name. If two handlers share a name, the first in SparseArray key order
     * wins.
     */
    private fun findPattern(tagName: String): MarkupTag? {
        for (i in 0 until patterns.size()) {
            val pattern = patterns.valueAt(i)
            if (pattern != null && pattern.tagName() == tagName) {
                return pattern
            }
        }

        return null
    }

    /**
     * Turns the deque's empty-stack exception into null, so callers only need a null check.
     */
    private fun ArrayDeque<MarkupTag>.popPattern(): MarkupTag? {
        return try {
            pop()
        } catch (ignore: NoSuchElementException) {
            null
        }
    }
}
