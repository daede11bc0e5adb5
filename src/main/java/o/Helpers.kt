package o

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

object Helpers {

    object FragmentHelper {
        /** Shows the fragment in the container in place of what it shows. */
        fun showFragment(activity: FragmentActivity, containerId: Int, fragment: Fragment, addToBackStack: Boolean, tag: String?) =
            app.FragmentHelper.replaceFragment(activity, containerId, fragment, addToBackStack, tag)

        /**
         * The listener of the given type for the fragment: the one given, else the parent fragment,
         * else the hosting activity, whichever implements it; null when none does.
         */
        fun <T> findListener(fragment: Fragment, listener: T?, type: Class<T>): T? =
            listener ?: listOf<Any?>(fragment.parentFragment, fragment.activity).firstOrNull { type.isInstance(it) }?.let(type::cast)
    }

    object MapHelper {
        /** The first key mapped to the value, or null. */
        fun <K, V> keyOf(map: Map<K, V>, value: V): K? = map.entries.firstOrNull { it.value == value }?.key
    }
}
