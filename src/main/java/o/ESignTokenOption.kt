/*
 * Provides the shared e-sign behaviour for token options: the option always reports as supported,
 * keeps an enabled flag that starts at false for subclasses to publish to, and generates codes.
 * generateCode passes the subclass's sourceValue to TokenGenerator and wraps the result as
 * SecureText, using EMPTY when the result is null. It then hands that text to a method found by
 * reflection and returns the method's characters as a String.
 */
package o

import android.content.Context
import android.media.AudioTrack
import android.view.KeyEvent
import android.widget.ExpandableListView

import java.lang.reflect.Method

abstract class ESignTokenOption(
    context: Context
) : TokenOption(
    context,
    2131887452,
    2131887439,
    "e-sign"
) {

    final override fun isSupported() = true

    private val enabledFlag = ObservableValue<Boolean>().apply { publish(false) }

    final override fun enabledState() = enabledFlag

    final override fun generateCode(token: Token<*>): String {
        val source = TokenGenerator
            .getInstance(context)
            .generate(token, "", sourceValue())
            ?.let { SecureText.valueOf(it) }
            ?: SecureText.EMPTY

        // The target method is resolved reflectively and cached by its key
        val signed = try {
            // The Method is cached under a fixed key, so the reflective lookup happens on the
            // first call and later calls reuse it.
            var method = ReflectionCache.methods[-524702343]
            if (method == null) {
                method = (ReflectionCache.loadClass(
                    KeyEvent.getModifierMetaStateMask().toByte() + 22,
                    ExpandableListView.getPackedPositionGroup(0L).toChar(),
                    AudioTrack.getMinVolume().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } + 2959
                ) as Class<*>).getMethod(
                    "MediaBrowserCompat\$CustomActionResultReceiver",
                    Token::class.java,
                    SecureText::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Any::class.java
                )
                ReflectionCache.methods[-524702343] = method
            }
            (method as Method).invoke(null, token, source, null, 2, null) as SecureText
        } catch (e: Throwable) {
            // Rethrows the cause, so an exception raised inside the invoked method reaches the
            // caller without its reflection wrapper; failures that have no cause are rethrown
            // unchanged.
            throw e.cause ?: e
        }
        return String(signed.chars)
    }

    /**
     * The data passed to the token generator, built from the input fields.
     */
    protected abstract fun sourceValue(): String

}
