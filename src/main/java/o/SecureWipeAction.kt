/*
 * Copies a stored entry from one key slot into the opposite one, then stores a cipher for that
 * opposite slot through KeyVault. The guard checks and the callback share a rule: whenever the
 * work cannot go ahead, the callback runs at once and nothing is written; otherwise the callback
 * is handed to KeyVault.storeKey. The flag picks the source slot and its negation picks the target
 * throughout.
 */
package o

import android.content.Context
import android.graphics.Color
import android.media.AudioTrack
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method
import java.util.concurrent.atomic.AtomicReference

import javax.crypto.Cipher

internal class SecureWipeAction(
    private val isReady: AtomicReference<Boolean?>,
    private val bytes: AtomicReference<ByteArray?>,
    private val typeface: KeySlots,
    private val flag: Boolean,
    private val context: Context,
    private val settings: StoredSettings,
    private val length: KeyHandler,
    private val callback: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        wipeAndWrite()
    }

    fun wipeAndWrite() {
        // Proceeds only when isReady holds true (null counts as not ready), a byte array is
        // present and the target slot already reports a key.
        if (isReady.get() != true || bytes.get() == null || !typeface.hasKey(!flag)) {
            callback()
            return
        }
        if (!KeyVault.canRestore(typeface, !flag)) {
            callback()
            return
        }
        val token = SecurePrefs(context)
        val otherIndex = typeface.slotIndex(!flag)
        // The double-bang throws a NullPointerException if the source slot has nothing saved,
        // before any write happens.
        val stored = token.load(typeface.slotIndex(flag).toString())!!
        token.save(otherIndex.toString(), stored)
        val maxVolume = AudioTrack.getMaxVolume()
        val holder = (ReflectionCache.loadClass(
            49 - View.MeasureSpec.getSize(0),
            (40765 - View.combineMeasuredStates(0, 0)).toChar(),
            (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 6098,
        ) as Class<*>).getField("INSTANCE").get(null)
        val element = bytes.get()
        val cipher: Cipher
        try {
            val args = arrayOf<Any?>(element, true)
            // the cipher factory method is resolved reflectively and cached by id
            var method: Any? = ReflectionCache.methods.get(-2070044993)
            if (method == null) {
                val classId = 49 - Color.argb(0, 0, 0, 0)
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                method = (ReflectionCache.loadClass(
                    classId,
                    ((if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 40764).toChar(),
                    ExpandableListView.getPackedPositionType(0L) + 6099,
                ) as Class<*>).getMethod("write", ByteArray::class.java, Boolean::class.javaPrimitiveType)
                ReflectionCache.methods.put(-2070044993, method)
            }
            cipher = (method as Method).invoke(holder, *args) as Cipher
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        KeyVault.storeKey(context, settings, length, !flag, cipher, callback)
    }
}
