package o

import androidx.fragment.app.FragmentManager

object FragmentUtils {
    /** The fragment shown on top: the last one added that is visible, else the last one. */
    fun currentFragment(fragmentManager: FragmentManager): Any? =
        fragmentManager.fragments.lastOrNull { it.isVisible } ?: fragmentManager.fragments.lastOrNull()
}
