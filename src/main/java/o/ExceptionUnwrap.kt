/*
 * Converts an Exception into one reflectively resolved exception type, choosing among three paths
 * by the receiver's runtime type. Classes come from ClassKey.lookupClass with arguments computed
 * from platform calls. Each resolved method or constructor is stored in ClassKey.memberCache under
 * a fixed integer key, so later calls skip the reflective lookup. Every reflective call is wrapped
 * so that the exception raised by the target itself propagates, not the reflection wrapper.
 */
@file:JvmName("ExceptionUnwrap")

package o

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Constructor
import java.lang.reflect.Method

import kotlin.jvm.internal.DefaultConstructorMarker

// Returns this exception unchanged if it already has the resolved target type, otherwise builds one from it;
// the types and members are resolved reflectively and cached in ClassKey.memberCache.
val Exception.unwrapException: Exception
    get() {
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        // First path: a receiver that passes this isInstance check is returned as is.
        if ((ClassKey.lookupClass(
                62 - TextUtils.indexOf("", "", 0, 0),
                (6619 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toChar(),
                (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) + 1494
            ) as Class<*>).isInstance(this)
        ) {
            return this
        }
        val minVolume = AudioTrack.getMinVolume()
        // Second path: for receivers of this other type, an integer read from the receiver becomes
        // the first constructor argument of the new exception.
        if ((ClassKey.lookupClass(
                36 - Color.blue(0),
                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(),
                6977 - AndroidCharacter.getMirror('0').code
            ) as Class<*>).isInstance(this)
        ) {
            val intValue: Int = try {
                // The cache misses only on the first use; the resolved Method is reused on every
                // later call.
                var method = ClassKey.memberCache.get(-105344636)
                if (method == null) {
                    val sizeOffset = 36 - View.getDefaultSize(0, 0)
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    method = (ClassKey.lookupClass(
                        sizeOffset,
                        (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(),
                        6929 - Color.green(0)
                    ) as Class<*>).getMethod("write")
                    ClassKey.memberCache.put(-105344636, method)
                }
                (method as Method).invoke(this) as Int
            } catch (e: Throwable) {
                // Reflection reports a failure inside the invoked method by wrapping the real
                // exception as its cause. Rethrowing the cause surfaces that exception, falling
                // back to e itself when there is none.
                throw e.cause ?: e
            }
            val message = this.message
            return try {
                // Argument order must match the (Int, String, Throwable) constructor: the integer,
                // the receiver's message, then the receiver as cause.
                val args = arrayOfNulls<Any>(3)
                args[2] = this
                args[1] = message
                args[0] = intValue
                var constructor = ClassKey.memberCache.get(-1348148005)
                if (constructor == null) {
                    val typeOffset = 62 - ExpandableListView.getPackedPositionType(0L)
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    constructor = (ClassKey.lookupClass(
                        typeOffset,
                        (6618 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toChar(),
                        1493 - ExpandableListView.getPackedPositionChild(0L)
                    ) as Class<*>).getDeclaredConstructor(
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        Throwable::class.java
                    )
                    ClassKey.memberCache.put(-1348148005, constructor)
                }
                (constructor as Constructor<*>).newInstance(*args) as Exception
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Third path, for every other exception: uses Kotlin's synthetic default-arguments
        // constructor. Its trailing Int is a bit mask of the parameters to default, and its marker
        // argument is null.
        return try {
            val args = arrayOfNulls<Any>(5)
            args[4] = null
            // Mask 3 is binary 11, so the first two parameters (the Int and the String) take their
            // declared defaults and the passed 0 and null are ignored. Only the receiver as cause
            // is supplied.
            args[3] = 3
            args[2] = this
            args[1] = null
            args[0] = 0
            var constructor = ClassKey.memberCache.get(-1152053776)
            if (constructor == null) {
                constructor = (ClassKey.lookupClass(
                    TextUtils.getTrimmedLength("") + 62,
                    ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 6618).toChar(),
                    1493 - TextUtils.lastIndexOf("", '0')
                ) as Class<*>).getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Throwable::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java
                )
                ClassKey.memberCache.put(-1152053776, constructor)
            }
            (constructor as Constructor<*>).newInstance(*args) as Exception
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
