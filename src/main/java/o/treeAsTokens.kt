/*
 * Connects a readValue owner's lifecycle to a treeToValue registry. read is allowed only while the
 * lifecycle is exactly INITIALIZED; it passes a Recreator for the owner to the lifecycle and
 * attaches the registry. write restores saved state and runs read first if it has not run yet, but
 * only before the lifecycle reaches STARTED. The Bundle overload of RemoteActionCompatParcelizer
 * forwards saving to the registry, and instances come only from the companion factory.
 */
package o

import android.os.Bundle
import androidx.savedstate.Recreator

class treeAsTokens private constructor(private val IconCompatParcelizer: readValue) {

    /**
     * Set once read has finished, so a later write does not run read a second time.
     */
    private var `MediaBrowserCompat$CustomActionResultReceiver`: Boolean = false

    @get:JvmName("IconCompatParcelizer")
    val RemoteActionCompatParcelizer: treeToValue = treeToValue()

    fun read() {
        val lifecycle = IconCompatParcelizer.lifecycle
        if (lifecycle.`MediaBrowserCompat$CustomActionResultReceiver`() !== hasJSONFormat.write.INITIALIZED) {
            throw IllegalStateException("Restarter must be created only during owner's initialization stage")
        }
        lifecycle.write(Recreator(IconCompatParcelizer))
        RemoteActionCompatParcelizer.RemoteActionCompatParcelizer(lifecycle)
        `MediaBrowserCompat$CustomActionResultReceiver` = true
    }

    fun write(savedState: Bundle?) {
        if (!`MediaBrowserCompat$CustomActionResultReceiver`) {
            read()
        }
        val lifecycle = IconCompatParcelizer.lifecycle
        if (lifecycle.`MediaBrowserCompat$CustomActionResultReceiver`() < hasJSONFormat.write.STARTED) {
            RemoteActionCompatParcelizer.`MediaBrowserCompat$CustomActionResultReceiver`(savedState)
        } else {
            throw IllegalStateException("performRestore cannot be called when owner is ${lifecycle.`MediaBrowserCompat$CustomActionResultReceiver`()}")
        }
    }

    fun RemoteActionCompatParcelizer(outBundle: Bundle) {
        RemoteActionCompatParcelizer.write(outBundle)
    }

    companion object read {

        @JvmStatic
        fun RemoteActionCompatParcelizer(owner: readValue): treeAsTokens {
            return treeAsTokens(owner)
        }
    }
}
