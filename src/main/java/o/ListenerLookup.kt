package o

import androidx.fragment.app.Fragment

/**
 * Finds the listener of a screen step: the fragment given (else the step itself) if it is one, else
 * the nearest parent fragment, the target fragment or the activity that is.
 */
object ListenerLookup {
    fun <T> find(fragment: Fragment, target: Fragment?, type: Class<T>): T? {
        val start = target ?: fragment
        var parent: Fragment? = start
        while (parent != null) {
            if (type.isInstance(parent)) return type.cast(parent)
            parent = parent.parentFragment
        }
        @Suppress("DEPRECATION")
        val targetFragment = start.targetFragment
        if (type.isInstance(targetFragment)) return type.cast(targetFragment)
        val host = start.activity
        return if (type.isInstance(host)) type.cast(host) else null
    }

    fun <T> findListener(fragment: Fragment, target: Fragment?, type: Class<T>): T? = find(fragment, target, type)
}

/** The same lookup under the name the activation steps call it by. */
typealias CallbackFinder = ListenerLookup
