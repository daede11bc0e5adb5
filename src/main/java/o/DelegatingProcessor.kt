/*
 * Implements Processor<ProcessorResult> in two ways. Six calls (highlighter, both Context and
 * Cipher overloads of write, prepare, lookup and createCipher) forward to static methods found by
 * reflection. Each passes this processor plus its own arguments and casts the return to the
 * declared type. The other members answer locally: isSupported is always false, the two async
 * methods finish with fixed outcomes at candidate index 0, write(source) does nothing, and read()
 * returns a marker field that starts null.
 */
package o

import android.content.Context
import android.graphics.Color
import android.media.AudioTrack
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import javax.crypto.Cipher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

// Several calls are dispatched to static methods of a class resolved at runtime;
// the resolved methods are cached by key in ClassResolver.methodCache.
class DelegatingProcessor internal constructor() : Processor<ProcessorResult> {
    /**
     * Starts null and is only read, through read().
     */
    private var marker: Marker? = null

    override fun read(): Marker? {
        return this.marker
    }

    /**
     * On the first call, the target method is looked up: a class from ClassResolver.resolveClass,
     * then a named static method whose parameter types match the argument array. Later calls reuse
     * the cached Method and only build arguments and invoke.
     */
    override fun highlighter(context: Context): ProcessorStatus {
        try {
            val arguments = arrayOf<Any?>(this, context)
            // The cache is shared by all instances through ClassResolver, and each forwarding
            // method uses its own integer key, so the overloads do not overwrite each other's
            // entry.
            var method: Any? = ClassResolver.methodCache.get(-431144659)
            if (method == null) {
                // The parameter types must match the argument array in order and kind. Otherwise
                // getMethod throws NoSuchMethodException, which reaches the catch with no cause
                // and is rethrown unchanged.
                method = (ClassResolver.resolveClass(
                    Color.green(0) + 38,
                    (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 2697
                ) as Class<*>).getMethod(
                    "MediaBrowserCompat\$CustomActionResultReceiver",
                    Processor::class.java,
                    Context::class.java
                )
                ClassResolver.methodCache.put(-431144659, method)
            }
            // The receiver is null because the target is static; this processor travels as the
            // first argument instead.
            return (method as Method).invoke(null, *arguments) as ProcessorStatus
        } catch (e: Throwable) {
            // Method.invoke wraps anything the target throws in an InvocationTargetException, so
            // throwing its cause gives callers the target's own exception rather than the
            // reflection wrapper.
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
    }

    override fun write(
        context: Context,
        successful: Boolean,
        secondFlag: Boolean
    ) {
        try {
            // The two Booleans are boxed in the array. Invoke unboxes them for the primitive
            // boolean parameters declared below with javaPrimitiveType.
            val arguments = arrayOf<Any?>(this, context, successful, secondFlag)
            var method: Any? = ClassResolver.methodCache.get(363032301)
            if (method == null) {
                // Only the sign of this value, mapped to -1, 0 or 1, feeds the first resolveClass
                // argument.
                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                method = (ClassResolver.resolveClass(
                    37 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
                    (48 - AndroidCharacter.getMirror('0').code).toChar(),
                    2697 - ExpandableListView.getPackedPositionType(0L)
                ) as Class<*>).getMethod(
                    "MediaBrowserCompat\$CustomActionResultReceiver",
                    Processor::class.java,
                    Context::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType
                )
                ClassResolver.methodCache.put(363032301, method)
            }
            (method as Method).invoke(null, *arguments)
            // Any value returned by the target is discarded; callers only see its side effects or
            // exceptions.
            return
        } catch (e: Throwable) {
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
    }

    override fun prepare(context: Context, productIdentifier: String) {
        try {
            // Same lookup-then-invoke pattern, with the product identifier passed through as a
            // String parameter.
            val arguments = arrayOf<Any?>(this, context, productIdentifier)
            var method: Any? = ClassResolver.methodCache.get(2106919842)
            if (method == null) {
                method = (ClassResolver.resolveClass(
                    38 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                    TextUtils.indexOf("", "", 0, 0).toChar(),
                    Gravity.getAbsoluteGravity(0, 0) + 2697
                ) as Class<*>).getMethod(
                    "IconCompatParcelizer",
                    Processor::class.java,
                    Context::class.java,
                    String::class.java
                )
                ClassResolver.methodCache.put(2106919842, method)
            }
            (method as Method).invoke(null, *arguments)
            return
        } catch (e: Throwable) {
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
    }

    override fun lookup(
        window: Context,
        mandateStatus: String,
        hasInternetPermission: Boolean
    ): Int {
        try {
            val arguments = arrayOf<Any?>(this, window, mandateStatus, hasInternetPermission)
            var method: Any? = ClassResolver.methodCache.get(-722962185)
            if (method == null) {
                method = (ClassResolver.resolveClass(
                    38 - View.MeasureSpec.getSize(0),
                    (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                    Color.blue(0) + 2697
                ) as Class<*>).getMethod(
                    "write",
                    Processor::class.java,
                    Context::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType
                )
                ClassResolver.methodCache.put(-722962185, method)
            }
            // The cast unboxes the returned Integer. A null or non-Integer result fails here, and
            // since that failure has no cause it is rethrown as is.
            return (method as Method).invoke(null, *arguments) as Int
        } catch (e: Throwable) {
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
    }

    override fun createCipher(
        context: Context,
        procUserId: String,
        shouldStoreAbsence: Boolean,
        onStoreError: Boolean
    ): Cipher {
        try {
            // All four caller values follow this processor in the array, matching the five
            // declared parameter types below.
            val arguments = arrayOf<Any?>(this, context, procUserId, shouldStoreAbsence, onStoreError)
            var method: Any? = ClassResolver.methodCache.get(-1130723195)
            if (method == null) {
                method = (ClassResolver.resolveClass(
                    TextUtils.getTrimmedLength("") + 38,
                    (android.os.Process.getGidForName("") + 1).toChar(),
                    View.combineMeasuredStates(0, 0) + 2697
                ) as Class<*>).getMethod(
                    "RemoteActionCompatParcelizer",
                    Processor::class.java,
                    Context::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType
                )
                ClassResolver.methodCache.put(-1130723195, method)
            }
            // The Cipher built by the target is returned directly to the caller.
            return (method as Method).invoke(null, *arguments) as Cipher
        } catch (e: Throwable) {
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
    }

    override fun write(cipher: Cipher, flag: Boolean): Boolean {
        try {
            val arguments = arrayOf<Any?>(this, cipher, flag)
            var method: Any? = ClassResolver.methodCache.get(-1636707150)
            if (method == null) {
                val first = Color.blue(0) + 38
                val second = (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
                // The volume only contributes its sign (1, 0 or -1), which is added to the third
                // resolveClass argument.
                val minVolume = AudioTrack.getMinVolume()
                method = (ClassResolver.resolveClass(
                    first,
                    second,
                    (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 2697
                ) as Class<*>).getMethod(
                    "write",
                    Processor::class.java,
                    Cipher::class.java,
                    Boolean::class.javaPrimitiveType
                )
                ClassResolver.methodCache.put(-1636707150, method)
            }
            // The target's boxed result is cast to Boolean, so a null return fails the cast and is
            // rethrown unchanged.
            return (method as Method).invoke(null, *arguments) as Boolean
        } catch (e: Throwable) {
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
    }

    override fun isSupported(context: Context, flag: Boolean): Boolean {
        // Returns false for every context and flag value.
        return false
    }

    override fun applySettingsAsync(
        source: String,
        configuration: ProcessorSettings,
        product: Cipher,
        scope: CoroutineScope
    ): Deferred<ProcessingOutcome<Unit>> {
        // Starts in the caller's scope and ignores source, configuration and product. The Deferred
        // always completes with a Unit result at candidate index 0.
        return scope.async {
            ProcessingOutcome(result = Unit, candidate = ProcessingOutcome.Candidate(index = 0))
        }
    }

    override fun read(
        source: String,
        product: Cipher,
        scope: CoroutineScope
    ): Deferred<ProcessingOutcome<ProcessorResult>> {
        return scope.async {
            // Echoes source back as productIdentifier with an empty ProcessorResult at candidate
            // index 0. The product Cipher is not used.
            ProcessingOutcome(
                result = ProcessorResult(),
                candidate = ProcessingOutcome.Candidate(index = 0),
                productIdentifier = source
            )
        }
    }

    override fun write(source: String) {
        // No-op.
    }
}
