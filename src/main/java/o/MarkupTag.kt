package o

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.UnderlineSpan
import android.content.res.Resources
import org.koin.core.Koin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope
import org.koin.mp.KoinPlatformTools
import org.xmlpull.v1.XmlPullParser

// The markup the server's styled strings carry, as o.MarkupParser reads it: each tag kind is a
// MarkupTag that reads its attributes and lays its spans over the text it encloses.

/** The styled string the parser reads; its markup is the string's text. */
typealias MarkupText = model.StyledString
typealias DisplayText = model.StyledString

val MarkupText.html: String
    get() = text

/**
 * One tag kind. The first commit's tags name their members two ways (tagName/kind,
 * handle/read, spans/createSpans): each tag overrides one name of each pair.
 */
abstract class MarkupTag(private val rfc: Rfc) {
    /** Where the tag's span starts and ends in the text. */
    var start = 0
    var end = 0

    open fun tagName(): String = kind()
    open fun kind(): String = tagName()
    open fun handle(parser: XmlPullParser) {}
    open fun read(parser: XmlPullParser) = handle(parser)
    open fun spans(): List<Any> = emptyList()
    open fun createSpans(): List<Any> = spans()

    fun styleResolver(): Rfc = rfc

    fun readAttributes(parser: XmlPullParser) = read(parser)

    fun applyTo(text: Spannable) {
        for (span in createSpans()) text.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

typealias SpanTagHandler = MarkupTag
typealias ParseContext = Rfc
typealias TagContext = MarkupStyles

/** The tags the parser knows: f (font: style, size, color), b, i, u, s (superscript) and sub. */
typealias CopyOfValueTag = FontTag
typealias StartMarkerTag = SuperscriptTagHandler

class FieldNameTag(rfc: Rfc) : MarkupTag(rfc) {
    override fun tagName() = "b"
    override fun spans(): List<Any> = listOf(StyleSpan(Typeface.BOLD))
}

class BufferContentsTag(rfc: Rfc) : MarkupTag(rfc) {
    override fun tagName() = "i"
    override fun spans(): List<Any> = listOf(StyleSpan(Typeface.ITALIC))
}

class NativeIdsTag(rfc: Rfc) : MarkupTag(rfc) {
    override fun tagName() = "u"
    override fun spans(): List<Any> = listOf(UnderlineSpan())
}

class NativeIdsCheckTag(rfc: Rfc) : MarkupTag(rfc) {
    override fun tagName() = "sub"
    override fun spans(): List<Any> = listOf(SubscriptSpan())
}

/** Font styles and sizes by the names the markup gives them. */
class Rfc {
    class Resolved(val style: Int, val typeface: Typeface?)

    /** "bold", "italic", "bold_italic" (or "bolditalic"), anything else normal. */
    fun resolveStyle(name: String): Resolved {
        val style = when (name.lowercase().replace("_", "").replace("-", "")) {
            "bold" -> Typeface.BOLD
            "italic" -> Typeface.ITALIC
            "bolditalic" -> Typeface.BOLD_ITALIC
            else -> Typeface.NORMAL
        }
        return Resolved(style, Typeface.create(Typeface.DEFAULT, style))
    }

    /** A size in dp ("14" or "14dp"). */
    fun resolveSize(size: String): Int = size.trim().removeSuffix("dp").removeSuffix("sp").trim().toFloat().toInt()
}

/** What the tags need: the style resolver and a colour parser. Registered in the app's Koin module. */
class MarkupStyles {
    private val rfc = Rfc()

    fun rfc(): Rfc = rfc
    fun resources(): Rfc = rfc
    fun colorParser(): ColorParser = ColorParser

    object ColorParser {
        fun parse(color: String): Int = Color.parseColor(color)
    }
}

class FontStyleSpan(style: Int) : StyleSpan(style)

/** Draws and measures text in [typeface], at [sizeDp] dp unless it is -1. */
class FontSpan(private val typeface: Typeface, private val sizeDp: Int) : MetricAffectingSpan() {
    override fun updateDrawState(tp: TextPaint) = apply(tp)
    override fun updateMeasureState(tp: TextPaint) = apply(tp)

    private fun apply(paint: TextPaint) {
        paint.typeface = typeface
        if (sizeDp != -1) paint.textSize = sizeDp * Resources.getSystem().displayMetrics.density
    }
}

/** Koin's platform tools: the started container and how lazy lookups are guarded. */
object ComponentPlatform {
    fun defaultLazyMode(): LazyThreadSafetyMode = KoinPlatformTools.defaultLazyMode()
    fun defaultContext() = KoinPlatformTools.defaultContext()
}

fun ScopedAppHost.getScope(): Scope = scope

/** The container's scopes: its root scope. */
val Koin.registry: ContainerScopes
    get() = ContainerScopes(this)

class ContainerScopes(private val koin: Koin) {
    @OptIn(KoinInternalApi::class)
    val rootScope: Scope
        get() = koin.scopeRegistry.rootScope
}

/** The formatter under the names the bindings call it by. */
typealias SpanFormatter = MarkupParser

fun MarkupParser.Companion.getInstance(): MarkupParser = create()

fun MarkupParser.format(text: MarkupText): android.text.Spanned = parse(text)
